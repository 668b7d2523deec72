/*
 * Click action for the hangout invite banner. It asks the assem's view model to enter the
 * recommended room. Only when that succeeds does it record the room key, remove and hide the
 * banner, and report the click.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendItem;
import com.ss.android.ugc.aweme.toplive.assem.multi.MultiTopLiveDistributeAssem;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DistributeBannerInviteAction extends LambdaBase implements Function0<Unit> {
    public final RecommendItem $contentViewDelay;
    public final int $countDownTime;
    public final long $roomId;
    public final HangoutInfoView $bannerView;
    public final MultiTopLiveDistributeAssem this$0;

    public DistributeBannerInviteAction(MultiTopLiveDistributeAssem multiTopLiveDistributeAssem, RecommendItem recommendItem, int i, long j, HangoutInfoView hangoutInfoView) {
        this.this$0 = multiTopLiveDistributeAssem;
        this.$contentViewDelay = recommendItem;
        this.$countDownTime = i;
        this.$roomId = j;
        this.$bannerView = hangoutInfoView;
        super(0);
    }

    @Override
    public final Unit invoke() {
        // Every side effect depends on the boolean from enterRoom; on false the banner stays and
        // nothing is logged.
        if (this.this$0.getViewModel().enterRoom(this.$contentViewDelay, this.$countDownTime, "hangout_banner", InviteType.DIRECT_ACCEPT_ENTRY)) {
            long j = this.$roomId;
            // Non-positive room ids are kept out of the shared roomKeys set, but the click is
            // still reported with that id.
            if (j > 0) {
                ((Set) MultiLiveEnterHelper.roomKeys.getValue()).add(Long.valueOf(j));
            }
            LiveUtilsKt.removeFromParent(this.$bannerView);
            this.this$0.hideHangupBanner();
            String str = "toplive_cover_mg_invite";
            String str2 = "click";
            MultiGuestLogger.reportClick(this.$roomId, str, str2);
        }
        return Unit.INSTANCE;
    }
}
