/*
 * Draws another drawable moved up by topOffset and down by contentOffsetY, clipped to a window at
 * the origin that is width wide and height minus bottomInset tall. It may then paint a rounded
 * band across the bottom edge of that window. height, contentOffsetY, bottomInset and enabled are
 * mutable and read on every draw, so a change shows on the next draw. The band is drawn only when
 * a corner radius and a color both survive the defaults mask.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 带裁剪和偏移的 Drawable
 *
 * 功能：
 * - 裁剪指定高度的区域
 * - 应用垂直偏移
 * - 支持圆角背景绘制
 */
public final class ClipOffsetDrawable extends Drawable {
    // 内容 Drawable
    public final Drawable content;
    // 顶部偏移值
    public final int topOffset;
    // 裁剪宽度
    public final int width;
    // 裁剪高度
    public int height;
    // 内容垂直偏移
    public int contentOffsetY;
    // 底部留白
    public int bottomInset;
    // 圆角半径（null 表示无圆角）
    public final Integer cornerRadius;
    // 是否启用绘制
    public boolean enabled;
    // 背景绘制画笔（可选）
    public final android.graphics.Paint backgroundPaint;

    /**
     * 构造函数
     *
     * @param content 内容 Drawable
     * @param top 顶部偏移量
     * @param width 裁剪宽度
     * @param height 裁剪高度
     * @param corners 圆角半径（null 表示无圆角）
     * @param color 背景颜色（null 表示无背景）
     * @param defaults 默认参数掩码（0x40 时忽略 corners，0x80 时忽略 color）
     */
    public ClipOffsetDrawable(
        ContentDrawable content,
        int top,
        int width,
        int height,
        Integer corners,
        Integer color,
        int defaults
    ) {
        // Example: a mask of 0xC0 clears both values, so no background paint is made.
        if ((defaults & 0x40) != 0) {
            corners = null;
        }
        if ((defaults & 0x80) != 0) {
            color = null;
        }
        this.content = content;
        this.topOffset = top;
        this.width = width;
        this.height = height;
        this.contentOffsetY = 0;
        this.bottomInset = 0;
        this.cornerRadius = corners;
        this.enabled = true;

        // 创建背景 Paint
        if (corners == null || color == null) {
            backgroundPaint = null;
        } else {
            backgroundPaint = new Paint();
            backgroundPaint.setStyle(Paint.Style.FILL);
            backgroundPaint.setColor(color);
        }
    }

    /**
     * 绘制内容
     */
    @Override
    public void draw(Canvas canvas) {
        if (!enabled) {
            return;
        }

        // Restored in finally so the clip and translations do not leak to the band drawn
        // afterwards, or to the caller, even if content.draw throws.
        int checkpoint = canvas.save();
        try {
            // 1. 应用裁剪区域
            canvas.clipRect(0.0f, 0.0f, this.width, height - bottomInset);

            // 2. 应用偏移（平移到负偏移位置，再根据contentOffsetY调整）
            canvas.translate(0, -topOffset);
            // The net shift is contentOffsetY minus topOffset. With top 20 and offset 5, the
            // content is drawn 15 px higher.
            canvas.translate(0, contentOffsetY);

            // 3. 绘制内容
            content.draw(canvas);
        } finally {
            // 恢复画布状态
            canvas.restoreToCount(checkpoint);
        }

        // 绘制底部圆角背景
        if (backgroundPaint != null) {
            // Runs after the restore, so the band is not clipped. It is centered on the window's
            // bottom edge: height 100, inset 10 and radius 8 give a rectangle from y 82 to 98.
            // cornerRadius is never null here, because the paint exists only when it was given.
            canvas.drawRoundRect(0.0f, height - bottomInset - (cornerRadius != null ? cornerRadius.intValue() : 0.0f), width, height - bottomInset + (cornerRadius != null ? cornerRadius.intValue() : 0.0f), cornerRadius != null ? cornerRadius.intValue() : 0.0f, cornerRadius != null ? cornerRadius.intValue() : 0.0f, backgroundPaint);
        }
    }

    /**
     * 无透明度变化
     */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * 无颜色过滤器
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * 半透明格式
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
