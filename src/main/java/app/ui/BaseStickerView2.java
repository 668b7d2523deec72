/*
 * Abstract frame layout base for interactive sticker views. It keeps the layer config it was built
 * with, the struct bound to it, the raw screen point of the last touch-down and an optional
 * tooltip popup. Touch handling records the down point before FrameLayout processes the event. A
 * configuration change only dismisses the tooltip. Lifecycle hooks are empty defaults for
 * subclasses to override.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

public abstract class BaseStickerView2<T extends StickerModel> extends FrameLayout implements ConfigChangeListener3, StickerViewHandler2Impl<T> {
    public final StickerLayerConfig interactContainerCommonParam;
    public PointF lastDownPoint;
    public InteractStickerStruct struct;
    public Popup2 tuxActionTooltip;

    @Override
    public void destroy() {
    }

    @Override
    public void pause() {
    }

    @Override
    public final void resume() {
        pause();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void onConfigurationChanged(Activity activity, Configuration configuration) {
        // A tooltip left open across a rotation or resize would stay anchored to stale
        // coordinates, so it is dismissed.
        Popup2 popup2 = this.tuxActionTooltip;
        if (popup2 != null) {
            popup2.dismiss();
        }
    }

    public final StickerLayerConfig getInteractStickerContainerCommonParam() {
        return this.interactContainerCommonParam;
    }

    public final PointF getLastDownPoint() {
        return this.lastDownPoint;
    }

    public final void setLastDownPoint(PointF pointF) {
        this.lastDownPoint = pointF;
    }

    public final InteractStickerStruct getStruct() {
        return this.struct;
    }

    public final void setStruct(InteractStickerStruct interactStickerStruct) {
        this.struct = interactStickerStruct;
    }

    public final Popup2 getTuxActionTooltip() {
        return this.tuxActionTooltip;
    }

    public final void setTuxActionTooltip(Popup2 popup2) {
        this.tuxActionTooltip = popup2;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN. Raw coordinates are screen-relative, not view-relative. The
        // event still goes to the superclass afterwards.
        if (motionEvent != null && motionEvent.getAction() == 0) {
            this.lastDownPoint = new PointF(motionEvent.getRawX(), motionEvent.getRawY());
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void bindStruct(InteractStickerStruct interactStickerStruct, StickerModel stickerModel) {
        this.struct = interactStickerStruct;
    }

    public BaseStickerView2(int i, Context context, AttributeSet attributeSet, StickerLayerConfig stickerLayerConfig) {
        super(context, attributeSet, i);
        this.interactContainerCommonParam = stickerLayerConfig;
        // The down point starts at (0,0) and the struct starts as a fresh instance, so neither
        // getter returns null until a setter stores null.
        this.lastDownPoint = new PointF(0.0f, 0.0f);
        this.struct = new InteractStickerStruct();
    }

    // Bit 2 of the mask drops the attribute set, bit 4 the style attribute.
    public BaseStickerView2(int i, int i2, Context context, AttributeSet attributeSet) {
        this((i2 & 4) != 0 ? 0 : i, context, (i2 & 2) != 0 ? null : attributeSet, null);
    }

    public BaseStickerView2(Context context, AttributeSet attributeSet) {
        // Mask 12 has bit 4 set and bit 2 clear, so 12 & 4 gives a style of 0 and 12 & 2 == 0
        // keeps the attribute set. The layer config is always null on this path.
        this(0, 12, context, attributeSet);
    }
}
