/*
 * Reports whether any TextView directly inside the group has an ellipsized last line. It scans the
 * children from last to first and returns at the first hit. Children without a layout yet, and any
 * thrown error, count as not ellipsized.
 */
package app.ui;

import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class EllipsisUtils {
	/**
	 * 检查 ViewGroup 内的 TextView 最后一行是否出现省略
	 */
	public static boolean hasEllipsizedText(ViewGroup group) {
		try {
			// 从后向前遍历子控件
			for (int i = group.getChildCount() - 1; -1 < i; i--) {
				View view = group.getChildAt(i);

				// 检查当前控件是否为 TextView
				if (view instanceof TextView) {
					TextView textView = (TextView) view;
					try {
						Layout layout = textView.getLayout();
						if (layout != null) {
							int lineCount = layout.getLineCount();
							if (lineCount > 0) {
								// Only the final line of each TextView is inspected; ellipsis on
								// earlier lines is not seen here.
								int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
								if (ellipsisCount > 0) {
									return true; // 找到省略的文本
								}
							}
						}
					} catch (Throwable e) {
						// 忽略异常（例如布局未完成时）
					}
				}
			}
		} catch (Throwable e) {
			// 忽略异常
		}
		return false;
	}
}
