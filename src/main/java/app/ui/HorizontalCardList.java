/*
 * A list view that always reports it can scroll horizontally, whatever the direction. Every
 * constructor ends in the three-argument one, which sets the edge-effect factory, applies the
 * shared card-list theme config and adds an attach-state listener.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class HorizontalCardList extends PowerList {
    @Override
    public final boolean canScrollHorizontally(int direction) {
        return true;
    }

    public HorizontalCardList(Context context) {
        // Mask 6 has the value-2 bit set, so the attribute set stays null.
        this(context, null, 6, 0);
    }

    public HorizontalCardList(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setEdgeEffectFactory(new ListEdgeEffectFactory(this));
        ViewBinder9.apply(this, (ThemeConfig2) ComponentRegistry10.cardListConfig.getValue());
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    public HorizontalCardList(Context context, AttributeSet attributeSet) {
        // Mask 4 has the value-2 bit clear, so the given attribute set is kept.
        this(context, attributeSet, 4, 0);
    }

    // Bit 2 of the mask drops the given attribute set
    public HorizontalCardList(Context context, AttributeSet attributeSet, int mask, int unused) {
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }
}
