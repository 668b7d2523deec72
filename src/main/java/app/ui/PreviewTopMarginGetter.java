/*
 * Zero-argument function reference that returns the bound scene's getPreviewTopMargin result,
 * boxed as an Integer because Function0 returns Object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreviewTopMarginGetter extends FunctionReferenceImpl implements Function0 {
    public PreviewTopMarginGetter(AutoCutImagePreviewScene scene) {
        super(0, scene, AutoCutImagePreviewScene.class, "getPreviewTopMargin", "getPreviewTopMargin()I", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((AutoCutImagePreviewScene) this.receiver).getPreviewTopMargin();
    }
}
