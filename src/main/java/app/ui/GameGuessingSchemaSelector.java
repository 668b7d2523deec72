/*
 * Chooses which guessing schema, V3 or the older one, a game live room uses. The choice is made
 * either from a creator-side setting or from the room found on a data channel.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.GameGuessingSchema;
import com.bytedance.android.livesdk.livesetting.game.GameGuessingSchemaV3;
import com.bytedance.android.livesdk.livesetting.game.GameLiveEnableCreatorMultiGuessSetting;
import com.bytedance.android.livesdk.livesetting.game.SchemaData;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GameGuessingSchemaSelector {
    public static final int DEFAULT = 0;

    public static SchemaData getGuessingSchema(DataChannel dataChannel, boolean z) {
        // When z is true, only the creator multi-guess setting decides the schema, and the data
        // channel is ignored.
        if (z) {
            if (GameLiveEnableCreatorMultiGuessSetting.INSTANCE.enable()) {
                return GameGuessingSchemaV3.INSTANCE.getValue();
            }
            return GameGuessingSchema.INSTANCE.getValue();
        } else if (LiveUtilsKt.isTrue(LiveUtilsKt.isMultiGuessCreator(dataChannel != null ? LiveUtilsKt.getRoom(dataChannel) : null))) {
            return GameGuessingSchemaV3.INSTANCE.getValue();
        } else {
            return GameGuessingSchema.INSTANCE.getValue();
        }
    }
}
