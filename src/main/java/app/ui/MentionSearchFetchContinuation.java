/*
 * Continuation for the view model's suspending fetchSearchData. Each resume stores the result,
 * flags the label and calls fetchSearchData again with itself, so the fetch continues from its
 * saved step. The response field is a slot this continuation carries between resumes.
 */
package app.ui;

import com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionSearchViewModel;
import com.ss.android.ugc.aweme.search.model.SearchUserSugResponse;

public final class MentionSearchFetchContinuation extends ContinuationImpl {
    public int label;
    /**
     * Holds a search response across a suspension point of the fetch.
     */
    public SearchUserSugResponse response;
    public Object result;
    public final VideoCaptionMentionSearchViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VideoCaptionMentionSearchViewModel@1e86.fetchSearchData$1");
        // Stored first, because the re-entered fetchSearchData takes the resumed value from this
        // field.
        this.result = obj;
        // The sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        // Resumes the fetch; the return value is either the final result or the suspension marker.
        obj = this.viewModel.fetchSearchData(false, null, this);
        TraceLogger.end("VideoCaptionMentionSearchViewModel@1e86.fetchSearchData$1");
        return obj;
    }

    public MentionSearchFetchContinuation(VideoCaptionMentionSearchViewModel videoCaptionMentionSearchViewModel, Continuation continuation) {
        this.viewModel = videoCaptionMentionSearchViewModel;
        super(continuation);
    }
}
