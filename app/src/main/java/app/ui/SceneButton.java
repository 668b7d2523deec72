/*
 * Protobuf message pairing a scene string with a button text string. SceneButtonAdapter decodes it
 * through SceneButtonBuilder, whose build calls the three-argument constructor, so unknown fields
 * read from the wire are kept on the message.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SceneButton extends Message<SceneButton, SceneButtonBuilder> {
  public static final ProtoAdapter<SceneButton> ADAPTER = new SceneButtonAdapter();

  public String scene;

  public String button_text;

  /**
   * Convenience form for a message that carries no unknown fields.
   */
  public SceneButton(String scene, String button_text) {
    this(scene, button_text, ByteString.EMPTY);
  }

  /**
   * The unknown fields go to the superclass, where unknownFields() later returns them for
   * encodedSize.
   */
  public SceneButton(String scene, String button_text, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.scene = scene;
    this.button_text = button_text;
  }

  public SceneButton() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public SceneButtonBuilder newBuilder() {
    return null;
  }
}
