package app.ui;

import com.bytedance.android.live.broadcast.model.PushStreamInfo;
import com.bytedance.android.livesdk.comp.api.game.service.IGameService;
import com.bytedance.android.livesdk.dataChannel.BroadcastShareScreenDefinition;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Map;

public final class GameDefinitionHelper {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Applies a chosen game stream quality. quality must be non-null because its sdkKey is logged
     * first.
     */
    public static void selectGameDefinition(PushStreamInfo.Quality quality, boolean fromDisk, String from) {
        StringBuilder builder = StringBuilderPool.obtain();
        builder.append("selectGameDefinition. fromDisk=");
        builder.append(fromDisk);
        builder.append(", selectQuality=");
        builder.append(quality.sdkKey);
        builder.append(", from=");
        builder.append(from);
        LiveLogger.info("PreviewGameDefinitionHelper", StringBuilderPool.release(builder));
        // A quality loaded from disk goes to the game service. Otherwise the quality is published
        // on the global data channel under BroadcastShareScreenDefinition.
        if (fromDisk) {
            ServiceLocator.getService(IGameService.class).updateGameDefinition(quality);
            return;
        }
        Map<String, Object> map = CommonParams.PARAMS;
        DataChannelGlobal.INSTANCE.put(BroadcastShareScreenDefinition.class, quality);
    }
}
