/*
 * Wraps TemplateTrendingPanelScene.clickTrending as a two-argument Kotlin function object bound to
 * one scene, so it can be passed where a Function2 of trending item and position is expected.
 */
package app.ui;

import X._18oj;

import com.ss.android.ugc.aweme.tools.mvtemplate.search.TemplateSearchTrendingItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClickTrendingReference2 extends _18oj implements Function2<TemplateSearchTrendingItem, Integer, Unit> {
	public ClickTrendingReference2(TemplateTrendingPanelScene receiver) {
		// The signature string must match clickTrending's parameters for the reference to describe
		// the right method.
		super(2, receiver, TemplateTrendingPanelScene.class, "clickTrending", "clickTrending(Lcom/ss/android/ugc/aweme/tools/mvtemplate/search/TemplateSearchTrendingItem;I)V", 0);
	}

	@Override
	public final Unit invoke(TemplateSearchTrendingItem item, Integer position) {
		((TemplateTrendingPanelScene) this.receiver).clickTrending(item, position.intValue());
		return Unit.INSTANCE;
	}
}
