/*
 * A bound Kotlin function reference that forwards a two-argument call to onBannerClick on the
 * wrapped dialog, so the dialog's method can be passed around as a plain Function2 callback.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BannerClickHandlerA extends FunctionReferenceImpl implements Function2 {
    public BannerClickHandlerA(Object obj) {
        super(2, obj, MultiLiveAsAnchorListDialogV2.class, "onBannerClick", "onBannerClick(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments arrive untyped, so these casts throw ClassCastException if a caller passes
        // anything other than two Strings.
        String str = (String) obj;
        String str2 = (String) obj2;
        ((MultiLiveAsAnchorListDialogV2) this.receiver).onBannerClick(str, str2);
        return Unit.INSTANCE;
    }
}
