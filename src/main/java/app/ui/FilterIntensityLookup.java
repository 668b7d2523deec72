/*
 * Looks up a filter's intensity by asking the composer engine, reached through a
 * HorizontalSlideHelper, for the value stored under that filter's folder.
 */
package app.ui;

import composer.ComposerRef;

import com.ss.android.ugc.aweme.filter.FilterBean;

import slide.HorizontalSlideHelper;

public final class FilterIntensityLookup implements FilterParams2 {
	public final HorizontalSlideHelper source;

	public FilterIntensityLookup(HorizontalSlideHelper horizontalSlideHelper) {
		this.source = horizontalSlideHelper;
	}

	@Override
	public final float resolveIntensity(FilterBean filterBean) {
		HorizontalSlideHelper horizontalSlideHelper = this.source;
		// The helper is read at call time, so linkHelper must already be non-null whenever this
		// runs.
		return ((ComposerRef) (horizontalSlideHelper.linkHelper == null ? null : horizontalSlideHelper.linkHelper).composerHolder).engine.getIntensity(filterBean.getFilterFolder());
	}
}
