/*
 * Wire message with two optional strings, material_url at tag 1 and file_type at tag 2, serialized
 * by the shared MaterialFileAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MaterialFile extends Message<MaterialFile, MaterialFileBuilder> {
    public static final ProtoAdapter<MaterialFile> ADAPTER = new MaterialFileAdapter();

    /**
     * Null leaves tag 1 out of the encoding.
     */
    public String material_url;

    public String file_type;

    public MaterialFile() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public MaterialFileBuilder newTypedBuilder() {
        return null;
    }
}
