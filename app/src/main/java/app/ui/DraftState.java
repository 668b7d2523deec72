package app.ui;

public final class DraftState {

    /**
     * Holds one immutable flag, defaulting to false through the no-argument constructor. Equality,
     * hash and text form depend on that flag only.
     */
    public final boolean showDraftButton;

    public DraftState() {
        // Delegates to the flag constructor, so the default state and an explicit false are equal.
        this(false);
    }

    public DraftState(boolean showDraftButton) {
        this.showDraftButton = showDraftButton;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } 
        if(o instanceof DraftState) {
            DraftState cn = (DraftState)o;
            return this.showDraftButton == cn.showDraftButton;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.showDraftButton);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("DraftState(showDraftButton=").append(this.showDraftButton).append(')'));
    }

}
