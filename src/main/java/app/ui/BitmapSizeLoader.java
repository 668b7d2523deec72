/*
 * Decodes an image file at reduced size to measure it and derive a color pair, then caches the
 * result by path in the shared map. When decoding fails, a fixed value with -1 sizes and a black
 * pair is returned instead.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

public final class BitmapSizeLoader {
    public final boolean forceReload;
    public final PhotoInfo2 emptyInfo;
    public final String directory;

    public BitmapSizeLoader(CreativeInfo creativeInfo, boolean z) {
        this.forceReload = z;
        this.directory = ServiceLocator30.get().getServices().getPathAdapter().getDirectory(creativeInfo);
        int i = Color.BLACK;
        this.emptyInfo = new PhotoInfo2(-1, -1, new Pair<Integer, Integer>(i, i));
    }

    public final PhotoInfo2 loadBitmapInfo(String str) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 with inSampleSize 2 halves each side, so a 4000x3000 file decodes to 2000x1500,
        // and those halved sizes are what get stored.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 2;
        Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(str, options);
        if (bitmapDecodeFile == null) {
            return this.emptyInfo;
        }
        Pair<Integer, Integer> pairCalculate = ((BitmapSizeCalculator) MediaSizeCache2.sizeCalculatorLazy.getValue()).calculate(bitmapDecodeFile);
        PhotoInfo2 photoInfo = new PhotoInfo2(bitmapDecodeFile.getWidth(), bitmapDecodeFile.getHeight(), pairCalculate);
        ConcurrentHashMap<String, PhotoInfo2> map = MediaSizeCache2.cacheMap;
        // Results are cached only while the shared map exists; the info is still returned when the
        // map is null.
        if (map != null) {
            map.put(str, photoInfo);
        }
        // The bitmap is recycled only after its sizes and colors have been read from it.
        bitmapDecodeFile.recycle();
        BitmapCrashChecker.recordBitmapRecyclePoint(bitmapDecodeFile);
        return photoInfo;
    }
}
