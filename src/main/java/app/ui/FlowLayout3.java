/*
 * Admits children only while their widths plus horizontal margins fit within the measured width,
 * keeping a running total in usedWidth. On every layout pass it hides children that overflow or
 * show an ellipsis. tryAddChild compares against getMeasuredWidth, so it needs a prior measure
 * pass, and removeAllViews resets the total so a fresh fill can start.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FlowLayout3 extends LinearLayout {

	public FlowLayout3(Context context, AttributeSet attributeSet) {
		super(context, attributeSet, 0);
	}

	/**
	 * Sum of widths plus left and right margins for the children accepted by tryAddChild; views
	 * added any other way are not counted.
	 */
	public int usedWidth;

	/**
	 * 尝试添加新的子控件
	 *
	 * @param textView 需要添加的文本视图
	 */
	public final boolean tryAddChild(AuthorTextView textView) {
		// 先测量
		int measureSpec = MeasureSpec.UNSPECIFIED;
		// MeasureSpec.UNSPECIFIED is 0, so this spec means size 0 with no limit and lets the child
		// take its natural size.
		textView.measure(measureSpec, measureSpec);

		// 计算控件所占宽度 (宽度 + 外边距)
		int childWidth = textView.getMeasuredWidth();
		ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
		int widthWithMargin = childWidth;

		if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
			if (params != null) {
				widthWithMargin = childWidth + params.leftMargin + params.rightMargin;
			}
		}

		// 检查是否还能放入当前行
		if (usedWidth + widthWithMargin <= getMeasuredWidth()) {
			usedWidth += widthWithMargin;

			addView(textView);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		int childCount = getChildCount();
		int currentWidth = 0;

		// Starts at index 1, so the first child is never shown or hidden here and its width is not
		// counted in currentWidth.
		for (int index = 1; index < childCount; index++) {
			// 获取子控件
			View child = getChildAt(index);

			// 计算子控件宽度（包含 margin）
			int childWidth = child.getWidth();
			ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
			int totalWidth = childWidth;

			if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
				if (params != null) {
					totalWidth = childWidth + params.leftMargin + params.rightMargin;
				}
			}

			// 检查是否超过布局宽度
			int requiredWidth = currentWidth + totalWidth;
			// An overflowing child is hidden without adding its width, so a narrower child after
			// it can still be shown.
			if (requiredWidth > getWidth()) {
				ViewUtils5.setVisibility(View.GONE, child);
				continue;
			}

			// 检查文本视图是否有任意一行被省略
			boolean ellipsized = false;
			if (child instanceof TextView) {
				TextView textView = (TextView) child;
				if (textView != null && textView.getLayout() != null) {
					int lineCount = textView.getLayout().getLineCount();
					for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
						if (textView.getLayout().getEllipsisCount(lineIndex) > 0) {
							ellipsized = true;
							break;
						}
					}
				}
			}
			// An ellipsized child is hidden and takes no width, so later children can use that
			// space.
			if (ellipsized) {
				ViewUtils5.setVisibility(View.GONE, child);
				continue;
			}

			// 可见子控件处理
			ViewUtils5.setVisibility(View.VISIBLE, child);
			currentWidth += totalWidth;
		}
	}

	@Override
	public final void removeAllViews() {
		super.removeAllViews();
		this.usedWidth = 0;
	}
}
