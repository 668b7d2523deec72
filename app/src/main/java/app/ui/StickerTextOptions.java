/*
 * Mutable holder of display options for sticker text cells; callers set fields after construction,
 * and the builders copy them into view constructors by position.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public class StickerTextOptions {
    public boolean autoSize;
    public boolean boldOnSelection;
    public boolean circle;
    public boolean clickable;
    public final Context context;
    public boolean fillBackground;
    public int iconColor;
    public int iconCount;
    public int iconEndMargin;
    public int iconStartMargin;
    public int imageSize;
    public int imageSizeOverride;
    public int maxLines;
    public int maxSelectedIndex;
    public int orientation;
    public int paddingBottom;
    public int paddingEnd;
    public int paddingStart;
    public int paddingTop;
    public int cornerRadiusDp;
    public boolean focusable;
    public boolean showCursor;
    public boolean showIcon;
    public int strokeColor;
    public boolean singleLine;
    public int textColor;
    public int textGravity;
    public int textSize;

    public StickerTextOptions(Context context) {
        this.context = context;
        // -1 is a sentinel: the builders shown replace it with imageSize, so by default the second
        // image size equals imageSize.
        this.imageSizeOverride = -1;
        this.fillBackground = true;
        this.cornerRadiusDp = 4;
        this.textColor = R.color.zk;
        this.showCursor = true;
        this.boldOnSelection = true;
        this.showIcon = true;
        this.iconCount = 2;
        this.iconColor = R.color.zk;
        this.strokeColor = R.color.zc;
        // Same -1 sentinel; StickerViewFactory3 substitutes imageSize while this is still -1.
        this.maxSelectedIndex = -1;
    }
}
