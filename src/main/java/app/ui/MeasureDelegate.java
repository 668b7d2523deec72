/*
 * Callback that measures a StarlightNode against a width and a height, each with its MeasureMode.
 */
package app.ui;

import com.zenlafen.starlight.nodes.StarlightNode;

public interface MeasureDelegate {
   long measure(StarlightNode node, float width, MeasureMode widthMode, float height, MeasureMode heightMode);
}
