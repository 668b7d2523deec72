/*
 * Draws a list of image drawables side by side and sizes itself to fit them. onMeasure derives the
 * content size from each item's left, width and height. drawStack places each drawable at its
 * item's left, mirrored in right-to-left layouts, and centers it vertically. It draws from the
 * last item to the first, so earlier items end up on top. onDraw passes any runtime failure to a
 * bitmap crash checker before rethrowing it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import java.util.List;

public final class ImageStackView3 extends TagDrawableView<IconDrawableItem> {

    public ImageStackView3(Context context) {
        super(context);
    }

    /**
     * 按列表倒序叠放绘制图标
     */
    public void drawStack(Canvas canvas) {
        super.onDraw(canvas);
        int drawableCount = getMultiDraweeHolder().LJFF();
        List<IconDrawableItem> imageInfoList = getImageInfoList();
        final boolean isRtl = DisplayUtils3.isRtl();
        // Drawing is skipped when the holder count from LJFF() differs from the list size, because
        // the same index is used for both the holder and the list.
        if (imageInfoList == null || drawableCount != imageInfoList.size()) {
            return;
        }
        for (int index = drawableCount - 1; index > -1; index--) {
            Drawable drawable = getMultiDraweeHolder().LIZJ(index).LIZLLL();
            if (drawable == null) {
                continue;
            }
            int drawableWidth = ListProtector.get(imageInfoList, index).width;
            int drawableHeight = ListProtector.get(imageInfoList, index).height;
            IconDrawableItem iconDrawable = ListProtector.get(imageInfoList, index);
            int left = iconDrawable.left;
            // Taller drawables are capped at the view height, and top = (height − drawableHeight)
            // / 2 centers each one vertically.
            if (drawableHeight > getHeight()) {
                drawableHeight = getHeight();
            }
            if (isRtl) {
                // Mirrors the horizontal position: view width 200, left 20 and drawable width 40
                // give a left of 140.
                int offset = getWidth() - left - drawableWidth;
                left = offset;
            }
            int top = (getHeight() - drawableHeight) / 2;
            drawable.setBounds(left, top, drawableWidth + left, drawableHeight + top);
            drawable.setAlpha(ListProtector.get(imageInfoList, index).alpha);
            drawable.draw(canvas);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            drawStack(canvas);
        } catch (RuntimeException exception) {
            BitmapCrashChecker.doCheck(exception, this);
            throw exception;
        }
    }

    /**
     * 计算总体尺寸：没有绘制处理则原样处理
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        List<IconDrawableItem> imageInfoList = getImageInfoList();
        if (imageInfoList == null || imageInfoList.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int maxWidth = 0;
        int maxHeight = 0;

        for (IconDrawableItem info : imageInfoList) {
            // Content width is the farthest right edge and height is the tallest item; items at
            // left 0 and left 30, each 40 wide, need a width of 70.
            maxWidth = Math.max(maxWidth, info.left + info.width);
            maxHeight = Math.max(maxHeight, info.height);
        }

        int specModeW = View.MeasureSpec.getMode(widthMeasureSpec);
        int measureWidth = 0;
        // AT_MOST takes the smaller of content and limit, EXACTLY takes the spec size, and
        // UNSPECIFIED takes the content size; height follows the same rule.
        switch (specModeW) {
            case View.MeasureSpec.AT_MOST:
                measureWidth = Math.min(maxWidth, View.MeasureSpec.getSize(widthMeasureSpec));
                break;
            case View.MeasureSpec.EXACTLY:
                measureWidth = View.MeasureSpec.getSize(widthMeasureSpec);
                break;
            case View.MeasureSpec.UNSPECIFIED:
                measureWidth = maxWidth;
                break;
        }

        int specModeH = View.MeasureSpec.getMode(heightMeasureSpec);
        int measureHeight = 0;
        switch (specModeH) {
            case View.MeasureSpec.AT_MOST:
                measureHeight = Math.min(maxHeight, View.MeasureSpec.getSize(heightMeasureSpec));
                break;
            case View.MeasureSpec.EXACTLY:
                measureHeight = View.MeasureSpec.getSize(heightMeasureSpec);
                break;
            case View.MeasureSpec.UNSPECIFIED:
                measureHeight = maxHeight;
                break;
        }

        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clear(this);
    }
}
