/*
 * FrameLayout that keeps panel views keyed by integer panel type in a SparseArray, tracks the
 * current and previous panel type and holds a change listener; its accessors only store and return
 * these values, so callers must keep them up to date.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

public class PanelLayout extends FrameLayout {
    /**
     * Starts at -1 until a caller sets a panel type; prevPanelType also starts at -1.
     */
    public int curPanelType;
    public OnPanelChangeListener onPanelChangeListener;
    public final SparseArray<View> panelViewArrayMap;
    public int prevPanelType;

    public PanelLayout(Context context, AttributeSet attributeSet) {
        // Delegates with a default style attribute of 0, so both constructors run the same field
        // setup.
        this(context, attributeSet, 0);
    }

    public final int getCurPanelType() {
        return this.curPanelType;
    }

    public final OnPanelChangeListener getOnPanelChangeListener() {
        return this.onPanelChangeListener;
    }

    public final SparseArray<View> getPanelViewArrayMap() {
        return this.panelViewArrayMap;
    }

    public final int getPrevPanelType() {
        return this.prevPanelType;
    }

    public final void setCurPanelType(int i) {
        this.curPanelType = i;
    }

    public final void setOnPanelChangeListener(OnPanelChangeListener onPanelChangeListener) {
        this.onPanelChangeListener = onPanelChangeListener;
    }

    public final void setPrevPanelType(int i) {
        this.prevPanelType = i;
    }

    public PanelLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.panelViewArrayMap = new SparseArray<>();
        this.curPanelType = -1;
        this.prevPanelType = -1;
    }
}
