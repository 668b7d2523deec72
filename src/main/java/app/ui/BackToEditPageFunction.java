/*
 * Four-argument callable bound to an EditorProComponent2. It unboxes its Boolean arguments,
 * forwards them to openEditorPro on the receiver, and returns Unit.
 */
package app.ui;

import kotlin.Unit;

public final class BackToEditPageFunction
extends FunctionReference
implements FourArgCallback {
    public BackToEditPageFunction(EditorProComponent2 editorProComponent2) {
        super(4, editorProComponent2, EditorProComponent2.class, "backToEditPage", "backToEditPage(ZZZZ)V", 0);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        // Each argument must be a non-null Boolean, because null fails on unboxing before the
        // receiver is called.
        boolean bl = (Boolean) object;
        boolean bl2 = (Boolean) object2;
        boolean bl3 = (Boolean) object3;
        boolean bl4 = (Boolean) object4;
        ((EditorProComponent2)this.receiver).openEditorPro(bl, bl2, bl3, bl4);
        return Unit.INSTANCE;
    }
}
