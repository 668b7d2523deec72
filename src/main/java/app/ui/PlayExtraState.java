/*
 * Immutable state wrapping one PlayTriggerAction. Both the no-argument constructor and the int
 * constructor produce PlayTriggerAction.DEFAULT, and DEFAULT is a shared instance built that way.
 * Equality compares the action with ==.
 */
package app.ui;

public final class PlayExtraState {
    public static final PlayExtraState DEFAULT = new PlayExtraState(0);
    public final PlayTriggerAction performPlayTriggerAction;

    /**
     * The int argument is ignored.
     */
    public PlayExtraState(int ignored) {
        this(PlayTriggerAction.DEFAULT);
    }

    public PlayExtraState(PlayTriggerAction performPlayTriggerAction2) {
        this.performPlayTriggerAction = performPlayTriggerAction2;
    }

    public PlayExtraState() {
        this(0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayExtraState)) {
            return false;
        }
        PlayExtraState other = (PlayExtraState) o;
        return this.performPlayTriggerAction == other.performPlayTriggerAction;
    }

    @Override
    public final int hashCode() {
        // The action must be non-null, because hashCode is called on it directly.
        return this.performPlayTriggerAction.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(sb.append("PlayExtraState(performPlayTriggerAction=").append(this.performPlayTriggerAction).append(')'));
    }
}
