/*
 * Mutable holder for LinkMicPositionMap; position_map starts as an empty LinkedHashMap so decode
 * can putAll into it at once, and build has no required fields to check.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkMicPositionMapBuilder extends Message.Builder<LinkMicPositionMap, LinkMicPositionMapBuilder> {
    /**
     * LinkedHashMap keeps entries in the order their keys first arrived, which is the order the
     * built message then iterates.
     */
    public Map<String, LinkMicPositionInfo> position_map = new LinkedHashMap<>();

    public LinkMicPositionMapBuilder() {
    }

    @Override // com.squareup.wire.Message.Builder
    public LinkMicPositionMap build() {
        return new LinkMicPositionMap(this.position_map, buildUnknownFields());
    }
}
