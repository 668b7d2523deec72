/*
 * A Function0 that reports a matting error. It logs the error and ext codes, then passes them as
 * decimal strings, with an empty first argument, to each listener in AIMattingManager.listeners.
 * Only if an editor context was given and at least one listener is registered does it set the
 * editing_matting_task_ready flag in the context's event parameters.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MattingErrorCallback extends Lambda implements Function0 {
    public final EditorContext2 $editorContext;
    public final int $error;
    public final int $ext;

    public MattingErrorCallback(int i, int i2, EditorContext2 editorContext2) {
        super(0);
        this.$error = i;
        this.$ext = i2;
        this.$editorContext = editorContext2;
    }

    @Override
    public final Object invoke() {
        Logger7.log("-----AIMattingManager", StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("MattingLifecycle - onMattingErrorCallback error=").append(this.$error).append(" ext=").append(this.$ext)));
        for (MattingListener mattingListener : AIMattingManager.listeners) {
            int i = this.$error;
            int i2 = this.$ext;
            // Appending an empty string turns each int into its decimal text, so an error of -3
            // and an ext of 7 arrive as "-3" and "7".
            mattingListener.onError("", StringBuilderUtils.buildString(StringBuilderUtils.obtain().append(i).append("")), StringBuilderUtils.buildString(StringBuilderUtils.obtain().append(i2).append("")));
        }
        EditorContext2 editorContext2 = this.$editorContext;
        if (editorContext2 != null && !AIMattingManager.listeners.isEmpty()) {
            editorContext2.getEventParams().putFlag(Boolean.TRUE, "editing_matting_task_ready", true);
        }
        return Unit.INSTANCE;
    }
}
