package app.ui;

import kotlin.jvm.functions.Function0;

/** Returns the "[saveAdaptionResult]" label. */
public final class SaveAdaptionLogTag extends LambdaBase implements Function0 {

    public SaveAdaptionLogTag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Constant label, returned unchanged on every call.
        return "[saveAdaptionResult]";
    }
}
