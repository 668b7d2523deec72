/*
 * State reducer that returns a copy of an AiCreateState holding the task string, the boxed
 * generation result, a new one-shot Unit event and the task id captured at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GenerateStateUpdater extends LambdaBase implements Function1 {
    public final String $task;
    public final Object $result;
    public final int $taskId;

    public GenerateStateUpdater(int i, String str, Object obj) {
        super(1);
        this.$task = str;
        this.$result = obj;
        this.$taskId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call makes a new ConsumeOnce, so every applied update carries its own event object.
        return AiCreateState.copy$default((AiCreateState) obj, false, null, null, null, null, this.$task, InlineResult.box_impl(this.$result), new ConsumeOnce<>(Unit.INSTANCE), null, 0, this.$taskId, 0L, null, 15135);
    }
}
