/*
 * Getter reference to the onKeywordChange event property of AddYoursInviteState, shared as one
 * static instance.
 */
package app.ui;

public final class OnKeywordChangeEventReference extends PropertyGetterReference {
    public static final OnKeywordChangeEventReference INSTANCE = new OnKeywordChangeEventReference();
    
    public OnKeywordChangeEventReference() {
        super(AddYoursInviteState.class, "onKeywordChange", "getOnKeywordChange()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
    
    @Override
    public Object get(Object receiver) {
        // Throws ClassCastException if the receiver is not an AddYoursInviteState.
        return ((AddYoursInviteState) receiver).onKeywordChange;
    }
}
