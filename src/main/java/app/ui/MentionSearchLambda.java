/*
 * Reducer that puts a local mention search result into VideoCaptionMentionSearchState. The
 * constructor captures the items, paging flags, count and timings, and invoke builds a
 * LocalSearchResult from them and copies the state with it.
 */
package app.ui;

import com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionSearchViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MentionSearchLambda extends Lambda implements Function1 {
    public final int count;
    public final boolean isLoadingMore;
    public final boolean isPreviousFinished;
    public final List items;
    /**
     * Timing values go into the result unchanged.
     */
    public final float matchingDuration;
    public final VideoCaptionMentionSearchViewModel viewModel;
    public final float totalDuration;

    public MentionSearchLambda(VideoCaptionMentionSearchViewModel videoCaptionMentionSearchViewModel, List list, boolean z, int i, boolean z2, float f, float f2) {
        this.viewModel = videoCaptionMentionSearchViewModel;
        this.items = list;
        this.isPreviousFinished = z;
        this.count = i;
        this.isLoadingMore = z2;
        this.matchingDuration = f;
        this.totalDuration = f2;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The keyword is read from the view model when invoke runs, not when this object is built.
        // Mask 3 makes copy keep the state's first two values and replace only the third, the
        // local result.
        return VideoCaptionMentionSearchState.copy$default((VideoCaptionMentionSearchState) obj, null, null, new LocalSearchResult(this.viewModel.keyword, this.items, this.isPreviousFinished, this.count, this.isLoadingMore, this.matchingDuration, this.totalDuration), 3);
    }
}
