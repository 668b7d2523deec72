/*
 * Protobuf enum for a bot scene, where each constant carries its wire integer and a shared adapter
 * handles encoding and decoding.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum BotSceneType implements WireEnum {
    BOT_SCENE_UNKNOWN(0),
    BOT_SCENE_SMART_REPLY(1);
    
    public static final ProtoAdapter<BotSceneType> ADAPTER = new BotSceneAdapter();
    public final int value;

    @Override // com.squareup.wire.WireEnum
    public int getValue() {
        return this.value;
    }

    BotSceneType(int i) {
        this.value = i;
    }

    /**
     * Maps 0 to unknown and 1 to smart reply; any other value, such as 5, returns null instead of
     * throwing.
     */
    public static BotSceneType fromValue(int i) {
        if (i == 0) {
            return BOT_SCENE_UNKNOWN;
        }
        if (i != 1) {
            return null;
        }
        return BOT_SCENE_SMART_REPLY;
    }
}
