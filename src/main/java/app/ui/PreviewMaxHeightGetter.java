/*
 * Zero-argument function reference that returns the bound scene's getPreviewMaxHeight result,
 * boxed as an Integer because Function0 returns Object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreviewMaxHeightGetter extends FunctionReferenceImpl implements Function0 {
    public PreviewMaxHeightGetter(AutoCutImagePreviewScene scene) {
        super(0, scene, AutoCutImagePreviewScene.class, "getPreviewMaxHeight", "getPreviewMaxHeight()I", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((AutoCutImagePreviewScene) this.receiver).getPreviewMaxHeight();
    }
}
