/*
 * Kotlin no-argument function that calls clickSave on the InfoStickerEditor2 given to its
 * constructor, then returns Unit.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickSaveReference extends _18oj implements Function0 {
    @Override
    public final Object invoke() {
        ((InfoStickerEditor2) receiver).clickSave();
        return Unit.INSTANCE;
    }

    public ClickSaveReference(InfoStickerEditor2 infoStickerEditor2) {
        // Arity 0, the receiver and the clickSave()V signature are passed to the _18oj base.
        super(0, infoStickerEditor2, InfoStickerEditor2.class, "clickSave", "clickSave()V", 0);
    }
}
