/*
 * No-argument callable bound to an EditorProComponent2 whose invoke calls closeAudioPanel on the
 * receiver and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnAnimOutEndFunction
extends FunctionReference
implements Function0 {
    public OnAnimOutEndFunction(EditorProComponent2 editorProComponent2) {
        super(0, editorProComponent2, EditorProComponent2.class, "onAnimOutEnd", "onAnimOutEnd()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditorProComponent2)this.receiver).closeAudioPanel();
        return Unit.INSTANCE;
    }
}
