/*
 * Message describing one selectable value: a name, a current-selection flag, several strings and a
 * string-to-string map. Every instance starts with empty unknown fields and uses the shared static
 * SelectionValueAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

public final class SelectionValue extends Message<SelectionValue, SelectionValueBuilder> {
    public static final ProtoAdapter<SelectionValue> ADAPTER = new SelectionValueAdapter();
    public String da_info;
    /**
     * Starts as an empty LinkedHashMap rather than null, so decode can merge entries into it
     * directly and keep the order in which keys first arrived.
     */
    public Map<String, String> event_tracking_trigger_keys = new LinkedHashMap<>();
    public Boolean is_current_selection;
    public String module_da_info;
    public String pdp_jump_schema;
    public String product_da_info;
    public String value_name;

    @Override
    public SelectionValueBuilder newBuilder() {
        return null;
    }

    public SelectionValue() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
