/*
 * Horizontal RecyclerView that hosts the music-cutting strip. Its constructor builds its own
 * CutMusicWaveView, a header adapter and a horizontal LinearLayoutManager, and mirrors itself for
 * right-to-left locales. Touch down, up and cancel go to the registered CutMusicTouchCallback
 * before RecyclerView's own handling, so scrolling keeps working. Loop color, size params and the
 * max bar count are passed through to the wave view that the constructor sets.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CutMusicRecyclerView extends RecyclerView {
    public ScrollingCallback scrollingListener;
    public CutMusicWaveView cutMusicView;
    public CutMusicHeaderAdapter headerAdapter;
    /**
     * Set to true on the matching touch event; nothing in this class sets them back to false.
     */
    public boolean touchUp;
    public boolean touchDown;
    public CutMusicTouchCallback touchListener;
    public boolean haptic;
    /**
     * Only stored and returned through the accessors in this class.
     */
    public float scrollDx;

    /**
     * Returns the wave view built in the constructor, or null if setCutMusicView later replaced it
     * with null.
     */
    public final CutMusicWaveView getCutMusicView() {
        CutMusicWaveView cutMusicWaveView = this.cutMusicView;
        if (cutMusicWaveView != null) {
            return cutMusicWaveView;
        }
        return null;
    }

    /**
     * Delegates to the wave view: selected width divided by bar pitch, or 60 when that pitch is
     * zero.
     */
    public int getMaxCntOnScreen() {
        return getCutMusicView().getMaxCntOnScreen();
    }

    public final float getScrollDx() {
        return this.scrollDx;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        CutMusicTouchCallback cutMusicTouchCallback;
        // Action 1 is ACTION_UP, 0 is ACTION_DOWN and 3 is ACTION_CANCEL; a cancel sets no flag,
        // and moves and other actions reach only RecyclerView.
        if (motionEvent.getAction() == 1) {
            this.touchUp = true;
            CutMusicTouchCallback cutMusicTouchCallback2 = this.touchListener;
            if (cutMusicTouchCallback2 != null) {
                cutMusicTouchCallback2.onTouchUp();
            }
        } else if (motionEvent.getAction() == 0) {
            this.touchDown = true;
            CutMusicTouchCallback cutMusicTouchCallback3 = this.touchListener;
            if (cutMusicTouchCallback3 != null) {
                cutMusicTouchCallback3.onTouchDown();
            }
        } else if (motionEvent.getAction() == 3 && (cutMusicTouchCallback = this.touchListener) != null) {
            cutMusicTouchCallback.onCancel();
        }
        // Always delegated, so RecyclerView still handles drags and flings; the callbacks only
        // observe the gesture.
        return super.onTouchEvent(motionEvent);
    }

    public void setCutMusicTouchListener(CutMusicTouchCallback onTouchLinsenter) {
        this.touchListener = onTouchLinsenter;
    }

    public final void setCutMusicView(CutMusicWaveView cutMusicWaveView) {
        this.cutMusicView = cutMusicWaveView;
    }

    public void setHaptic(boolean haptic) {
        this.haptic = haptic;
    }

    /**
     * Changes only the loop bars' paint; played and normal bars keep their colors.
     */
    public void setLoopWaveColor(int i) {
        getCutMusicView().setLoopWaveColor(i);
    }

    public void setOnScrollingListener(ScrollingCallback onScrollingListener) {
        this.scrollingListener = onScrollingListener;
    }

    /**
     * Rebuilds the wave view's bar sizes from the params; see CutMusicWaveView.setParam.
     */
    public void setParam(CutMusicParams cutMusicParam) {
        getCutMusicView().setParam(cutMusicParam);
    }

    public final void setScrollDx(float f) {
        this.scrollDx = f;
    }

    public CutMusicRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CutMusicRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Lets items draw into the padding, so the strip scrolls through the padded edges.
        setClipToPadding(false);
        setCutMusicView(new CutMusicWaveView(context));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(0);
        // Reverse layout puts the first item on the right, and the scaleX of -1 below mirrors the
        // whole view, so in RTL the first item still appears on the left.
        linearLayoutManager.setReverseLayout(RtlUtils.isRtl(context));
        // Mirror the list horizontally for right-to-left layouts
        float f = RtlUtils.isRtl(context) ? -1.0f : 1.0f;
        ViewHooks.beforeSetScaleX(this);
        setScaleX(f);
        setLayoutManager(linearLayoutManager);
        // 2 is OVER_SCROLL_NEVER, so no edge glow is drawn at either end.
        setOverScrollMode(2);
        this.headerAdapter = new CutMusicHeaderAdapter(this);
        addOnScrollListener(new ScrollListenerDispatcher(this, 10));
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }
}
