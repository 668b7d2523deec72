/*
 * Contract for a decoration exposing its text height, content and text editability.
 */
package app.ui;

public interface DecorationTextProvider {
   int getDecorationTextHeight();

   String getContent();

   boolean getTextEditable();
}
