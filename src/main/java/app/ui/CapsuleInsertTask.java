/*
 * A no-argument task that, when invoked, reports and records a capsule message, shows it on the
 * room's public screen, publishes co-host events and restarts the toolbar's capsule timer; it
 * always returns Unit.
 */
package app.ui;

import Y.CallbackConsumer6;

import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.livesdk.model.message.CapsuleBizParamsCohost;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CapsuleInsertTask extends LambdaBase implements Function0 {
    public final LogEventBuilder tracker;
    public final CapsuleMessage message;
    public final ToolbarCoHostBehavior toolbar;
    public final long roomId;
    public final CapsuleBizParamsCohost bizParams;

    public CapsuleInsertTask(LogEventBuilder logEventBuilder, CapsuleMessage capsuleMessage, ToolbarCoHostBehavior toolbarCoHostBehavior, long j, CapsuleBizParamsCohost capsuleBizParamsCohost) {
        super(0);
        this.tracker = logEventBuilder;
        this.message = capsuleMessage;
        this.toolbar = toolbarCoHostBehavior;
        this.roomId = j;
        this.bizParams = capsuleBizParamsCohost;
    }

    @Override
    public final Object invoke() {
        // The message is attached to the tracker before the event is reported, so the report
        // carries it.
        this.tracker.putMessage(this.message);
        this.tracker.report("capsule_message_insert");
        ToolbarCoHostBehavior toolbarCoHostBehavior = this.toolbar;
        toolbarCoHostBehavior.capsuleRecorder.record(String.valueOf(this.message.getMessageId()));
        DataChannel dataChannel = toolbarCoHostBehavior.dataChannel;
        if (dataChannel != null) {
            dataChannel.postEvent(FriendGuideEvent.class, this.message.getMessageId());
        }
        ServiceLocator26.getService(IPublicScreenService.class).insertMessage(this.roomId, this.message, true, null);
        // With no invitee info, the match manager gets invitee id 0.
        LiveInteractServices.getLiveMatchHelper().getMatchManager().setInviteeUserId(this.bizParams.inviteeUserInfo != null ? this.bizParams.inviteeUserInfo.getId() : 0);
        DataChannel dataChannel2 = this.toolbar.dataChannel;
        if (dataChannel2 != null) {
            long j = 0;
            if (this.bizParams.inviteeUserInfo != null) {
                j = this.bizParams.inviteeUserInfo.getId();
            }
            boolean z = this.bizParams.isFriend;
            // The timer-key event carries the friend flag, the same invitee id as above (0 when
            // absent) and false.
            dataChannel2.postEvent(CoHostTimerKey.class, new LivingNoticeData(z, j, false));
        }
        Disposable8 disposable = this.toolbar.capsuleTimerDisposable;
        // Any earlier timer is disposed before the field is overwritten, so only the newest
        // subscription stays pending on the toolbar.
        if (disposable != null) {
            disposable.dispose();
        }
        // Restart the 30 second capsule timer
        this.toolbar.capsuleTimerDisposable = (Disposable8) Observable4.timer(30L, TimeUnit.SECONDS).subscribeOn(IoScheduler2.io()).observeOn(MainScheduler.mainThread()).subscribe(new CallbackConsumer6(this.toolbar, 193));
        return Unit.INSTANCE;
    }
}
