/*
 * Forwards flow values to chat UI actions, chosen by kind. Kind 0 opens the keyboard on the input
 * component when a true value arrives. Kind 1 passes every value, together with the autoPlay flag,
 * to a two-argument callback read from a holder. Unknown kinds return null.
 */
package Y;

import app.ui.AiChatInputComponent;
import app.ui.Continuation;
import app.ui.FlowCollector;
import app.ui.KeyboardActionType;
import app.ui.ValueHolder2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class VideoOpenCollector implements FlowCollector {
    public final int kind;
    public Object videoHolder;
    public boolean autoPlay;

    public VideoOpenCollector(Object videoHolder, boolean autoPlay, int kind) {
        this.kind = kind;
        this.videoHolder = videoHolder;
        this.autoPlay = autoPlay;
    }

    public static final Object emitKeyboardOpen(VideoOpenCollector collector, Object value, Continuation completion) {
        // False values are ignored, so this handler only opens the keyboard and never hides it.
        if ((Boolean) value) {
            AiChatInputComponent.showOrHideKeyboard((AiChatInputComponent) collector.videoHolder, collector.autoPlay, 0L, KeyboardActionType.UI_ACTION_OPEN_DEFAULT);
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    /**
     * The callback is read from the holder on each emission, so a replaced callback takes effect
     * from the next value onward.
     */
    public static final Object emitToggle(VideoOpenCollector collector, Object value, Continuation completion) {
        ((Function2) ((ValueHolder2) collector.videoHolder).getValue()).invoke(value, collector.autoPlay);
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    // kind selects which handler this instance runs.
    @Override
    public final Object emit(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                return emitKeyboardOpen((VideoOpenCollector) this, value, completion);
            case 1:
                return emitToggle((VideoOpenCollector) this, value, completion);
            default:
                return null;
        }
    }
}
