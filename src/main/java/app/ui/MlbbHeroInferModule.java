/*
 * Prepares video frames for a hero-recognition model. Each frame is cropped to a configured
 * fraction, scaled to a fixed size and handed to a coroutine that runs blocking on the calling
 * thread. All tuning values come from one settings object, read once when the class loads. isReady
 * admits a frame only when no run is marked busy and INTERVAL milliseconds have passed since
 * lastInferTime. infer marks the module busy, and the coroutine receives this module. notifyStart
 * and notifyStop tell the game service that the hero scene begins or ends.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bytedance.android.livesdk.livesetting.game.GameKeytimeRecognitionLiveSetting;
import com.bytedance.android.livesdk.livesetting.game.GameMLBBHeroRecogSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.ILiveGameService;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

public final class MlbbHeroInferModule implements InferModule {
    public static final String SCENE;
    public static final boolean INSTANT_INFER;
    public static final long INTERVAL;
    public static final float CROP_LEFT;
    public static final float CROP_TOP;
    public static final float CROP_RIGHT;
    public static final float CROP_BOTTOM;
    public static final int RESIZE_WIDTH;
    public static final int RESIZE_HEIGHT;
    public static final int OUTPUT_NUM;
    public static final float THRESHOLD;
    /**
     * Millisecond timestamp of the last run; its initial 0 lets the first isReady call pass on the
     * interval check.
     */
    public long lastInferTime;
    public final Room room;
    public final Map<Integer, String> heroNames;
    public final AtomicBoolean running;
    /**
     * Null when the cost-report switch is off.
     */
    public final GameRecognitionReporter costReporter;

    static {
        GameMLBBHeroRecogSetting setting = GameMLBBHeroRecogSetting.INSTANCE;
        SCENE = setting.getValue().scene;
        INSTANT_INFER = setting.getValue().instantInfer;
        INTERVAL = setting.getValue().interval;
        CROP_LEFT = setting.getValue().cropArea[0];
        CROP_TOP = setting.getValue().cropArea[1];
        CROP_RIGHT = setting.getValue().cropArea[2];
        CROP_BOTTOM = setting.getValue().cropArea[3];
        RESIZE_WIDTH = setting.getValue().resizeWidth;
        RESIZE_HEIGHT = setting.getValue().resizeHeight;
        OUTPUT_NUM = setting.getValue().outputNum;
        THRESHOLD = setting.getValue().threshold;
    }

    public MlbbHeroInferModule(Room room) {
        this.room = room;
        String indexToNameStr = GameMLBBHeroRecogSetting.INSTANCE.getValue().indexToNameStr;
        // Index-to-name table; entries whose key is not an integer are skipped.
        Map map = (Map) GsonProtectorUtils.fromJson(new Gson(), indexToNameStr, new HeroNameMapToken().getType());
        ArrayList list = new ArrayList();
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // For example, key "12" becomes index 12, while "abc" parses to null and its entry is
            // dropped.
            Integer heroIndex = StringUtils.toIntOrNull(key);
            if (heroIndex != null) {
                list.add(new Pair(heroIndex, value));
            }
        }
        this.heroNames = MapUtils.toMap(list);
        this.running = new AtomicBoolean(false);
        this.costReporter = GameKeytimeRecognitionLiveSetting.INSTANCE.getValue().costReportSwitcher
                ? new GameRecognitionReporter(ServiceLocator.get(ILiveGameService.class).o82(SceneType.MLBB_HERO),
                        this.room != null ? this.room.getId() : 0L)
                : null;
    }

    /**
     * Duration is the time from the record's base time to now. isSuccess is sent as 1 or 0.
     */
    public static void reportResult(DurationRecord duration, float threshold, boolean isSuccess, int resultId, String resultName, float resultScore) {
        long jCurrentTimeMillis = System.currentTimeMillis() - duration.baseTime;
        EventLogBuilder eventLogBuilderCreateEvent = LiveEventFactory.createEvent("livesdk_client_intelligent_mlbb_hero_result");
        eventLogBuilderCreateEvent.putValue(jCurrentTimeMillis, "duration");
        eventLogBuilderCreateEvent.putFloat(threshold, "threshold");
        eventLogBuilderCreateEvent.putValue(isSuccess ? 1 : 0, "is_success");
        eventLogBuilderCreateEvent.putValue(resultId, "hero_id");
        eventLogBuilderCreateEvent.putValue(resultName, "hero_name");
        eventLogBuilderCreateEvent.putFloat(resultScore, "hero_score");
        eventLogBuilderCreateEvent.send();
    }

    @Override
    public final boolean isReady() {
        boolean z = !this.running.get();
        Map<String, Object> map = AppSettingsProxy.commonParams;
        // Example: INTERVAL 1000, lastInferTime 5000, now 5600 gives a gap of 600, so it returns
        // false even when not busy.
        return z && System.currentTimeMillis() - this.lastInferTime >= INTERVAL;
    }

    @Override
    public final void infer(long frameTimeMs, long sendTimeMs, ByteBuffer byteBuffer, final int width, final int height, int format, final LiveStreamBase liveStream, boolean instantInfer, String sceneKey, CompletionCallback callback) {
        Map<String, Object> map = AppSettingsProxy.commonParams;
        // The module is marked busy before any work starts, so isReady refuses further frames.
        // This method clears the flag again only if the run throws.
        this.running.set(true);
        // Base time is the frame time and part1 is the send time, so reportResult later measures
        // from frame capture.
        DurationRecord durationRecord = new DurationRecord(frameTimeMs);
        durationRecord.markPart1(sendTimeMs);
        ByteBuffer inferBuffer;
        try {
            // Rewinding lets copyPixelsFromBuffer read from the start. A buffer shorter than
            // width*height*4 bytes throws and takes the fallback below.
            byteBuffer.rewind();
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmapCreateBitmap.copyPixelsFromBuffer(byteBuffer);
            // The crop area is given as fractions of the frame; an empty range falls back to the whole axis.
            float fClamp = MathUtils.clamp(CROP_LEFT, 0.0f, 1.0f);
            float fClamp2 = MathUtils.clamp(CROP_TOP, 0.0f, 1.0f);
            float fClamp3 = MathUtils.clamp(CROP_RIGHT, 0.0f, 1.0f);
            float fClamp4 = MathUtils.clamp(CROP_BOTTOM, 0.0f, 1.0f);
            // Example: width 1280 with left 0.25 and right 0.75 gives 320 and 960. If left 0.8 and
            // right 0.2, then 1024 >= 256 and the whole width 0..1280 is used.
            int i = (int) (width * fClamp);
            int i2 = (int) (height * fClamp2);
            int i3 = (int) (width * fClamp3);
            int i4 = (int) (height * fClamp4);
            if (i >= i3) {
                i = 0;
                i3 = width;
            }
            if (i2 >= i4) {
                i2 = 0;
                i4 = height;
            }
            // Clamping keeps left within 0..width-1 and right within left+1..width, so the
            // rectangle is at least one pixel wide and tall.
            int iClampInt = MathUtils.clampInt(i, 0, width - 1);
            int iClampInt2 = MathUtils.clampInt(i2, 0, height - 1);
            Rect rect = new Rect(iClampInt, iClampInt2, MathUtils.clampInt(i3, iClampInt + 1, width), MathUtils.clampInt(i4, iClampInt2 + 1, height));
            int i5 = RESIZE_WIDTH;
            int i6 = RESIZE_HEIGHT;
            Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap(i5, i6, Bitmap.Config.ARGB_8888);
            // Paint flag 3 combines anti-aliasing and bitmap filtering, so the scaled image is
            // smoothed rather than nearest-pixel sampled.
            new Canvas(bitmapCreateBitmap2).drawBitmap(bitmapCreateBitmap, rect, new Rect(0, 0, i5, i6), new Paint(3));
            // Four bytes per ARGB_8888 pixel; for example a 224 by 224 target needs 200704 bytes.
            ByteBuffer byteBufferAllocate = ByteBuffer.allocate(i5 * i6 * 4);
            bitmapCreateBitmap2.copyPixelsToBuffer(byteBufferAllocate);
            byteBufferAllocate.rewind();
            inferBuffer = byteBufferAllocate;
        } catch (Exception unused) {
            Map<String, Object> map1 = AppSettingsProxy.commonParams;
            byteBuffer.rewind();
            inferBuffer = byteBuffer;
        }
        try {
            // runBlocking holds this thread until the coroutine finishes. Errors from it are
            // logged, not rethrown, and clear the busy flag.
            CoroutineRunner.runBlocking(new MLBBHeroInferCoroutine(this, inferBuffer, sceneKey, instantInfer, callback, byteBuffer, durationRecord, sendTimeMs, liveStream, null));
        } catch (Throwable th) {
            this.running.set(false);
            Logger.error("GameMLBBHeroInferModule",
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("runBlocking error, msg: ").append(th.getMessage())));
        }
    }

    @Override
    public final long nextInferTime() {
        // Earliest moment isReady can pass on timing: last run plus INTERVAL.
        return this.lastInferTime + INTERVAL;
    }

    @Override
    public final SceneType getSceneType() {
        return SceneType.MLBB_HERO;
    }

    @Override
    public final String getSceneKey() {
        String strO82 = ServiceLocator.get(ILiveGameService.class).o82(SceneType.MLBB_HERO);
        Map<String, Object> map = AppSettingsProxy.commonParams;
        return strO82;
    }

    @Override
    public final void notifyStart() {
        Map<String, Object> map = AppSettingsProxy.commonParams;
        ServiceLocator.get(ILiveGameService.class).EZ1(SceneType.MLBB_HERO);
    }

    @Override
    public final boolean isInstant() {
        // Reports non-instant, which the switcher's classification treats as a client-side model.
        return false;
    }

    @Override
    public final void notifyStop() {
        Map<String, Object> map = AppSettingsProxy.commonParams;
        ServiceLocator.get(ILiveGameService.class).GT(SceneType.MLBB_HERO);
    }

    @Override
    public final boolean isCloudOnly() {
        return false;
    }

    @Override
    public final String scene() {
        return SCENE;
    }
}
