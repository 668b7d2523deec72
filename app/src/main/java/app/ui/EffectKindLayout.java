/*
 * Shared singleton marker for the layout kind of dance effect, reached through INSTANCE.
 */
package app.ui;

public final class EffectKindLayout implements DanceEffectKind {
    public static final EffectKindLayout INSTANCE = new EffectKindLayout();
}
