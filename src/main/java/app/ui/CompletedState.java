/*
 * Animation state for the completed stage that carries a single animation-on flag; equality, hash
 * code and text form all depend only on that flag.
 */
package app.ui;

public final class CompletedState extends AnimationState {
    public final boolean animationOn;

    public CompletedState() {
        // The no-argument form means animation is off.
        this(false);
    }

    public CompletedState(boolean bool) {
        this.animationOn = bool;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CompletedState) {
            return this.animationOn == ((CompletedState) obj).animationOn;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ViewUtils.hashBoolean(this.animationOn);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // Produces text such as COMPLETED(animationOn=true).
        sb.append("COMPLETED(animationOn=");
        sb.append(this.animationOn);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
