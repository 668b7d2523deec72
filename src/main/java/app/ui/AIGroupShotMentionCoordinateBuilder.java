/*
 * Mutable holder for the optional x and y of an AIGroupShotMentionCoordinate; build accepts null
 * values and attaches any unknown fields it gathered.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AIGroupShotMentionCoordinateBuilder extends Message.Builder<AIGroupShotMentionCoordinate, AIGroupShotMentionCoordinateBuilder> {

    public Double x;

    public Double y;

    @Override
    public AIGroupShotMentionCoordinate build() {
        return new AIGroupShotMentionCoordinate(x, y, buildUnknownFields());
    }
}
