/*
 * Kotlin function-reference object that takes no arguments; invoking it calls openGifSecondPage on
 * the InfoStickerPanel it was built with and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenGifSecondPageAction extends FunctionReferenceBase implements Function0 {
    public OpenGifSecondPageAction(InfoStickerPanel infoStickerPanel) {
        super(0, infoStickerPanel, InfoStickerPanel.class, "openGifSecondPage", "openGifSecondPage()V", 0);
    }

    @Override
    public final Object invoke() {
        ((InfoStickerPanel) this.receiver).openGifSecondPage();
        return Unit.INSTANCE;
    }
}
