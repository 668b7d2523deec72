/*
 * Mutable defaults for a shadow drawable. NoticeStyler overwrites every field except shape before
 * passing them to ShadowDrawable. spreadRadius starts as a parsed color.
 */
package app.ui;

import com.bytedance.mt.protector.impl.color.ColorProtector;

public final class ShadowConfig {
    public int spreadRadius = ColorProtector.parseColor("#4d000000");
    public int shadowColor = 12;
    public final int[] colors = new int[]{0};
    public int offsetX = 0;
    public final int shape = 1;
    public int blurRadius = 18;
    public int offsetY = 0;
}
