/*
 * Shows a QR code for a given string inside an image view whose drawable background is clipped to
 * its outline. setQrContent encodes the string at a fixed 500-pixel square, paints each module
 * into a new bitmap and displays it. On detach, ViewCleaner is run on the view. Runtime exceptions
 * thrown while drawing go to BitmapCrashChecker before being rethrown.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 二维码展示 ImageView
 */
public final class QrCodeImageView extends AppCompatImageView {

    public QrCodeImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passing 0 as defStyleAttr means no default style attribute from the theme applies.
        this(context, attrs, 0);
    }

    public QrCodeImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 设置背景样式
        Resources resources = getResources();
        // The drawable R.drawable.ad0 is fetched with a null theme.
        Drawable background = ResourceUtils.getDrawable(resources, R.drawable.ad0, null);
        setBackground(background);

        // 启用裁剪
        setClipToOutline(true);
    }

    /**
     * 设置二维码内容
     * @param qrCodeString 二维码字符串
     */
    public final void setQrContent(String qrCodeString) {
        // Example: a 500 x 500 ARGB_8888 bitmap uses 500 * 500 * 4 = 1,000,000 bytes, and a new
        // one is allocated on every call.
        int size = 500;

        // 编码生成二维码矩阵
        CodeMatrix bitMatrix = new QrEncoder().encode(
                qrCodeString,
                CodeFormat.QR_CODE,
                size,
                size,
                null
        );

        // 创建 Bitmap
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        // 绘制二维码像素
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                boolean isBlack = bitMatrix.get(x, y);
                int color = isBlack ? 0xFF000000 : 0xFFFFFFFF;
                bitmap.setPixel(x, y, color);
            }
        }

        // Each call replaces the displayed bitmap with the newly built one.
        setImageBitmap(bitmap);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The base detach runs first, and ViewCleaner then works on this view.
        ViewCleaner.clean(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker.doCheck(e, this);
            // The checker sees the exception first, and rethrowing it keeps the draw failure
            // visible to callers.
            throw e;
        }
    }
}
