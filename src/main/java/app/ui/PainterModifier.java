/*
 * Declares two ways to apply a painter modifier, one taking an alignment value.
 */
package app.ui;

public interface PainterModifier {
    Modifier2 applyModifier(Modifier2 modifier);

    Modifier2 applyModifierAligned(Modifier2 modifier, ComposeDefaults composeDefaults);
}
