/*
 * AsrDisplayState singleton chosen for NO_VOICE status, resolved to R.string.dg0.
 */
package app.ui;

public final class NoVoiceState extends AsrDisplayState {
    public static final NoVoiceState INSTANCE = new NoVoiceState();
}
