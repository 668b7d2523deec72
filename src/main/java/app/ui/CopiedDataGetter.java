/*
 * Bound no-argument function reference to the fragment's copiedDataGetter: invoke takes the
 * fragment held as receiver, reads its page data and passes that data's fusionBlockList to
 * SearchCardBuilder.buildCopiedData, returning the resulting String.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.SearchPovCardLandingPageFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CopiedDataGetter extends FunctionReferenceBase implements Function0 {
    public CopiedDataGetter(SearchPovCardLandingPageFragment searchPovCardLandingPageFragment) {
        super(0, searchPovCardLandingPageFragment, SearchPovCardLandingPageFragment.class, "copiedDataGetter", "copiedDataGetter()Ljava/lang/String;", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final SearchPovCardLandingPageFragment searchPovCardLandingPageFragment = (SearchPovCardLandingPageFragment) this.receiver;
        List list = null;
        SearchMixFeedData pageData = searchPovCardLandingPageFragment.getPageData();
        // With no page data, buildCopiedData receives null rather than an empty list.
        if (pageData != null) {
            list = pageData.fusionBlockList;
        }
        return SearchCardBuilder.buildCopiedData(list);
    }
}
