/*
 * Reducer that returns a copy of a RecordPermissionUiState with the generating, select-image and
 * intro-load-failed flags captured at construction. Each invoke wraps isDismiss in a new
 * ConsumeOnce, so each application creates its own event object.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PermissionStateUpdater extends LambdaBase implements Function1 {
    public final boolean $isDismiss;
    public final boolean $isGenerating;
    public final boolean $isSelectImageMode;
    public final boolean $loadIntroFailed;

    public PermissionStateUpdater(boolean z, boolean z2, boolean z3, boolean z4) {
        super(1);
        this.$isDismiss = z;
        this.$isGenerating = z2;
        this.$isSelectImageMode = z3;
        this.$loadIntroFailed = z4;
    }

    @Override
    public final Object invoke(Object obj) {
        return RecordPermissionUiState.copy$default((RecordPermissionUiState) obj, null, null, null, false, false, new ConsumeOnce<>(this.$isDismiss), this.$isGenerating, this.$isSelectImageMode, false, this.$loadIntroFailed, null, null, false, null, 31295);
    }
}
