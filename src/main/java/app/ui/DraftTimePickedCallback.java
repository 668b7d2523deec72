/*
 * A one-argument callback fired with a picked time. It unboxes the value as a long, logs it and
 * launches a DraftTimeChangeContinuation on the app-wide scope with the IO dispatcher. That launch
 * passes along the captured callback, draft id and index.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DraftTimePickedCallback extends Lambda implements Function1 {
    public final AiPlaygroundParams $callback;
    public final String $draftId;
    public final int $index;

    public DraftTimePickedCallback(AiPlaygroundParams $callback, String $draftId, int $index) {
        this.$callback = $callback;
        this.$draftId = $draftId;
        this.$index = $index;
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // Any Number works here, whether Integer or Long; a value that is not a Number throws
        // ClassCastException.
        long time = ((Number) value).longValue();
        AppLogger.debug("DraftTimeChanger", StringBuilderPool.release(StringBuilderPool.acquire().append("time picked: ").append(time)));
        // The work runs without waiting: invoke returns Unit before the launched job finishes.
        CoroutineLauncher.launch(AppCoroutineScope.appScope, CoroutineDispatchers.io, null, new DraftTimeChangeContinuation($callback, $draftId, $index, time, null), 2);
        return Unit.INSTANCE;
    }
}
