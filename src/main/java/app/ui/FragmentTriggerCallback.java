/*
 * Reacts to the end of a keyboard transition on a search result fragment. It starts a search bar
 * icon guide coroutine in the fragment's lifecycle scope on the main dispatcher. It then queues
 * work on the icon view that requests replacement words and waiting words for the host search
 * page. The other keyboard callbacks are empty.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentNew;

public final class FragmentTriggerCallback implements KeyboardEventListener {
    public final SearchResultFragmentNew fragment;
    public final TuxIconView iconView;

    public FragmentTriggerCallback(SearchResultFragmentNew searchResultFragmentNew, TuxIconView tuxIconView) {
        this.fragment = searchResultFragmentNew;
        this.iconView = tuxIconView;
    }

    @Override
    public final void onEnd(KeyboardState state) {
        // Because the job runs in the fragment's LifecycleCoroutineScope, it is cancelled when the
        // fragment's lifecycle is destroyed.
        DirectoryConfig.launch$default(LifecycleOwnerKt.getLifecycleScope(this.fragment), CoroutineDispatchers.mainDispatcher, null, new SearchBarIconGuideJob(this.fragment, this.iconView, null), 2);
        TuxIconView view = this.iconView;
        final SearchResultFragmentNew fragment = this.fragment;
        try {
            // The runnable is handed to the icon view, not run inline, so both requests start
            // after onEnd returns. The call is wrapped in RunResult the way Kotlin runCatching
            // does, and its result is discarded.
            RunResult.constructor_impl(HandlerHook.viewPost(view, new Runnable() {
                public final void run() {
                    FragmentTriggerCallback callback = FragmentTriggerCallback.this;
                    SearchService searchService = SearchService.INSTANCE;
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(callback.fragment);
                    WarmWordsScope warmWordsScope = search_common.CoroutineScope.modLeft(SearchTypeKt.UNKNOWN_SEARCH_TYPE);
                    // The shared SearchModel is looked up by a key derived from
                    // UNKNOWN_SEARCH_TYPE and copied through create$default with a fresh
                    // WrappedMap, and the request then reads that copy.
                    SearchModel searchModel = SearchModel.Companion.create$default((SearchModel) ComposedKey.get().getModel(SearchModel.class, warmWordsScope), new WrappedMap(false));
                    searchModel.searchReplacewordModel.setAwemeId(ActivityController.INSTANCE.getUniqueId());
                    // The source label is built from the page type, so a page type of general
                    // gives host_search_page_general; the same label goes to the waiting word
                    // request below.
                    searchService.safRequestRepaceWord(fragment, scope, searchModel, true, "host_search_page_" + fragment.getPageType(), "list", "", "", SearchTypeKt.UNKNOWN_SEARCH_TYPE);
                    WaitingWordsModel waitingWordsModel = WaitingWordsModel.Companion.create(new WrappedMap(false), SearchTypeKt.UNKNOWN_SEARCH_TYPE);
                    waitingWordsModel.setAwemeId(ActivityController.INSTANCE.getUniqueId());
                    searchService.safRequestWaitingWord(fragment, scope, waitingWordsModel, true, "host_search_page_" + fragment.getPageType(), "list", "");
                }
            }));
        } catch (Throwable th) {
            // A failure thrown while posting is wrapped in ResultFailure and dropped, so onEnd
            // never throws from this step.
            RunResult.constructor_impl(new ResultFailure(th));
        }
    }

    @Override
    public final void onPrepare(KeyboardState state) {
    }

    @Override
    public final void onProgress(float progress) {
    }

    @Override
    public final void onStart(KeyboardState state) {
    }
}
