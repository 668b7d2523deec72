/*
 * Holds one protobuf message with a title and a schema string, which the shared ADAPTER decodes
 * and sizes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SchemaTitle extends Message<SchemaTitle, SchemaTitleBuilder> {
  public static final ProtoAdapter<SchemaTitle> ADAPTER = new SchemaTitleAdapter();
  public String schema;
  public String title;

  public SchemaTitle() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override public SchemaTitleBuilder newBuilder() {
    return null;
  }
}
