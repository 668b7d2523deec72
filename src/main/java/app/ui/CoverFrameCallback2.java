/*
 * Receives one extracted video frame as raw pixels, turns it into a bitmap, saves it as the
 * publish cover and then runs the completion callback. OnThisDayPublishComponent.setCover creates
 * it with its own completion callback, so that callback runs only after the frame has been
 * handled.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CoverFrameCallback2 implements FrameProcessor2 {
    public final OnThisDayPublishComponent component;
    public final Function0<Unit> function;

    public CoverFrameCallback2(OnThisDayPublishComponent component, Function0<Unit> function) {
        this.component = component;
        this.function = function;
    }

    @Override
    public final boolean processFrame(ByteBuffer frame, int width, int height, int unused) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The buffer is rewound to position 0 so that all width × height ARGB_8888 pixels are
        // copied from the start.
        bitmap.copyPixelsFromBuffer(((Buffer) frame).position(0));

        if (FeatureGate.isEnabled()) {
            ToolsLog.info(LogTag4.TAG, "CelePublish, setCover: bitmap");
            CoverSaver saver = CoverSaver.INSTANCE;
            VideoPublishEditModel model = component.getPublishModel2();
            String coverPath = component.getPublishModel2().getVideoCoverPath();
            // The cover mode is 1001 when the model is in photo creation mode and 1000 otherwise.
            int photoMode = PublishEditHelper3.isPhotoCreationMode(model) ? 1001 : 1000;
            saver.getClass();
            CoverSaver.saveBitmapCover(model, bitmap, photoMode, -1, coverPath, 100);
        } else {
            String coverPath = component.getPublishModel2().getVideoCoverPath();
            // On this path nothing is written when the model has no cover path, yet the callback
            // below still runs.
            if (coverPath != null) {
                ToolsLog.info(LogTag4.TAG, "CelePublish, setCover: bitmap");
                BitmapSaver3.saveBitmapAsJpeg(bitmap, coverPath);
            }
        }

        // The bitmap is recycled on both paths once saving is done, so nothing may use it after
        // this point.
        bitmap.recycle();
        BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
        function.invoke();
        // Returns true whichever save path ran.
        return true;
    }
}
