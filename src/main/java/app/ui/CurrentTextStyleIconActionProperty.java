/*
 * Shared accessor, built on _18oh, for currentTextStyleIconAction of a RichTextStyleEditState.
 */
package app.ui;

import X._18oh;

public final class CurrentTextStyleIconActionProperty extends _18oh {
    public static final CurrentTextStyleIconActionProperty instance = new CurrentTextStyleIconActionProperty();

    public CurrentTextStyleIconActionProperty() {
        super(RichTextStyleEditState.class, "currentTextStyleIconAction", "getCurrentTextStyleIconAction()Lkotlin/jvm/functions/Function0;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; the descriptor declares a no-argument Function0 as the
        // getter's type.
        return ((RichTextStyleEditState) obj).currentTextStyleIconAction;
    }
}
