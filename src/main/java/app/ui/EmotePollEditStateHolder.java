/*
 * Immutable wrapper around one EmotePollState reference, which may be null.
 */
package app.ui;

public final class EmotePollEditStateHolder {
    public final EmotePollState state;

    public EmotePollEditStateHolder(EmotePollState emotePollState) {
        this.state = emotePollState;
    }
}
