/*
 * Attaches box-child alignment data to a Modifier2 chain through BoxChildDataElement, from a
 * stateless singleton. applyModifier always uses center alignment with the boolean flag true.
 * align takes the caller's alignment with the flag false. Neither passes inspector info.
 */
package app.ui;

import androidx.compose.foundation.layout.BoxChildDataElement;

public final class BoxModifierProvider implements PainterModifier {
    public static final BoxModifierProvider INSTANCE = new BoxModifierProvider();

    @Override // app.ui.PainterModifier
    public final Modifier2 applyModifier(Modifier2 modifier) {
        CenterAlignment center = Alignment4.center;
        return modifier.then(new BoxChildDataElement(center, true, InspectorLambda.noInspectorInfo));
    }

    @Override // app.ui.PainterModifier
    public final Modifier2 align(Modifier2 modifier, ComposeDefaults alignment) {
        return modifier.then(new BoxChildDataElement(alignment, false, InspectorLambda.noInspectorInfo));
    }
}
