/*
 * Operations on a float window: its room id, mute, hide-only mode and hiding.
 */
package app.ui;

public interface FloatWindowDelegate {
  String getRoomId();

  void setMute(boolean mute);

  void setOnlyHide(boolean onlyHide);

  void hide();
}
