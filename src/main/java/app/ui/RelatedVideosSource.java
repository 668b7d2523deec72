/*
 * A single-method source that delivers related-video responses to a caller-supplied callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.RelatedVideosDataResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RelatedVideosSource {
    void observeRelatedVideos(Function1<? super RelatedVideosDataResponse, Unit> function1);
}
