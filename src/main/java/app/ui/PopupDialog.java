/*
 * Wire protobuf message pairing an Integer popup type with DialogInfo2 dialog content, both null
 * until set, serialized via PopupDialogAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PopupDialog extends Message<PopupDialog, PopupDialogBuilder> {
  public static final ProtoAdapter<PopupDialog> ADAPTER = new PopupDialogAdapter();

  public Integer popup_type;

  public DialogInfo2 dialog_content;

  public PopupDialog() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public PopupDialogBuilder newBuilder() {
    return null;
  }
}
