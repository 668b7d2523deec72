/*
 * Component API with one operation, refreshing the offline AIGC effect.
 */
package app.ui;

public interface AlbumAiEditApi extends ComponentMarker {
  void updateAigcOfflineEffect();
}
