/*
 * Reducer that copies a RecordPermissionUiState with a new one-shot dismiss event, the generating
 * flag, select-image mode and the intro-load failure taken from its constructor flags. Unlike
 * PermissionStateUpdater, it lets skipGenerating turn the generating flag off.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PermissionStateGatedUpdater extends LambdaBase implements Function1 {
    public final boolean $skipGenerating;
    public final boolean $isGenerating;
    public final boolean $isDismiss;
    public final boolean $isSelectImageMode;
    public final boolean $loadIntroFailed;

    public PermissionStateGatedUpdater(boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        super(1);
        this.$skipGenerating = z;
        this.$isGenerating = z2;
        this.$isDismiss = z3;
        this.$isSelectImageMode = z4;
        this.$loadIntroFailed = z5;
    }

    @Override
    public final Object invoke(Object obj) {
        RecordPermissionUiState recordPermissionUiState = (RecordPermissionUiState) obj;
        // Generating is true only when skip is false and isGenerating is true; skip=true with
        // isGenerating=true gives false.
        boolean generating = !this.$skipGenerating && this.$isGenerating;
        return RecordPermissionUiState.copy$default(recordPermissionUiState, null, null, null, false, false, new ConsumeOnce<>(this.$isDismiss), generating, this.$isSelectImageMode, false, this.$loadIntroFailed, null, null, false, null, 31279);
    }
}
