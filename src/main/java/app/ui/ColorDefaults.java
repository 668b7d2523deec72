/*
 * Returns one default color. On first use it parses a fixed hex string and caches the result in a
 * static field. If parsing throws, the color comes from ColorResolver by id and is not cached, so
 * the next call tries parsing again.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;

/**
 * 颜色默认值工具类
 * 提供带缓存的默认颜色值
 */
public final class ColorDefaults {
    public static Integer cachedColor;

    /**
     * 获取默认颜色
     * 优先使用缓存、其次解析默认颜色、解析失败时交给 ColorResolver
     * @return 默认颜色值
     */
    public static final int resolveDefaultColor(int colorId, Context context) {
        if (cachedColor != null) {
            return cachedColor.intValue();
        }
        try {
            int parsedColor = Color.parseColor("#66545454");
            cachedColor = Integer.valueOf(parsedColor);
            return parsedColor;
        } catch (Exception unused) {
            return ColorResolver.getColor(colorId, context);
        }
    }
}
