/*
 * Runs one gap-time inference on a single video frame for the game live gap scene. isReady is true
 * only until infer first runs, because infer raises the started flag and this class only ever sets
 * it to true. infer scales the frame to the 224 by 224 model input when needed, then launches a
 * coroutine with this module, the buffer and the callback. Start and stop each call the live game
 * service with the gap scene type. When a room is present and the screen-record tag counts as a
 * recognition tag, stop first sends an unknown rest result under the broadcast rest status key.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bytedance.android.livesdk.livesetting.game.GameRestRecognitionLiveSetting;
import com.bytedance.android.livesdk.model.GameTag;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.ILiveGameService;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GapTimeModuleLite implements InferModule {
    public final Room liveRoom;
    public final AtomicBoolean inferStarted = new AtomicBoolean(false);

    public GapTimeModuleLite(Room room) {
        this.liveRoom = room;
    }

    @Override
    public String scene() {
        return "game_live_gap_time";
    }

    @Override
    public boolean isReady() {
        boolean ready = !this.inferStarted.get();
        Map<String, Object> params = CommonParams6.params;
        return ready;
    }

    @Override
    public void infer(long timestamp, long frameTime, ByteBuffer byteBuffer, int width, int height, int rotation, LiveStreamBase liveStreamBase, boolean offload, String traceId, CompletionCallback4 callback) {
        Map<String, Object> params = CommonParams6.params;
        // The flag is set before the slow bitmap work, so a concurrent isReady check already
        // reports the module as busy.
        this.inferStarted.set(true);
        // Scale the frame down to the 224x224 model input.
        if (width != 224 || height != 224) {
            // copyPixelsFromBuffer needs width * height * 4 bytes of ARGB_8888 data in the buffer,
            // or Android throws.
            Bitmap source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            source.copyPixelsFromBuffer(byteBuffer);
            Matrix matrix = new Matrix();
            // Each axis is scaled on its own, so the aspect ratio is not kept: a 720 by 1280 frame
            // is scaled by about 0.311 and 0.175.
            matrix.postScale(224.0f / width, 224.0f / height);
            Bitmap scaled = Bitmap.createBitmap(224, 224, Bitmap.Config.ARGB_8888);
            new Canvas(scaled).drawBitmap(source, matrix, new Paint());
            // 224 * 224 pixels at 4 bytes each is 200704 bytes.
            ByteBuffer scaledBuffer = ByteBuffer.allocate(224 * 224 * 4);
            scaled.copyPixelsToBuffer(scaledBuffer);
            byteBuffer = scaledBuffer;
        }
        CoroutineLauncher6.launch(new SimpleGameRestInferCoroutine(this, byteBuffer, offload, traceId, frameTime, callback, null));
    }

    @Override
    public long nextInferTime() {
        // There is no schedule here; readiness depends only on the started flag.
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public String getServiceFeature() {
        String feature = ServiceLocator26.getService(ILiveGameService.class).o82(SceneType10.KEY_GAP);
        Map<String, Object> params = CommonParams6.params;
        return feature;
    }

    @Override
    public boolean isOffloadEnabled() {
        return false;
    }

    @Override
    public SceneType10 getSceneType() {
        return SceneType10.KEY_GAP;
    }

    @Override
    public void startFeature() {
        ServiceLocator26.getService(ILiveGameService.class).EZ1(SceneType10.KEY_GAP);
        Map<String, Object> params = CommonParams6.params;
    }

    @Override
    public void stopFeature() {
        if (this.liveRoom != null) {
            GameTag gameTag = HashtagGameTag.SCREEN_RECORD.getGameTag();
            if (GameRestRecognitionLiveSetting.INSTANCE.isRecognitionLiveTag(gameTag != null ? gameTag.id : null)) {
                ServiceLocator26.getService(ILiveGameService.class).NH0(GameRestResult.UNKNOWN, "g_broadcast_game_rest_status");
            }
        }
        ServiceLocator26.getService(ILiveGameService.class).GT(SceneType10.KEY_GAP);
        Map<String, Object> params = CommonParams6.params;
    }
}
