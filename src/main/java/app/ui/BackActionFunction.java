/*
 * Adapts a Photo2StickerTopBarComponent into a Kotlin zero-argument function. Invoking it calls
 * maybeShowEditor on the component it was built with and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackActionFunction extends FunctionReference implements Function0 {
    public BackActionFunction(Photo2StickerTopBarComponent photo2StickerTopBarComponent) {
        super(0, photo2StickerTopBarComponent, Photo2StickerTopBarComponent.class, "backAction", "backAction()V", 0);
    }

    @Override
    public final Object invoke() {
        ((Photo2StickerTopBarComponent) this.receiver).maybeShowEditor();
        return Unit.INSTANCE;
    }
}
