/*
 * A Kotlin function reference bound to a dialog that turns a one-argument call into
 * onBannerClosed(int), so that method can serve as the banner-closed callback.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BannerClosedHandlerA extends FunctionReferenceImpl implements Function1 {
    public BannerClosedHandlerA(MultiLiveAsAnchorListDialogV2 multiLiveAsAnchorListDialogV2) {
        super(1, multiLiveAsAnchorListDialogV2, MultiLiveAsAnchorListDialogV2.class, "onBannerClosed", "onBannerClosed(I)V", 0);
    }

    /**
     * The argument is unboxed through Number, so any boxed numeric type is accepted and narrowed
     * by intValue, while null throws NullPointerException.
     */
    @Override
    public final Object invoke(Object obj) {
        ((MultiLiveAsAnchorListDialogV2) this.receiver).onBannerClosed(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
