/*
 * Tick handler for the join countdown on a hangout banner. Each emitted count is subtracted from
 * the start value. While time remains, the banner's join text is updated. At zero or below, guest
 * status 3 is dispatched, and the banner is removed and hidden.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendItem;
import com.bytedance.android.livesdk.model.message.GuestApplyInfo;
import com.ss.android.ugc.aweme.toplive.assem.multi.MultiTopLiveDistributeAssem;

public final class JoinCountDownConsumer<T> implements ValueConsumer<Long> {
    public final int $firstStartTime;
    public final RecommendItem $onlyInvite;
    public final HangoutInfoView $countDownTime;
    public final MultiTopLiveDistributeAssem this$0;

    public JoinCountDownConsumer(int i, RecommendItem recommendItem, MultiTopLiveDistributeAssem multiTopLiveDistributeAssem, HangoutInfoView hangoutInfoView) {
        this.$firstStartTime = i;
        this.$onlyInvite = recommendItem;
        this.$countDownTime = hangoutInfoView;
        this.this$0 = multiTopLiveDistributeAssem;
    }

    @Override
    public final void accept(Long l) {
        TraceSection.begin("MultiTopLiveDistributeAssem@a2ba.setJoinCountDownText$1");
        // Remaining count. With a start of 10, tick 4 leaves 6, and tick 10 leaves 0, which ends
        // the countdown.
        long longValue = this.$firstStartTime - l.longValue();
        String str = "MultiTopLiveDistributeAssem";
        StringBuilder builder = StringBuilderUtils.newBuilder().append("roomId：");
        GuestApplyInfo guestApplyInfo = this.$onlyInvite.guestApplyInfo;
        // The room id is logged as null when the item has no guest apply info.
        Logger26.info(str, StringBuilderUtils.build(builder.append(guestApplyInfo != null ? Long.valueOf(guestApplyInfo.roomId) : null).append(", setJoinCountDownText, nowNum = ").append(longValue)));
        if (longValue > 0) {
            // The text is set only while the view is attached; a detached view skips the update,
            // but later ticks still run.
            if (this.$countDownTime.isAttachedToWindow()) {
                this.$countDownTime.setJoinText(MultiTopLiveDistributeAssem.buildJoinText((int) longValue));
            }
        } else {
            MultiTopLiveDistributeAssem assem = this.this$0;
            RecommendItem recommendItem = this.$onlyInvite;
            // Status 3 is dispatched with the item's guest apply info, which may be null.
            Integer status = 3;
            assem.dispatchGuestStatus(recommendItem.guestApplyInfo, status);
            LiveUtilsKt.removeFromParent(this.$countDownTime);
            this.this$0.hideHangupBanner();
        }
        TraceSection.end("MultiTopLiveDistributeAssem@a2ba.setJoinCountDownText$1");
    }
}
