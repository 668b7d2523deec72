/*
 * Dialog click listener for the positive button, with the same steps as the confirm lambda. It
 * posts a video event if a listener exists, logs the action as confirmed, runs the optional
 * completion callback, and finally dismisses the dialog. All fields are fixed at construction;
 * only the holder's flag can change afterwards.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click listener that posts the video event, logs the confirmed action,
 * runs the completion callback and dismisses the dialog.
 */
public final class DialogPositiveClickListener implements DialogInterface.OnClickListener {
    public final EventBus7<VideoEvent> listener;
    public final Aweme aweme;
    public final BooleanHolder selectedHolder;
    public final String eventName;
    public final String enterMethod;
    public final String enterFrom;
    public final Function0<Unit> onComplete;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EventBus7<VideoEvent> listener = this.listener;
        if (listener != null) {
            // The selected flag is read from the holder at click time, so the event reflects the
            // latest state of the shared holder.
            VideoEvent videoEvent = new VideoEvent(2, this.aweme);
            videoEvent.selected = this.selectedHolder.element;
            listener.post(videoEvent);
        }
        // The action is logged whether or not a listener was given.
        AwemeActionLogger.log(true, this.aweme, this.eventName, this.enterMethod, this.enterFrom,
                null, 224);
        Function0<Unit> complete = this.onComplete;
        // The callback runs while the dialog is still showing, because dismissal comes after it.
        if (complete != null) {
            complete.invoke();
        }
        // Dismissal is the last step, so it does not happen if an earlier step throws.
        dialog.dismiss();
    }

    public DialogPositiveClickListener(EventBus7<VideoEvent> listener, Aweme aweme,
            BooleanHolder selectedHolder, String eventName,
            String enterMethod, String enterFrom,
            Function0<Unit> onComplete) {
        this.listener = listener;
        this.aweme = aweme;
        this.selectedHolder = selectedHolder;
        this.eventName = eventName;
        this.enterMethod = enterMethod;
        this.enterFrom = enterFrom;
        this.onComplete = onComplete;
    }


}
