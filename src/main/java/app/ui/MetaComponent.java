/*
 * Wire message that ties a ComponentReference key to a HeadBlock standard UI and a customized info
 * string. Each field starts null, with empty unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MetaComponent extends Message<MetaComponent, MetaComponentBuilder> {
    public static final ProtoAdapter<MetaComponent> ADAPTER = new MetaComponentAdapter();
    public ComponentReference key;
    public HeadBlock standard_ui;
    public String customized_info;

    public MetaComponent() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public MetaComponentBuilder newBuilder() {
        return null;
    }
}
