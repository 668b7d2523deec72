/*
 * Mutable holder for an AIGroupShotResult's image and mention list; build accepts a null image and
 * passes the list and the collected unknown fields to the constructor.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class AIGroupShotResultBuilder extends Message.Builder<AIGroupShotResult, AIGroupShotResultBuilder> {

    public BaseImage2 image;

    /**
     * Starts as an empty list so decode can append mentions without a null check.
     */
    public List<AIGroupShotMentionInfo> mentionInfo = ListUtils15.newMutableList();

    @Override
    public AIGroupShotResult build() {
        return new AIGroupShotResult(image, mentionInfo, buildUnknownFields());
    }
}
