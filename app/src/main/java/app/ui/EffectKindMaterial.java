/*
 * Shared singleton marker for the material kind of dance effect, reached through INSTANCE.
 */
package app.ui;

public final class EffectKindMaterial implements DanceEffectKind {
    public static final EffectKindMaterial INSTANCE = new EffectKindMaterial();
}
