/*
 * Immutable value holder for a single clear-button selection flag, with value-based equals,
 * hashCode and toString, so two instances carrying the same flag compare equal.
 */
package app.ui;

/**
 * State for caption for text template.
 */
public final class CaptionTemplateNavBarStates {
    public final boolean clearBtnSelected;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CaptionTemplateNavBarStates)) {
            return false;
        } else {
            CaptionTemplateNavBarStates states = (CaptionTemplateNavBarStates)other;
            // Only the flag decides equality, which matches hashCode hashing that same flag.
            return this.clearBtnSelected == states.clearBtnSelected;
        }
    }

    @Override
    public int hashCode() {
        return ViewUtils5.hashBoolean(this.clearBtnSelected);
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.builderToString(sb.append("CaptionTemplateNavBarStates(clearBtnSelected=").append(this.clearBtnSelected).append(')'));
    }

    public CaptionTemplateNavBarStates(boolean clearBtnSelected) {
        super();
        this.clearBtnSelected = clearBtnSelected;
    }

    /**
     * The no-argument form defaults the flag to false.
     */
    public CaptionTemplateNavBarStates() {
        this(false);
    }
}
