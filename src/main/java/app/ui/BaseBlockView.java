/*
 * Base frame layout for one panel block. It holds the block's data and a card listener, installs a
 * click listener on itself at construction, and leaves bind for subclasses to fill the views.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.click2.MultiClickListener2;

import skylight.BlockInfo;

/**
 * Base block of the skylight panel.
 */
public abstract class BaseBlockView<BLOCK_INFO extends BlockInfo> extends FrameLayout {

    public BLOCK_INFO blockInfo;

    public CardListener2 callback;

    public BaseBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Installed once in the constructor, before blockInfo or callback have been set.
        ViewUtils5.setClickListener(new MultiClickListener2(this, 29, 42, 42), this);
    }

    public final BLOCK_INFO getBlockInfo() {
        return blockInfo;
    }

    public final void setBlockInfo(BLOCK_INFO value) {
        blockInfo = value;
    }

    public CardListener2 getCallback() {
        return callback;
    }

    public void setCallback(CardListener2 value) {
        callback = value;
    }

    /**
     * Does nothing by default; subclasses override it to push the block's data into their views.
     */
    public void bind(BLOCK_INFO info) {
    }

    /**
     * Returns the block itself, since it is already the view to add to a layout.
     */
    public View getAndroidView() {
        return this;
    }
}
