/*
 * Waits for the next layout pass of a link text view, records its measured width and then runs the
 * link sticker text fitting.
 */
package app.ui;

import Y.ARunnableS5S0310000_8;

import android.view.ViewTreeObserver;

public final class LinkTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	public final LinkDisplayTextView view;

	public final LinkDisplayTextView displayTextView;
	/**
	 * This holder is shared with the caller, which sees the width written here.
	 */
	public final IntHolder layoutWidth;
	public final IntHolder ellipsisRef;

	public final boolean fitText;

	public LinkTextLayoutListener(LinkDisplayTextView view, LinkDisplayTextView displayTextView, IntHolder layoutWidth, IntHolder ellipsisRef, boolean fitText)
	{
		this.view = view;
		this.layoutWidth = layoutWidth;
		this.displayTextView = displayTextView;
		this.ellipsisRef = ellipsisRef;
		this.fitText = fitText;
	}

	@Override 
	public final void onGlobalLayout()
	{
		// It removes itself before doing any work, so it acts on one layout pass only and does not
		// rerun when the fitting causes another layout.
		ViewUtils5.removeOnGlobalLayoutListener(view.getViewTreeObserver(), this);
		// The measured width is valid now because a layout pass has just completed.
		layoutWidth.element = view.getMeasuredWidth();

		StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("new layoutWidth ").append(layoutWidth.element).append(" displayTextView.isTextEllipsized() ").append(displayTextView.isTextEllipsized(displayTextView.textLayoutInfo)));

		// The fitting reads the width stored above, together with the shared ellipsis holder and
		// the fitText flag.
		ARunnableS5S0310000_8.fitLinkStickerText(displayTextView, view, ellipsisRef, layoutWidth, fitText);
	}
}
