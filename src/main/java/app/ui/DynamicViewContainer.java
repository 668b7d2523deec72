/*
 * FrameLayout acting as its own RenderView that hands out child views by id, creating missing ones
 * through a ViewFactory5, and restacks listed children only when they are out of order.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public final class DynamicViewContainer extends FrameLayout implements RenderView {
    public final Context context;

    public DynamicViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final View obtainChildView(int viewId, int index, ViewFactory5 viewFactory) {
        int count = this.getChildCount();
        if (0 <= count) {
            int i = 0;

            while(true) {
                View child = this.getChildAt(i);
                if (child != null && child.getId() == viewId) {
                    return child;
                }

                if (i == count) {
                    break;
                }

                ++i;
            }
        }

        // No match: build the view, give it viewId so later calls find it, and insert it at index
        // filling the container (-1 is MATCH_PARENT); index must be -1 or within 0 to the child
        // count for addView.
        View it = viewFactory.create(this.context);
        it.setId(viewId);
        this.addView(it, index, new LayoutParams(-1, -1));
        ConnectionState4 cn = ConnectionProvider.getCurrentState();
        // While ConnectionProvider reports offline, each newly created view also gets a small
        // translucent label added after it, so the label draws on top in the bottom end corner.
        if (cn!=null&& cn.isOffline()) {
            ScalableTextView tv = new ScalableTextView(context,null);
            tv.setId(View.generateViewId());
            tv.setText("render version: 1");
            ViewUtils.setAlpha(tv,0.2f);
            tv.setTextColor(Color.WHITE);
            tv.setBackgroundColor(Color.RED);
            tv.setTextSize(DisplayUtils.spToPx(8.0f));

            // 生成一个布局管理参数。
            FrameLayout.LayoutParams p =new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            p.gravity = Gravity.BOTTOM | Gravity.END;

            //在frame布局中的位置
            int margin = (int)DisplayUtils.spToPx(16.0f);
            p.setMargins(margin, margin, margin, margin);

            ViewUtils.setLayoutParams(tv,p);
            this.addView(tv);
        }
        return it;
    }

    @Override
    public final void ensureChildOrder(List<Integer> childId) {
        if (childId.size() <= 1) {
            return;
        }
        // minIndex holds the highest child index seen so far; ids with no matching child yield -1
        // and are skipped.
        int minIndex = -1;

        for (Number element : childId) {
            int currIndex = this.indexOfChild(this.findViewById(element.intValue()));
            if (currIndex == -1) {
                continue;
            }

            if (currIndex > minIndex) {
                minIndex = currIndex;
                continue;
            }

            // 顺序不对时，按列表顺序依次置顶
            for (Number other : childId) {
                View itx = this.findViewById(other.intValue());
                if (itx != null) {
                    // bringChildToFront moves a child to the last index, so after the loop the
                    // listed children sit at the end in list order, the last id on top; e.g. ids
                    // [A, B] with A at index 1 and B at index 0 end as ..., A, B.
                    this.bringChildToFront(itx);
                }
            }
            return;
        }
    }
}
