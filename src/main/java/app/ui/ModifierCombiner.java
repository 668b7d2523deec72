/*
 * Joins two modifiers, but returns the first alone when the second is the empty companion.
 */
package app.ui;

public final class ModifierCombiner {
    public static Modifier combine(Modifier modifier, Modifier modifier2) {
        return (modifier2 == Modifier.Companion) ? modifier : new CombinedModifier(modifier, modifier2);
    }
}
