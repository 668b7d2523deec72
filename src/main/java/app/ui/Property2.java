/*
 * Message describing a property: a name, a tracking string and a list of SelectionValue entries.
 * Every instance starts with empty unknown fields and uses the shared static PropertyAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class Property2 extends Message<Property2, PropertyBuilder> {
    public static final ProtoAdapter<Property2> ADAPTER = new PropertyAdapter();
    public String module_da_info;
    public String property_name;
    /**
     * The list starts non-null, so decode can append SelectionValue entries to it without creating
     * it first.
     */
    public List<SelectionValue> property_values = ListUtils15.newMutableList();

    @Override
    public PropertyBuilder newBuilder() {
        return null;
    }

    public Property2() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
