/*
 * Receives selection events with their click params and source, and exposes a MusicPages value.
 */
package app.ui;

public interface MusicSelectionListener {
   void onSelected(ClickEventParams3 params, String source);

   MusicPages getPages();
}
