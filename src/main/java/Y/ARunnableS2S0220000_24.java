/*
 * Runs one of two follow-up jobs. Type 0 tells an AddYoursListener that the music download ended.
 * When recordEnabled is set, it also finishes the download on the AddYoursPresenter payload and
 * logs the download with its elapsed time and music id. Type 1 passes a Map payload of effects to
 * the host's StickerPublisher so the stickers are applied. Only type 0 is guarded against
 * throwables that ExceptionFilter treats as ignorable.
 */
package Y;

import X.AddYoursListener;
import X.AddYoursPresenter;
import X.AddYoursRecorder;
import X.ExceptionFilter;
import X.ReuseStickerHelper;
import X.StickerPublisher;
import X.TraceLogger;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.addyours.model.AddYourRecordParam;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.Map;

/**
 * 2 Runnable types
 * - AddYoursRecordHelper.listener onEndMusicDownloadDialog
 * - ReuseStickerHelper.download then
 */
public class ARunnableS2S0220000_24 implements Runnable {
    public final int taskType;
    public Object target;
    /**
     * In type 0 this value is forwarded to onMusicDownloadEnd. In type 1, true means no play info
     * is passed to applyStickers.
     */
    public boolean completed;
    public boolean recordEnabled;
    public Object payload;

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                runOnEndMusicDownloadDialog(this);
                break;
            case 1:
                runDownloadThen(this);
                break;
        }
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }

    public static final void runOnEndMusicDownloadDialog(ARunnableS2S0220000_24 _this) {
        TraceLogger.beginPublic("AddYoursRecordHelper@d921.listener$1$onEndMusicDownloadDialog$1");
        try {
            _this.onDownloadFinished();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endPublic("AddYoursRecordHelper@d921.listener$1$onEndMusicDownloadDialog$1");
    }

    public static final void runDownloadThen(ARunnableS2S0220000_24 _this) {
        final Map effectMap = (Map) _this.payload;
        TraceLogger.beginPublic("ReuseStickerHelper@c1.download$1$then$1L");
        StickerPublisher stickerPublisher = ((ReuseStickerHelper) _this.target).host.getStickerPublisher();
        // Uses the entry at index 0 of host.stickerIds, read through ListProtector.get, and passes
        // false for both trailing flags.
        stickerPublisher.applyStickers(effectMap, _this.completed ? null : ((ReuseStickerHelper) _this.target).host.playInfo, _this.recordEnabled, ListProtector.get(((ReuseStickerHelper) _this.target).host.stickerIds, 0), false, false);
        TraceLogger.endPublic("ReuseStickerHelper@c1.download$1$then$1L");
    }

    public final void onDownloadFinished() {
        ((AddYoursListener) target).onMusicDownloadEnd(completed);
        // When recordEnabled is false, only the listener is notified; the presenter is neither
        // finished nor logged.
        if (recordEnabled) {
            ((AddYoursPresenter) payload).finishDownload(null, null);
            final AddYourRecordParam params = ((AddYoursPresenter) payload).recordParam;
            // Measured after finishDownload returns, so the elapsed time includes the time
            // finishDownload itself takes.
            final long extraDuration = System.currentTimeMillis() - ((AddYoursPresenter) payload).downloadStartTime;
            final MusicModel musicModel = ((AddYoursPresenter) payload).musicModel;
            // Falls back to an empty id when there is no music model or it has no id, so
            // logMusicDownload never receives a null id.
            String musicId = "";
            if (musicModel != null) {
                musicId = musicModel.getMusicId();
                if (musicId == null) {
                    musicId = "";
                }
            }
            AddYoursRecorder.logMusicDownload(params, false, extraDuration, musicId, ((AddYoursPresenter) payload).logExtra);
        }
    }

    /**
     * All task types store the same fields. shouldHideBottomBar is stored as recordEnabled, and
     * obj as payload, which is an AddYoursPresenter for type 0 and a Map for type 1.
     */
    public ARunnableS2S0220000_24(Object target, boolean isSuccess, boolean shouldHideBottomBar, Object obj, int taskType) {
        this.taskType = taskType;
        switch (taskType) {
            case 0:
            case 1:
            default:
                this.target = target;
                this.completed = isSuccess;
                this.recordEnabled = shouldHideBottomBar;
                this.payload = obj;
        }
    }


}
