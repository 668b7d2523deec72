/*
 * Resolves a filter's intensity from the composer engine behind a HorizontalSlideHelper, keyed by
 * the filter's folder.
 */
package app.ui;

import composer.ComposerRef;

import com.ss.android.ugc.aweme.filter.FilterBean;

import slide.HorizontalSlideHelper;

public final class FilterIntensityResolver2 implements FilterParams2 {
	public final HorizontalSlideHelper source;

	public FilterIntensityResolver2(HorizontalSlideHelper horizontalSlideHelper) {
		this.source = horizontalSlideHelper;
	}

	@Override
	public final float resolveIntensity(FilterBean filterBean) {
		HorizontalSlideHelper horizontalSlideHelper = this.source;
		// The engine is reached anew through linkHelper on each call, so linkHelper must be
		// non-null whenever intensity is requested.
		return ((ComposerRef) (horizontalSlideHelper.linkHelper == null ? null : horizontalSlideHelper.linkHelper).composerHolder).engine.getIntensity(filterBean.getFilterFolder());
	}
}
