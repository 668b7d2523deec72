/*
 * Contract for deriving modifiers from an existing Modifier2: one adds an alignment, the other a
 * scale taking a float and a boolean.
 */
package app.ui;

public interface ModifierFactory {
    Modifier2 applyAlignment(Modifier2 modifier2, AlignmentSpec alignmentSpec);

    Modifier2 applyScale(Modifier2 modifier2, float f, boolean z);
}
