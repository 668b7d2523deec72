/*
 * Appends a HoverableElement built from the given ClipShape to the modifier chain and returns the
 * combined modifier.
 */
package app.ui;

import androidx.compose.foundation.HoverableElement;

public final class HoverableModifierKt {
    public static Modifier2 hoverable$default(Modifier2 modifier2, ClipShape clipShape) {
        return modifier2.then(new HoverableElement(clipShape));
    }
}
