/*
 * Fits nine behaviours behind one function interface, choosing among them by tag and taking each
 * one's context from target. Tags 3 and 4 start profile archive loads for the fragment in target,
 * mark that fragment's matching flag and return the Observable4 for the caller to use. Tags 1, 2,
 * 5 and 6 fold the incoming PropertyCombiner with a PropertyRef array bound in target. Tag 7
 * forwards to a wrapped Function1, and tag 8 merges a POI response into a view model's current
 * state. Tag 0 turns a sub-only video response into a page object and publishes a count as a side
 * effect.
 */
package Y;

import X.ResultMapper4;
import X.PoiResponseWrapper;
import X.Observable4;
import X.PropertyRef;
import X.PropertyCombiner;
import X.SubOnlyVideoCursor;
import X.SubOnlyVideoPage;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.models.NowArchiveResponse;
import com.ss.android.ugc.aweme.slash.data.SlashVm;
import com.ss.android.ugc.aweme.story.model.StoryArchDetailResponse;
import com.ss.android.ugc.aweme.video.model.SubOnlyVideoResponse;
import com.ss.android.ugc.aweme.video.model.SubOnlyVideoViewModel;
import com.ss.android.ugc.profile.business.now.ProfileNowApi;
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl;
import com.ss.android.ugc.profile.business.story.consumption.ProfileStoryApi;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class FunctionAdapter implements ResultMapper4 {
    public final int tag;
    public Object target;

    public static final Object loadNowArchive(final FunctionAdapter adapter, final Object input) {
        final AwemeListFragmentImpl fragment = (AwemeListFragmentImpl) adapter.target;
        // The input is ignored; the call always passes the fixed arguments 0L, 10L and 2.
        final Observable4<NowArchiveResponse> nowArchive = ProfileNowApi.API.fetchArchiveData(0L, 10L, 2);
        // The flag is set as soon as the request object is built, whether or not the returned
        // observable is ever subscribed.
        fragment.nowArchiveRequested.set(true);
        return nowArchive;
    }

    public static final Object invokeFunction(final FunctionAdapter adapter, final Object input) {
        final Function1 function1 = (Function1) adapter.target;
        // The result is whatever the wrapped function returns, null included.
        return function1.invoke(input);
    }

    public static final Object mergeSlashResponse(final FunctionAdapter adapter, final Object input) {
        final PoiResponseWrapper wrapper = (PoiResponseWrapper) input;
        final SlashVm slashVm = (SlashVm) adapter.target;
        // currentState is read at call time, so each merge builds on the view model's latest
        // state.
        return slashVm.mergeResponse(slashVm.currentState, wrapper);
    }

    public static final Object combineProperties(final FunctionAdapter adapter, final Object input) {
        // The combiner arrives through the stream, while the refs are bound when the adapter is
        // built.
        return PropertyCombiner.combine((PropertyCombiner) input, (PropertyRef[]) adapter.target);
    }

    public static final Object loadStoryArchive(final FunctionAdapter adapter, final Object input) {
        final AwemeListFragmentImpl fragment = (AwemeListFragmentImpl) adapter.target;
        final Observable4<StoryArchDetailResponse> storyArchDetail = ProfileStoryApi.API.getStoryArchDetail();
        fragment.storyArchiveRequested.set(true);
        return storyArchDetail;
    }

    public static final Object combinePropertyRefs(final FunctionAdapter adapter, final Object input) {
        return PropertyCombiner.combine((PropertyCombiner) input, (PropertyRef[]) adapter.target);
    }

    public static final Object combineWithRefs(final FunctionAdapter adapter, final Object input) {
        return PropertyCombiner.combine((PropertyCombiner) input, (PropertyRef[]) adapter.target);
    }

    public static final Object combineAll(final FunctionAdapter adapter, final Object input) {
        return PropertyCombiner.combine((PropertyCombiner) input, (PropertyRef[]) adapter.target);
    }

    public static final Object buildVideoPage(final FunctionAdapter adapter, final Object input) {
        final SubOnlyVideoResponse subOnlyVideoResponse = (SubOnlyVideoResponse) input;
        final MutableLiveData countLiveData = (MutableLiveData) ((SubOnlyVideoViewModel) adapter.target).countLiveData;
        final Integer creatorSovStatus = subOnlyVideoResponse.creatorSovStatus;
        // A null creatorSovStatus is posted as 0. postValue may be called from any thread and
        // delivers the value later on the main thread.
        countLiveData.postValue(creatorSovStatus != null ? creatorSovStatus.intValue() : 0);
        final List awemeList = subOnlyVideoResponse.awemeList;
        final SubOnlyVideoViewModel viewModel = (SubOnlyVideoViewModel) adapter.target;
        final boolean isFirstPage = viewModel.isFirstPage;
        final long userId = viewModel.userId;
        final String secUserId = viewModel.secUserId;
        final long minTime = subOnlyVideoResponse.minTime;
        final long maxTime = subOnlyVideoResponse.maxTime;
        final String cursorNext = subOnlyVideoResponse.cursorNext;
        // The cursor joins identity taken from the view model (user ids and the first-page flag)
        // with the response's time bounds and next-cursor string.
        final SubOnlyVideoCursor subOnlyVideoCursor = new SubOnlyVideoCursor(userId, minTime, maxTime, secUserId, cursorNext, isFirstPage);
        // The page keeps the raw status, which may be null, unlike the 0 posted to the count
        // above.
        final Integer creatorSovStatus2 = subOnlyVideoResponse.creatorSovStatus;
        final String emptyStateSubtitle = subOnlyVideoResponse.emptyStateSubtitle;
        final int hasMore = subOnlyVideoResponse.hasMore;
        return new SubOnlyVideoPage(awemeList, subOnlyVideoCursor, creatorSovStatus2, emptyStateSubtitle, hasMore);
    }

    public FunctionAdapter(final Object target, final int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o) {
        // Each tag must be paired with a target of the type its branch casts to; any other tag
        // yields null.
        switch (this.tag) {
            default: {
                return null;
            }
            case 0: {
                return buildVideoPage(this, o);
            }
            case 1: {
                return combineProperties(this, o);
            }
            case 2: {
                return combinePropertyRefs(this, o);
            }
            case 3: {
                return loadStoryArchive(this, o);
            }
            case 4: {
                return loadNowArchive(this, o);
            }
            case 5: {
                return combineWithRefs(this, o);
            }
            case 6: {
                return combineAll(this, o);
            }
            case 7: {
                return invokeFunction(this, o);
            }
            case 8: {
                return mergeSlashResponse(this, o);
            }
        }
    }
}
