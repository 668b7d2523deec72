/*
 * Wire protobuf message holding a nested SelectionArea for the logistics expression area and the
 * selected logistics service id as a String; LogisticsSelectionAdapter2 handles its wire form.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LogisticsSelection extends Message<LogisticsSelection, LogisticsSelectionBuilder> {
    public static final ProtoAdapter<LogisticsSelection> ADAPTER = new LogisticsSelectionAdapter2();
    public SelectionArea logistics_expression_area;
    public String selected_logistics_service_id;

    public LogisticsSelection() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public LogisticsSelectionBuilder newTypedBuilder() {
        return null;
    }
}
