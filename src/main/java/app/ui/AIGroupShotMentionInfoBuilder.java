/*
 * Mutable holder for the id, nickname and coordinate of an AIGroupShotMentionInfo; build accepts
 * nulls and attaches the collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AIGroupShotMentionInfoBuilder extends Message.Builder<AIGroupShotMentionInfo, AIGroupShotMentionInfoBuilder> {

    public Long userId;

    public String nickname;

    public AIGroupShotMentionCoordinate coordinate;

    @Override
    public AIGroupShotMentionInfo build() {
        return new AIGroupShotMentionInfo(userId, nickname, coordinate, buildUnknownFields());
    }
}
