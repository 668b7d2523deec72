/*
 * Zero-argument callback that confirms an action on a video. It posts a video event when a
 * listener is present, logs the action as confirmed, and then runs an optional completion
 * callback, always in that order. It returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm action: posts the video event, logs the action and runs the completion callback.
 */
public final class ClickActionLambda extends LambdaBase implements Function0<Object> {
    public final EventBus7<VideoEvent> listener;
    public final Aweme aweme;
    public final BooleanHolder selectedHolder;
    public final String eventName;
    public final String enterMethod;
    public final String enterFrom;
    public final Function0<Unit> onComplete;

    @Override
    public Object invoke() {
        EventBus7<VideoEvent> listener = this.listener;
        if (listener != null) {
            // The selected flag is read from the shared holder when the callback runs, not when it
            // is built, so later changes to the holder are carried in the event.
            VideoEvent videoEvent = new VideoEvent(2, this.aweme);
            videoEvent.selected = this.selectedHolder.element;
            listener.post(videoEvent);
        }
        // Logging runs even when the listener is null. The true flag marks a confirm; the cancel
        // listener passes false with the same other arguments.
        AwemeActionLogger.log(true, this.aweme, this.eventName, this.enterMethod, this.enterFrom,
                null, 224);
        // Completion runs last, after the event is posted and the action is logged, and is skipped
        // when null.
        Function0<Unit> complete = this.onComplete;
        if (complete != null) {
            complete.invoke();
        }
        return Unit.INSTANCE;
    }

    public ClickActionLambda(EventBus7<VideoEvent> listener, Aweme aweme, BooleanHolder selectedHolder,
            String eventName, String enterMethod, String enterFrom,
            Function0<Unit> onComplete) {
        super(0);
        this.listener = listener;
        this.aweme = aweme;
        this.selectedHolder = selectedHolder;
        this.eventName = eventName;
        this.enterMethod = enterMethod;
        this.enterFrom = enterFrom;
        this.onComplete = onComplete;
    }


}
