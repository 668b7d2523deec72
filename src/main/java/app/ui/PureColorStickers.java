/*
 * Produces solid-color sticker images saved as WEBP files. It also builds the default sticker from
 * the first palette color, sized to the screen.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils;
import com.bytedance.mt.protector.impl.color.ColorProtector;

import java.io.File;

/**
 * @Description: 纯色贴纸
 */
public final class PureColorStickers {
    public static final LocalFile createPureColorBitmap(int width, int height, int color, String fileName) {
        // A zero or negative width or height yields a LocalFile with an empty path instead of a
        // bitmap.
        if (width <= 0 || height <= 0) {
            return new LocalFile("");
        } else {
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Paint paint = new Paint();
            paint.setColor(color);
            canvas.drawRect(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), paint);
            // The bitmap is filled edge to edge and saved under the relative name
            // pure_color/<fileName>, with File.separator as the divider.
            return new LocalFile(MultiCanvasUtils.saveBitmapToFile(createBitmap, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("pure_color").append(File.separator).append(fileName)), Bitmap.CompressFormat.WEBP));
        }
    }

    public static final NoticeItem defaultPureColorSticker() {
        String str = ColorPalette5.colorNames[0];
        int screenWidth = DisplayUtils3.getScreenWidth();
        int screenHeight = DisplayUtils3.getScreenHeight();
        int color = ColorProtector.parseColor(str);
        // Keeps the text after '#' to name the file, so a color string "#RRGGBB" gives
        // RRGGBB.webp. Without a '#', indexOf returns -1 and the whole string is kept.
        String substring = str.substring(str.indexOf('#') + 1);
        LocalFile file = createPureColorBitmap(screenWidth, screenHeight, color, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(substring).append(".webp")));
        return new NoticeItem(file.getAbsolutePath(), true, ColorProtector.parseColor(ColorPalette5.colorNames[0]));
    }
}
