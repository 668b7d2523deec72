/*
 * Runs when the user acts on the auto-start dialog, and uses the shared counter AUTO_START_COUNT
 * to choose a stronger response each time. On the first use (counter 0) it sets the counter to 1,
 * stops the countdown and shows a confirmation whose buttons are AutoStartConfirmListener and
 * AutoStartDurationConfirmListener. On later uses it closes the dialog and raises the counter up
 * to a cap of 4. Once the cap is reached it shows a second confirmation backed by
 * CancelAllPlaybookListener and CancelPlaybookListener. Each confirmation shown is followed by a
 * "show" event with the active playbook's id, play id, type and creation flag.
 */
package app.ui;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAutoStartDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;

/**
 * 计数为 0 时：计数置 1，停止倒计时并弹出“取消下一次”的确认框
 * 否则：关闭弹窗并累加计数（最多到 4），达到 4 时弹出“取消全部”的确认框
 */
public final class AutoStartDialogClickHandler extends BaseLambda implements Function1 {
    /**
     * Dialog whose countdown, context and data channel drive the first branch, and whose close is
     * called in the second.
     */
    public final PlaybookAutoStartDialog dialog;

    public AutoStartDialogClickHandler(PlaybookAutoStartDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The counter lives in a static setting, not in the dialog, so each new handler sees the
        // value left by earlier ones.
        LocalSetting<Integer> autoStartCount = PlaybookLocalSettings.AUTO_START_COUNT;
        Integer count = autoStartCount.getValue();
        // Defaults used in the events when no active playbook is found: an empty play id, id 0 and
        // a null creation flag.
        String str = "";
        long playbookId = 0L;
        Boolean isMyCreation = null;
        // Only an exact 0 takes the first branch; any other value takes the else branch.
        if (count != null && count.intValue() == 0) {
            // Setting 1 before the confirmation is shown means the next use goes to the else
            // branch, whichever button is pressed.
            autoStartCount.setValue(1);
            CountDownTimer countDownTimer = this.dialog.countDownTimer;
            if (countDownTimer != null) {
                // The countdown is stopped so it does not keep running while the confirmation is
                // open; the duration listener may start a new one.
                countDownTimer.cancel();
            }
            AlertDialogBuilder builder = new AlertDialogBuilder(this.dialog.getContext());
            builder.setTitle(R.string.wvc);
            builder.setMessage(R.string.wva);
            builder.cancelable = false;
            builder.setPositiveButton(R.string.wv_, new AutoStartConfirmListener(this.dialog));
            builder.setNegativeButton(R.string.wvb, new AutoStartDurationConfirmListener(this.dialog));
            DialogUtils.show(builder.build());
            // Each of the four lookups below resolves the service from the channel again, and a
            // null at any step keeps the default.
            DataChannel dataChannel = this.dialog.dataChannel;
            PlaybookAnchorServiceV2 service = dataChannel != null ? AnchorServiceLocator.get(dataChannel) : null;
            ActivePlaybook activePlaybook = service != null ? service.getActivePlaybook() : null;
            Playbook playbook = activePlaybook != null ? activePlaybook.playbook : null;
            if (playbook != null) {
                playbookId = playbook.playbookId;
            }
            DataChannel dataChannel2 = this.dialog.dataChannel;
            PlaybookAnchorServiceV2 service2 = dataChannel2 != null ? AnchorServiceLocator.get(dataChannel2) : null;
            ActivePlaybook activePlaybook2 = service2 != null ? service2.getActivePlaybook() : null;
            String playId = activePlaybook2 != null ? Long.valueOf(activePlaybook2.playId).toString() : null;
            if (playId != null) {
                str = playId;
            }
            DataChannel dataChannel3 = this.dialog.dataChannel;
            PlaybookAnchorServiceV2 service3 = dataChannel3 != null ? AnchorServiceLocator.get(dataChannel3) : null;
            ActivePlaybook activePlaybook3 = service3 != null ? service3.getActivePlaybook() : null;
            Playbook playbook3 = activePlaybook3 != null ? activePlaybook3.playbook : null;
            Integer playbookType = null;
            if (playbook3 != null) {
                playbookType = playbook3.playbookType;
            }
            DataChannel dataChannel4 = this.dialog.dataChannel;
            PlaybookAnchorServiceV2 service4 = dataChannel4 != null ? AnchorServiceLocator.get(dataChannel4) : null;
            ActivePlaybook activePlaybook4 = service4 != null ? service4.getActivePlaybook() : null;
            Playbook playbook4 = activePlaybook4 != null ? activePlaybook4.playbook : null;
            if (playbook4 != null) {
                isMyCreation = playbook4.isMyCreation;
            }
            // The cancel_next "show" event is sent after the confirmation is displayed.
            PlaybookEventReporter.reportWithPlayId("show", playbookId, "cancel_next", str, playbookType, isMyCreation);
        } else {
            // Every non-zero use closes the dialog with code 1, even when the cap was already
            // reached.
            this.dialog.close(1);
            PlaybookAutoStartDialog dialog = this.dialog;
            // The increment is capped at 4: 1 becomes 2, then 3, then 4, and after that the
            // counter stays at 4.
            if (autoStartCount.getValue().intValue() < 4) {
                autoStartCount.setValue(autoStartCount.getValue().intValue() + 1);
            }
            // This is checked after the increment, so the cancel-all confirmation appears on the
            // use that moves 3 to 4 and on every use after that.
            if (autoStartCount.getValue().intValue() >= 4) {
                DataChannel dataChannel = dialog.dataChannel;
                PlaybookAnchorServiceV2 service = dataChannel != null ? AnchorServiceLocator.get(dataChannel) : null;
                // Without a service, no confirmation is shown and no event is sent.
                if (service != null) {
                    Reference fragmentRef = service.fragmentRef;
                    Fragment fragment = fragmentRef != null ? (Fragment) fragmentRef.get() : null;
                    Reference contextRef = service.contextRef;
                    Context context = contextRef != null ? (Context) contextRef.get() : null;
                    // The context is chosen in this order: the fragment's own context, else the
                    // stored context, else the application context when a fragment exists. With
                    // neither a fragment nor a stored context, the handler returns without a
                    // dialog.
                    if (fragment == null) {
                        if (context == null) {
                            return Unit.INSTANCE;
                        }
                    } else {
                        Context fragmentContext = fragment.getContext();
                        if (fragmentContext == null) {
                            if (context == null) {
                                context = AppThreadUtils.getAppContext();
                            }
                        } else {
                            context = fragmentContext;
                        }
                    }
                    AlertDialogBuilder builder = new AlertDialogBuilder(context);
                    builder.setTitle(R.string.wv9);
                    builder.setMessage(R.string.wv8);
                    builder.cancelable = false;
                    // These listeners take the service rather than the dialog, which was already
                    // closed above.
                    builder.setPositiveButton(R.string.wv_, new CancelAllPlaybookListener(service));
                    builder.setNegativeButton(R.string.wvb, new CancelPlaybookListener(service));
                    DialogUtils.show(builder.build());
                    // Event fields are read straight from the service, with the same defaults as
                    // in the first branch.
                    ActivePlaybook activePlaybook = service.getActivePlaybook();
                    Playbook playbook = activePlaybook != null ? activePlaybook.playbook : null;
                    if (playbook != null) {
                        playbookId = playbook.playbookId;
                    }
                    ActivePlaybook activePlaybook2 = service.getActivePlaybook();
                    String playId = activePlaybook2 != null ? Long.valueOf(activePlaybook2.playId).toString() : null;
                    if (playId != null) {
                        str = playId;
                    }
                    ActivePlaybook activePlaybook3 = service.getActivePlaybook();
                    Playbook playbook3 = activePlaybook3 != null ? activePlaybook3.playbook : null;
                    Integer playbookType = null;
                    if (playbook3 != null) {
                        playbookType = playbook3.playbookType;
                    }
                    ActivePlaybook activePlaybook4 = service.getActivePlaybook();
                    Playbook playbook4 = activePlaybook4 != null ? activePlaybook4.playbook : null;
                    if (playbook4 != null) {
                        isMyCreation = playbook4.isMyCreation;
                    }
                    PlaybookEventReporter.reportWithPlayId("show", playbookId, "cancel_all", str, playbookType, isMyCreation);
                }
            }
        }
        // Returns Unit on every path, including the early return when no context is found.
        return Unit.INSTANCE;
    }
}
