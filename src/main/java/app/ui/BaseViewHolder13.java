/*
 * Base RecyclerView holder that stores the bound item and its adapter position, then hands binding
 * to hooks that subclasses override. bind() sets data and position before it calls onBindItem and
 * then onBindExtra, so both hooks can read those fields. The scroll, recycle and selection hooks
 * are empty defaults.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder13<DATA> extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public DATA data;
    public EffectLogger3 logger;
    /**
     * Stays -1 until bind() runs for the first time.
     */
    public int position = -1;

    public void bind(DATA data, DownloadState7 state, Integer errorCode, int type, int pos) {
        this.data = data;
        this.position = pos;
        onBindItem(type, data);
        onBindExtra(type, state, errorCode, data);
    }

    public void onBindItem(int type, Object data2) {
    }

    public void onBindExtra(int type, DownloadState7 state, Integer errorCode, Object data2) {
    }

    public void onScrollProgress(float progress, boolean isTouch) {
    }

    public void onRecycle() {
    }

    public void onSelectedChanged(boolean isSelected) {
    }

    public BaseViewHolder13(View itemView) {
        super(itemView);
    }
}
