/*
 * Contract for a card view that is bound to an Aweme plus tracking strings, exposes listeners for
 * card close and star selection, and can reset its star.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PoiStarCardView {

	void bindData(
			Aweme aweme, String enterFrom, String categoryName, String eventType, String logPb);

	void observeCardClose(Function0<Unit> function0);

	void observeStarSelected(Function0<Unit> function0);

	void resetStar();
}
