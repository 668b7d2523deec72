/*
 * View state carrying a bottom bar height in pixels. The no-arg constructor yields height 0, and
 * both equality and hashing use only that height.
 */
package app.ui;

public final class DecorationBottomBarHeightState implements ViewState {
    public final int heightPx;

    public DecorationBottomBarHeightState() {
        // Delegates, so the no-arg state has heightPx 0 and equals new
        // DecorationBottomBarHeightState(0).
        this(0);
    }

    public DecorationBottomBarHeightState(int i) {
        this.heightPx = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecorationBottomBarHeightState)) {
            return false;
        }
        return this.heightPx == ((DecorationBottomBarHeightState) obj).heightPx;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The height itself is the hash, so a 48 px state hashes to 48, and equal heights always
        // collide as equals requires.
        return this.heightPx;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("DecorationBottomBarHeightState(");
        newBuilder.append("heightPx=");
        newBuilder.append(this.heightPx);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
