/*
 * State reducer that copies a preview state with its first two event fields replaced by new
 * one-shot false events; mask 4 keeps the third field from the input.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PreviewFalseStateLambda extends LambdaBase implements Function1 {
    public PreviewFalseStateLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SubOnlyLivePreviewState.copy$default((SubOnlyLivePreviewState) obj, new OneShot<>(Boolean.FALSE), new OneShot<>(Boolean.FALSE), 4);
    }
}
