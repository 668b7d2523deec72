/*
 * Reports a touch-down on one item of a list adapter to that adapter's item listener, passing the
 * item's index. The listener holds the adapter as target and the index fixed at construction.
 * taskType 0 treats target as a PdpItemAdapter and type 1 as a SkuSpecAdapter. Every handler
 * returns false, so the view still processes the touch and its clicks.
 */
package Y;

import X.PdpItemAdapter;
import X.PdpItemListener;
import X.SkuSpecAdapter;
import X.SkuSpecListener;

import android.view.MotionEvent;
import android.view.View;

public class IndexedTouchListener implements View.OnTouchListener {
    public final int taskType;
    public Object target;
    public int index;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.taskType) {
            case 0:
                return onPdpItemTouch(this, view, motionEvent);
            case 1:
                return onSkuSpecTouch(this, view, motionEvent);
            default:
                return false;
        }
    }

    /**
     * Argument order is adapter, item index, then taskType.
     */
    public IndexedTouchListener(Object obj, int i, int i2) {
        this.taskType = i2;
        this.target = obj;
        this.index = i;
    }

    /**
     * Acts only on ACTION_DOWN (0), and only when the adapter's itemListener is non-null;
     * otherwise nothing is called.
     */
    public static final boolean onPdpItemTouch(IndexedTouchListener indexedTouchListener, View view, MotionEvent motionEvent) {
        PdpItemListener listener;
        if (motionEvent.getAction() == 0 && (listener = ((PdpItemAdapter) indexedTouchListener.target).itemListener) != null) {
            PdpItemAdapter pdpItemAdapter = (PdpItemAdapter) indexedTouchListener.target;
            int i = indexedTouchListener.index;
            pdpItemAdapter.getItem(i);
            listener.onItemInserted(i);
        }
        return false;
    }

    /**
     * On ACTION_DOWN with a listener set, selects the item with false as the second argument, then
     * notifies the listener. Without a listener the selection is skipped too.
     */
    public static final boolean onSkuSpecTouch(IndexedTouchListener indexedTouchListener, View view, MotionEvent motionEvent) {
        SkuSpecListener listener;
        if (motionEvent.getAction() == 0 && (listener = ((SkuSpecAdapter) indexedTouchListener.target).itemListener) != null) {
            ((SkuSpecAdapter) indexedTouchListener.target).selectItem(indexedTouchListener.index, false);
            listener.onItemInserted(indexedTouchListener.index);
        }
        return false;
    }
}
