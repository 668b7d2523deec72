/*
 * Reducer that copies a preview state, setting its first event field to a one-shot of the current
 * switcher status; mask 6 keeps the other two fields, so the null argument is ignored.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PreviewStateReducerLambda extends LambdaBase implements Function1 {
    public PreviewStateReducerLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SubOnlyLivePreviewState.copy$default((SubOnlyLivePreviewState) obj, new OneShot<>(PreviewLiveConfig.currentSwitcherStatus()), null, 6);
    }
}
