/*
 * Does the same forwarding as the other banner-click references: invoke casts both arguments to
 * String, calls onBannerClick on the dialog held as receiver, and returns Unit because the target
 * returns void.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BannerClickHandlerB extends FunctionReferenceImpl implements Function2 {
    /**
     * The arity of 2 and the descriptor string describe the referenced method, and here the
     * receiver is typed as the dialog rather than Object.
     */
    public BannerClickHandlerB(MultiLiveAsAnchorListDialogV2 multiLiveAsAnchorListDialogV2) {
        super(2, multiLiveAsAnchorListDialogV2, MultiLiveAsAnchorListDialogV2.class, "onBannerClick", "onBannerClick(Ljava/lang/String;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String schema = (String) obj;
        String bannerId = (String) obj2;
        ((MultiLiveAsAnchorListDialogV2) this.receiver).onBannerClick(schema, bannerId);
        return Unit.INSTANCE;
    }
}
