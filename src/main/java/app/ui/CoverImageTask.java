/*
 * Builds a cover image from a local file and saves it with a playbook's content. invoke first
 * decodes the image at imagePath and scales it to the configured width and height. It crops the
 * centre, writes the result as "cover" into the "play_save_img" cache directory, and frees every
 * bitmap it made. It then writes the new path and flowStr into the given PlaybookContent. Last, it
 * serializes that content to JSON and stores it through SettingsHolder9. Any throwable during
 * image work is caught, so the content is still saved with whatever path was reached.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.PlaybookImageWidthHeightConfigSetting;
import com.bytedance.common.utility.BitmapUtils;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.PlaybookContent;

public final class CoverImageTask extends LambdaBase implements Function0 {
    public final String imagePath;
    public final PlaybookContent content;
    public final String flowStr;

    @Override
    public final Object invoke() {
        // Stays null when there is no image path, so the content keeps its existing cover.
        String coverUrl = null;
        String it = this.imagePath;
        if (it != null) {
            PlaybookImageWidthHeightConfigSetting sizeSetting = PlaybookImageWidthHeightConfigSetting.INSTANCE;
            int width = sizeSetting.getWidth();
            int height = sizeSetting.getHeight();
            ObjectHolder coverPath = new ObjectHolder();
            // Empty until a save succeeds, so a null bitmap, a zero size or a failed save all
            // leave no usable path.
            coverPath.element = "";
            try {
                Bitmap bitmap = BitmapUtils.decodeBitmap(new LocalFile(it));
                if (bitmap != null) {
                    int srcW = bitmap.getWidth();
                    int srcH = bitmap.getHeight();
                    if (srcW > 0 && srcH > 0 && width > 0 && height > 0) {
                        // Scale so the image covers the target size, then crop the centered part.
                        float scale = ((float) srcW) / ((float) srcH) > ((float) width) / ((float) height) ? ((float) height) / ((float) srcH) : ((float) width) / ((float) srcW);
                        int newSrcW = (int) (((float) srcW) * scale);
                        int newSrcH = (int) (((float) srcH) * scale);
                        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, newSrcW, newSrcH, true);
                        // Centres the crop window: for 600x300 scaled into 300x300, x =
                        // (600-300)/2 = 150 and y = 0.
                        int x = Math.max(newSrcW - width, 0) / 2;
                        int y = Math.max(newSrcH - height, 0) / 2;
                        // Clamps the crop to the scaled size, so rounding down in the int casts
                        // cannot push the window past the bitmap edge.
                        int clipWidth = width > newSrcW ? newSrcW : width;
                        int clipHeight = height > newSrcH ? newSrcH : height;
                        Bitmap coverBitmapRes = Bitmap.createBitmap(scaleBitmap, x, y, clipWidth, clipHeight);
                        String localDir = null;
                        Context appContext = AppThreadUtils.getAppContext();
                        if (appContext != null) {
                            File file = FileUtils2.getCacheDir(appContext, "play_save_img");
                            localDir = file.getPath();
                        }
                        String dirs = localDir;
                        // Saving happens only when the app context gives a non-empty cache path.
                        // Both branches recycle the same three bitmaps, and only success records a
                        // path.
                        if (dirs != null && dirs.length() > 0 && BitmapUtils.saveBitmapToSD(coverBitmapRes, dirs, "cover")) {
                            ViewUtils5.recycleBitmap(scaleBitmap);
                            ViewUtils5.recycleBitmap(coverBitmapRes);
                            bitmap.recycle();
                            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
                            // Builds the path from the same directory and name that were passed to
                            // saveBitmapToSD.
                            coverPath.element = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(dirs).append(File.separator).append("cover"));
                        } else {
                            ViewUtils5.recycleBitmap(scaleBitmap);
                            ViewUtils5.recycleBitmap(coverBitmapRes);
                            bitmap.recycle();
                            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
                            coverPath.element = "";
                        }
                    }
                }
                Outcome.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                Outcome.constructor_impl(new OutcomeFailure(th));
            }
            coverUrl = (String) coverPath.element;
        }
        PlaybookContent it2 = this.content;
        if (it2 != null) {
            String str3 = this.flowStr;
            // Only a non-empty path replaces the cover; otherwise coverUri and coverUrl keep their
            // old values.
            if (coverUrl != null && coverUrl.length() != 0) {
                it2.coverUri = "";
                it2.coverUrl = coverUrl;
            }
            // flowStr is always written and the content is always saved, even when no new cover
            // was produced.
            it2.flowStr = str3;
            SettingsHolder9.instance.save(GsonProtectorUtils.toJson(GsonHolder3.getGson(), it2, PlaybookContent.class));
        }
        return Unit.INSTANCE;
    }

    public CoverImageTask(String str, PlaybookContent playbookContent, String str2) {
        super(0);
        this.imagePath = str;
        this.content = playbookContent;
        this.flowStr = str2;
    }
}
