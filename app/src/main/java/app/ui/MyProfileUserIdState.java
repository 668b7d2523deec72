/*
 * Immutable view state holding one flag that tells whether a bubble is showing. Equality and hash
 * use only that flag.
 */
package app.ui;

public final class MyProfileUserIdState implements ViewState {
    public final boolean cuBubbleShowing;

    /**
     * Defaults to false, so a fresh state equals MyProfileUserIdState(false) and shows no bubble.
     */
    public MyProfileUserIdState() {
        this(false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MyProfileUserIdState)) {
            return false;
        }
        return this.cuBubbleShowing == ((MyProfileUserIdState) other).cuBubbleShowing;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.cuBubbleShowing);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MyProfileUserIdState(cuBubbleShowing=").append(this.cuBubbleShowing).append(')'));
    }

    public MyProfileUserIdState(boolean cuBubbleShowing) {
        this.cuBubbleShowing = cuBubbleShowing;
    }
}
