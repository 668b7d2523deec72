/*
 * Shared singleton marker for the Lottie kind of dance effect, reached through INSTANCE.
 */
package app.ui;

public final class EffectKindLottie implements DanceEffectKind {
    public static final EffectKindLottie INSTANCE = new EffectKindLottie();
}
