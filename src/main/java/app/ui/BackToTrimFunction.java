/*
 * Adapts a Photo2StickerEditScene into a Kotlin zero-argument function. Each invocation calls
 * resetEditor on that scene and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackToTrimFunction extends FunctionReference implements Function0 {
    public BackToTrimFunction(Photo2StickerEditScene photo2StickerEditScene) {
        super(0, photo2StickerEditScene, Photo2StickerEditScene.class, "backToTrim", "backToTrim()V", 0);
    }

    @Override
    public final Object invoke() {
        ((Photo2StickerEditScene) this.receiver).resetEditor();
        return Unit.INSTANCE;
    }
}
