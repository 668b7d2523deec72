/*
 * Holds a Wire protobuf message for promotion placement: an integer placement, a flat list of
 * PromotionLabel2 entries and a list of PlacementLabels groups. PromotionPlacementsAdapter, shared
 * as ADAPTER, decodes and sizes it.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PromotionPlacements extends Message<PromotionPlacements, PromotionPlacementsBuilder> {
    public static final ProtoAdapter<PromotionPlacements> ADAPTER = new PromotionPlacementsAdapter();
    public Integer promotion_placement;
    public List<PromotionLabel2> promotion_labels = ListUtils15.emptyList();
    public List<PlacementLabels> placement_labels = ListUtils15.emptyList();

    @Override // com.squareup.wire.Message
    public Message.Builder<PromotionPlacements, PromotionPlacementsBuilder> newBuilder() {
        createBuilder();
        return null;
    }

    public PromotionPlacements() {
        // Starts with no unknown fields.
        super(ADAPTER, ByteString.EMPTY);
    }

    public PromotionPlacementsBuilder createBuilder() {
        return null;
    }
}
