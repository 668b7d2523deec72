/*
 * Page source for the image list that hands refresh and load-more work to coroutines on the IO
 * dispatcher. Both methods return at once, and the launched coroutine gets the fragment and the
 * caller's continuation.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateTabFragment;

/**
 * 图片列表加载监听器
 */
public final class ImageListLoadListener extends BasePageSource {

    public final TakoImageCreateTabFragment fragment;

    public ImageListLoadListener(ListConfig3 listConfig, TakoImageCreateTabFragment takoImageCreateTabFragment) {
        super(listConfig);
        this.fragment = takoImageCreateTabFragment;
    }

    @Override
    public final void onRefresh(Continuation continuation) {
        // Launching in the fragment's lifecycle scope ties the refresh work to the fragment's
        // lifetime.
        CoroutineLauncher6.launch$default(LifecycleOwnerKt.getLifecycleScope(this.fragment), CoroutineDispatchers.ioDispatcher, null, new RefreshCoroutine2(this.fragment, continuation, null), 2);
    }

    @Override
    public final void onLoadMore(Continuation continuation, Object obj) {
        // The load-more key must be a CategoryCursor; any other type throws ClassCastException
        // before anything is launched.
        CategoryCursor categoryCursor = (CategoryCursor)obj;

        CoroutineLauncher6.launch$default(LifecycleOwnerKt.getLifecycleScope(this.fragment), CoroutineDispatchers.ioDispatcher, null, new LoadMoreCoroutine3(this.fragment, categoryCursor, continuation, null), 2);
    }
}
