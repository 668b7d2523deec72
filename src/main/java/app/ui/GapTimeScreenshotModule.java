/*
 * Runs repeated gap-time inference on screenshots for the game live gap scene, limited by an
 * interval in whole seconds. Class setup reads the screenshot interval settings once and converts
 * them from milliseconds. isReady allows a new run only when none has started and enough whole
 * seconds have passed since the last one. infer records the timestamp, raises the started flag,
 * scales the frame to 224 by 224 unless it is offloaded, and launches a coroutine with a timing
 * record. For screen-record recognition tags, stop sends an unknown rest result before it calls
 * the service with the gap scene type.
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

public final class GapTimeScreenshotModule implements InferModule {
    public static final long minIntervalSec;
    public static final long maxIntervalSec;
    public static final long serverInferIntervalSec;

    public final boolean enabled = true;
    public final Room liveRoom;
    public final GameRecognitionReporter reporter;
    /**
     * Starts at -1, so on the first isReady check the elapsed time is very large and the interval
     * test passes.
     */
    public volatile long lastInferTime = -1;
    public final AtomicBoolean inferStarted = new AtomicBoolean(false);
    /**
     * Takes the static minimum; nothing in this class changes it afterwards.
     */
    public long intervalSec = minIntervalSec;

    static {
        GameRestRecognitionLiveSetting setting = GameRestRecognitionLiveSetting.INSTANCE;
        long screenshotMinInterval = setting.getValue().screenshotMinInterval;
        // The settings are in milliseconds, the module works in seconds.
        long millisPerSecond = 1000;
        // Integer division truncates: a 1500 ms setting becomes 1 second, and any setting under
        // 1000 ms becomes 0.
        minIntervalSec = screenshotMinInterval / millisPerSecond;
        maxIntervalSec = setting.getValue().screenshotMaxInterval / millisPerSecond;
        serverInferIntervalSec = setting.getValue().serverInferInterval / millisPerSecond;
    }

    public GapTimeScreenshotModule(Room room) {
        this.liveRoom = room;
        SceneType10 current = SceneType10.KEY_GAP;
        this.reporter = new GameRecognitionReporter(ServiceLocator26.getService(ILiveGameService.class).o82(current), room != null ? room.getId() : 0L);
        new GameRecognitionReporter(ServiceLocator26.getService(ILiveGameService.class).o82(current), room != null ? room.getId() : 0L);
    }

    @Override
    public String scene() {
        return "game_live_gap_time";
    }

    @Override
    public boolean isReady() {
        boolean ready;
        // Elapsed time is floored to whole seconds: with intervalSec 30, a gap of 29999 ms gives
        // 29 and is not ready, while 30000 ms gives 30 and is.
        if (!this.inferStarted.get() && (System.currentTimeMillis() - this.lastInferTime) / 1000 >= this.intervalSec) {
            ready = true;
        } else {
            ready = false;
        }
        return ready;
    }

    @Override
    public void infer(long timestamp, long frameTime, ByteBuffer byteBuffer, int width, int height, int rotation, LiveStreamBase liveStreamBase, boolean offload, String traceId, CompletionCallback4 callback) {
        int targetSize;
        Map<String, Object> params = CommonParams6.params;
        // This stores the timestamp argument, while isReady compares it with
        // System.currentTimeMillis, so callers must pass times on that same clock.
        this.lastInferTime = timestamp;
        DurationRecord durationRecord = new DurationRecord(timestamp);
        durationRecord.markPart1(frameTime);
        this.inferStarted.set(true);
        if (offload) {
            // Offloaded frames go out unscaled, and a target size of 0 is passed to the coroutine
            // as both dimensions.
            targetSize = 0;
        } else {
            if (width == 224 && height == 224) {
                targetSize = 224;
            } else {
                // Scale the frame down to the 224x224 model input.
                Bitmap source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                source.copyPixelsFromBuffer(byteBuffer);
                Matrix matrix = new Matrix();
                matrix.postScale(224.0f / width, 224.0f / height);
                Bitmap scaled = Bitmap.createBitmap(224, 224, Bitmap.Config.ARGB_8888);
                new Canvas(scaled).drawBitmap(source, matrix, new Paint());
                byteBuffer = ByteBuffer.allocate(224 * 224 * 4);
                targetSize = 224;
                scaled.copyPixelsToBuffer(byteBuffer);
            }
        }
        CoroutineLauncher6.launch(new GameRestInferCoroutine(this, byteBuffer, offload, traceId, targetSize, targetSize, durationRecord, frameTime, callback, null));
    }

    @Override
    public long nextInferTime() {
        // Example: a last run at 10000 ms with a 30 s interval gives 40000 ms; before any run the
        // result is intervalSec * 1000 - 1.
        return this.lastInferTime + (this.intervalSec * 1000);
    }

    @Override
    public String getServiceFeature() {
        return ServiceLocator26.getService(ILiveGameService.class).o82(SceneType10.KEY_GAP);
    }

    @Override
    public SceneType10 getSceneType() {
        return SceneType10.KEY_GAP;
    }

    @Override
    public void startFeature() {
        ServiceLocator26.getService(ILiveGameService.class).EZ1(SceneType10.KEY_GAP);
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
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
    }

    @Override
    public boolean isOffloadEnabled() {
        return true;
    }
}
