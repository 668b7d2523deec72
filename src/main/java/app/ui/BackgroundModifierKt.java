/*
 * Chains a Compose BackgroundElement onto a Modifier2, built either from a brush with a shape
 * chosen by flags or from a plain color.
 */
package app.ui;

import X._0nVj;

import androidx.compose.foundation.BackgroundElement;

public final class BackgroundModifierKt {
    public static Modifier2 backgroundWithDefaults(Modifier2 modifier, _0nVj brush, CornerRadii cornerRadii, int i) {
        // Bit 2 of i swaps in BorderStroke2.INSTANCE for cornerRadii, and bit 4 sets the float to
        // 1.0 instead of 0.0; for example, i = 6 sets both.
        ContentScale2 shape = (i & 2) != 0 ? BorderStroke2.INSTANCE : cornerRadii;
        float f2 = (i & 4) != 0 ? 1.0f : 0.0f;
        return modifier.then(new BackgroundElement(0L, brush, f2, shape, InspectorLambda.INSTANCE, 1));
    }

    public static final Modifier2 backgroundColor$default(Modifier2 modifier, long j, ContentScale2 contentScale2) {
        return modifier.then(new BackgroundElement(j, null, 1.0f, contentScale2, InspectorLambda.INSTANCE, 2));
    }
}
