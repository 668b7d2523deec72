/*
 * Holds a Wire protobuf message grouping a list of PlacementLabel2 entries under one integer
 * placement. PlacementLabelsAdapter, shared as ADAPTER, handles its bytes; PromotionPlacements
 * nests these as its repeated tag-2 field.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PlacementLabels extends Message<PlacementLabels, PlacementLabelsBuilder> {
    public static final ProtoAdapter<PlacementLabels> ADAPTER = new PlacementLabelsAdapter();
    public Integer placement;
    public List<PlacementLabel2> labels = ListUtils15.emptyList();

    @Override // com.squareup.wire.Message
    public Message.Builder<PlacementLabels, PlacementLabelsBuilder> newBuilder() {
        createBuilder();
        return null;
    }

    public PlacementLabels() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public PlacementLabelsBuilder createBuilder() {
        return null;
    }
}
