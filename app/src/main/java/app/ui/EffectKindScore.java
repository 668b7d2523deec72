/*
 * Shared singleton marker for the score kind of dance effect, reached through INSTANCE.
 */
package app.ui;

public final class EffectKindScore implements DanceEffectKind {
    public static final EffectKindScore INSTANCE = new EffectKindScore();
}
