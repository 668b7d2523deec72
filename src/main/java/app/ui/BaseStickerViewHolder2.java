/*
 * Abstract RecyclerView holder for sticker option cells: subclasses implement bind for a
 * TextLayoutOptions and may override getState, while the base stores the index listener and shared
 * pixel sizes.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseStickerViewHolder2 extends RecyclerView.ViewHolder {
    
    public final OnIndexSelectedListener listener;
    
    public final TextLayoutOptions state;
    
    /**
     * Converted to pixels once at class load: 54dp and 72dp cell heights and a 36dp icon.
     */
    public static final int SMALL_HEIGHT = DimensionUtils2.toPx(DpConverter2.dp(54));
    public static final int LARGE_HEIGHT = DimensionUtils2.toPx(DpConverter2.dp(72));
    public static final int ICON_SIZE = DimensionUtils2.toPx(DpConverter2.dp(36));
    
    public TextLayoutOptions getState() {
        return state;
    }
    
    public abstract void bind(TextLayoutOptions options);
    
    public BaseStickerViewHolder2(FrameLayout frameLayout, OnIndexSelectedListener onIndexSelectedListener) {
        super(frameLayout);
        listener = onIndexSelectedListener;
        state = new TextLayoutOptions(0, 0, 0, false, 0, 0, 0, 2047);
    }
}
