/*
 * Immutable view state holding one flag that decides whether a notice is shown. Equality and hash
 * use only that flag.
 */
package app.ui;

public final class NonPersonalizedBannerState implements ViewState {
    public final boolean showNotice;

    /**
     * The only constructor, so every state names the flag explicitly.
     */
    public NonPersonalizedBannerState(boolean showNotice) {
        this.showNotice = showNotice;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NonPersonalizedBannerState)) {
            return false;
        }
        return this.showNotice == ((NonPersonalizedBannerState) other).showNotice;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.showNotice);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("NonPersonalizedBannerState(showNotice=").append(this.showNotice).append(')'));
    }
}
