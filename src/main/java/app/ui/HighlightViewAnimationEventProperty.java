/*
 * Reads highlightViewAnimationEvent from a PugcTemplateOptionState receiver and returns it as
 * stored. The constructor passes _18oh that class, the property name and its getter signature.
 */
package app.ui;

import X._18oh;

public final class HighlightViewAnimationEventProperty extends _18oh {
    public static final HighlightViewAnimationEventProperty INSTANCE = new HighlightViewAnimationEventProperty();

    @Override
    public final Object get(Object receiver) {
        return ((PugcTemplateOptionState) receiver).highlightViewAnimationEvent;
    }

    public HighlightViewAnimationEventProperty() {
        super(PugcTemplateOptionState.class, "highlightViewAnimationEvent", "getHighlightViewAnimationEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
