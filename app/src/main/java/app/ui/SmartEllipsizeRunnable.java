/*
 * Acts only if the view's current layout has an ellipsized line. It then shortens the text one
 * character at a time, setting "prefix… · suffix" each time, until no line is ellipsized or, when
 * no layout exists, the measured text fits within two line widths. Finally it writes the chosen
 * truncation, or fallbackText if the full text fit. run wraps this in trace markers and rethrows
 * only errors the filter does not swallow.
 */
package app.ui;

import android.text.Layout;

import com.bytedance.tux.input.TuxTextView;

/**
 * 逐字缩短文本, 直到 "文本… · 后缀" 不再被省略
 */
public final class SmartEllipsizeRunnable implements Runnable {
	public final TuxTextView textView;
	public final String text;
	public final String suffix;
	public final String fallbackText;


	public SmartEllipsizeRunnable(TuxTextView textView,
								  String textToEllipsize,
								  String suffix,
								  String safeFallback) {
		this.textView = textView;
		this.text = textToEllipsize;
		this.suffix = suffix;
		this.fallbackText = safeFallback;
	}


	public final void ellipsizeText() {
		Layout layout = textView.getLayout();
		if (layout == null) {
			return;
		}

		int totalLineCount = layout.getLineCount();

		// 检测是否有省略行
		for (int lineIndex = 0; lineIndex < totalLineCount; lineIndex++) {
			if (layout.getEllipsisCount(lineIndex) > 0) {
				int availableWidth = textView.getWidth() - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
				// The search starts at full length with no ellipsis and walks down to 1. If
				// nothing fits, currentLength ends at 0 and truncatedBase keeps the one-character
				// prefix from the last attempt. Empty text skips the loop and writes fallbackText.
				int currentLength = text.length();
				String truncatedBase = text;

				// 逐字符缩减寻找最合适的长度
				search:
				for (; currentLength > 0; currentLength--) {
					truncatedBase = text.substring(0, currentLength);
					String textWithEllipsis = (currentLength < text.length()) ?
							StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(truncatedBase).append('…')) :
							truncatedBase;

					String finalText = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(textWithEllipsis).append(' ').append("·").append(' ').append(suffix));
					textView.setText(finalText);

					Layout newLayout = textView.getLayout();
					if (newLayout != null) {
						int lineCount = newLayout.getLineCount();
						for (int index = 0; index < lineCount; index++) {
							if (newLayout.getEllipsisCount(index) > 0) {
								// continue search moves on to the next shorter length; the break
								// below stops with currentLength as the chosen fit.
								continue search;
							}
						}
						break;
					}
					// 尚未布局时按两行宽度估算
					if (textView.getPaint().measureText(finalText) <= availableWidth * 2) {
						break;
					}
				}

				// 最终处理
				textView.setText(currentLength < text.length()
						? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(truncatedBase).append("… ").append("·").append(' ').append(suffix))
						: fallbackText);
				return;
			}
		}
	}

	@Override
	public final void run() {
		TraceLogger.begin("PoiCardView@aafa.setSmartEllipsizeText$1");
		try {
			ellipsizeText();
		} catch (Throwable non_fatal_exception) {
			if (!ExceptionFilter.shouldSwallow(non_fatal_exception))
				throw non_fatal_exception;
		}
		TraceLogger.end("PoiCardView@aafa.setSmartEllipsizeText$1");
	}
}
