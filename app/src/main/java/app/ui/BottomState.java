/*
 * Immutable view state holding one flag for showing a back-to-top button. Equality and hash use
 * only that flag.
 */
package app.ui;

public final class BottomState implements ViewState {
    public final boolean showBackToTopBtn;

    /**
     * Defaults to false, so a state built this way equals new BottomState(false) and hides the
     * button.
     */
    public BottomState() {
        this(false);
    }

    public BottomState(boolean showBackToTopBtn) {
        this.showBackToTopBtn = showBackToTopBtn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomState)) {
            return false;
        }
        return this.showBackToTopBtn == ((BottomState) obj).showBackToTopBtn;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.showBackToTopBtn);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("BottomState(showBackToTopBtn=").append(this.showBackToTopBtn).append(')'));
    }
}
