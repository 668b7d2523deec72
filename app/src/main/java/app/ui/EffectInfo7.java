/*
 * Describes an effect by its source, its name and a range held as a pair of floats.
 */
package app.ui;

import kotlin.Pair;

public interface EffectInfo7 {
    EditorState3 getEffectSource();

    String getName();

    Pair<Float, Float> getRange();
}
