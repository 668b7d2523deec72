/*
 * Collects the decoded scene and button text. build combines them with the collected unknown-field
 * bytes into a new SceneButton.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SceneButtonBuilder extends Message.Builder<SceneButton, SceneButtonBuilder> {
  public String scene;

  public String button_text;

  @Override
  public SceneButton build() {
    return new SceneButton(scene, button_text, buildUnknownFields());
  }
}
