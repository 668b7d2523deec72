/*
 * Handles confirm and close clicks on Q&A, poll and pictionary dialogs, choosing the action by
 * kind. The callback and channel slots hold a Function1, a DataChannel, an IInteractService, a
 * Function0 or a Fragment, depending on the constructor and kind. Closing actions invoke the
 * Function1 with false, and the Q&A and poll variants record the module as disabled. Enabling
 * actions register a listener wrapping that function and record the module as enabled.
 */
package Y;

import X.DataChannelFragmentFinder;
import X.DialogAction4;
import X.DrawGuessLogger;
import X.DrawGuessManager;
import X.EventLogBuilder;
import X.GuidanceConfig2;
import X.LiveEventFactory;
import X.OrderSubmitCallback4;
import X.ResultHandler2;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.qa.CloseQuestionEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class QaPollDialogListener implements DialogAction4 {
    public Object callback;
    public Object channel;
    public final int kind;

    /**
     * Stores the first argument in channel and the second in callback; submitQaDialog relies on
     * this with an IInteractService and a Function0.
     */
    public QaPollDialogListener(Object obj, Object obj2, int i1) {
        this.kind = i1;
        this.callback = obj2;
        this.channel = obj;
    }

    /**
     * Kinds 0 and 4 keep the function in callback and the DataChannel in channel; other kinds swap
     * them, which is what enableQaDialog (1) and enablePollDialog (5) read.
     */
    public QaPollDialogListener(DataChannel dataChannel, Function1 function1, int i1) {
        this.kind = i1;
        if (i1 != 0 && i1 != 4) {
            this.callback = dataChannel;
            this.channel = function1;
            return;
        }
        this.callback = function1;
        this.channel = dataChannel;
    }

    /**
     * Invokes the function with false before marking the "QA" module disabled.
     */
    public static final void closeQaDialog(QaPollDialogListener lVar, LiveDialog liveDialog) {
        ((Function1) lVar.callback).invoke(false);
        DrawGuessLogger.setModuleEnabled((DataChannel) lVar.channel, "QA", false);
        liveDialog.dismiss();
    }

    /**
     * Subscribes to CloseQuestionEvent only when the channel is non-null, but setModuleEnabled is
     * still called with that possibly null channel.
     */
    public static final void enableQaDialog(QaPollDialogListener lVar, LiveDialog liveDialog) {
        DataChannel dataChannel = (DataChannel) lVar.callback;
        if (dataChannel != null) {
            dataChannel.subscribeEvent(CloseQuestionEvent.class, new OrderSubmitCallback4((Function1) lVar.channel, 106));
        }
        DrawGuessLogger.setModuleEnabled((DataChannel) lVar.callback, "QA", true);
        liveDialog.dismiss();
    }

    /**
     * Wraps the Function0 in ResultHandler2 and runs it through the interact service before
     * dismissing.
     */
    public static final void submitQaDialog(QaPollDialogListener lVar, LiveDialog liveDialog) {
        ((IInteractService) lVar.callback).runWithCallback(new ResultHandler2((Function0) lVar.channel));
        liveDialog.dismiss();
    }

    /**
     * Here channel holds a Fragment, whose DataChannel supplies the log context for the "close"
     * click.
     */
    public static final void closePictionaryDialog(QaPollDialogListener lVar, LiveDialog liveDialog) {
        ((Function1) lVar.callback).invoke(false);
        DrawGuessManager drawGuessManager = DrawGuessManager.INSTANCE;
        DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel((Fragment) lVar.channel);
        drawGuessManager.getClass();
        EventLogBuilder x = LiveEventFactory.createEvent("livesdk_multi_pictionary_change_popup_click");
        x.setDataChannelLogs(dataChannel);
        x.putValue("close", "click_type");
        x.send();
        liveDialog.dismiss();
    }

    public static final void closePollDialog(QaPollDialogListener lVar, LiveDialog liveDialog) {
        ((Function1) lVar.callback).invoke(false);
        DrawGuessLogger.setModuleEnabled((DataChannel) lVar.channel, "poll", false);
        liveDialog.dismiss();
    }

    public static final void enablePollDialog(QaPollDialogListener lVar, LiveDialog liveDialog) {
        // Registers the wrapped function under key 1 before marking the "poll" module enabled.
        GuidanceConfig2.INSTANCE.addCallback(1, new OrderSubmitCallback4((Function1) lVar.channel, 107));
        DrawGuessLogger.setModuleEnabled((DataChannel) lVar.callback, "poll", true);
        liveDialog.dismiss();
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        // Kinds outside 0 to 5 do nothing.
        switch (this.kind) {
            case 0:
                closeQaDialog(this, liveDialog);
                return;
            case 1:
                enableQaDialog(this, liveDialog);
                return;
            case 2:
                submitQaDialog(this, liveDialog);
                return;
            case 3:
                closePictionaryDialog(this, liveDialog);
                return;
            case 4:
                closePollDialog(this, liveDialog);
                return;
            case 5:
                enablePollDialog(this, liveDialog);
                return;
            default:
                return;
        }
    }
}
