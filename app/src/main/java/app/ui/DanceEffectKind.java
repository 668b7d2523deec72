package app.ui;

/**
 * Marker interface implemented by
 * {@link EffectKindMaterial}, {@link EffectKindLottie}, {@link EffectKindLayout}, {@link EffectKindScore}.
 */
public interface DanceEffectKind {}
