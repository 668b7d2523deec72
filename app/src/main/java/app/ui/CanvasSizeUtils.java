/*
 * Builds a default portrait canvas size in a 9:16 ratio from the screen width.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.vesdk.VESize;

/**
 * 画布尺寸工具类
 */
public final class CanvasSizeUtils {

    public static final int defaultIndex = 0;

    /**
     * 获取默认画布尺寸
     */
    public static VESize getDefaultCanvasSize(Context context) {
        int w = ScreenUtils.getScreenWidth(context);
        // A screen width of zero or less falls back to 720, giving 720x1280; a width of 1080 gives
        // a height of 1920.
        if (w <= 0) {
          w = 720;
        }

        int h = (int) ((w * 16f) / 9);
        return new VESize(w, h);
    }
}
