/*
 * Mutable staging for StreakPetStatusValue: decode fills the public fields, and build() passes
 * them with the collected unknown fields to the immutable constructor.
 */
package app.ui;

import com.squareup.wire.Message;

import okio.ByteString;

public final class StreakPetStatusValueBuilder extends Message.Builder<StreakPetStatusValue, StreakPetStatusValueBuilder> {
    public ByteString streakPetMessageContent;
    public String scene;
    public Long createTime;

    public StreakPetStatusValue build() {
        return new StreakPetStatusValue(this.streakPetMessageContent, this.scene, this.createTime, this.buildUnknownFields());
    }
}
