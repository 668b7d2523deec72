/*
 * Component state that carries one flag, hideCover, and compares by value. Two instances are equal
 * exactly when their flags match, and hashCode and toString are both derived from that same flag.
 */
package app.ui;

public final class HideComponent extends ComponentState {
    public final boolean hideCover;

    /**
     * The default constructor leaves the cover shown, so hideCover is false.
     */
    public HideComponent() {
        this(false);
    }

    public HideComponent(boolean hideCover) {
        this.hideCover = hideCover;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof HideComponent)) {
            return false;
        }
        HideComponent hideComponent = (HideComponent) obj;

        return this.hideCover == hideComponent.hideCover;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.hideCover);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("HideComponent(hideCover=").append(this.hideCover).append(')'));
    }
}
