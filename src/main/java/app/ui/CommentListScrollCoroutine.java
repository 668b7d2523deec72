/*
 * Collapses the post-mode comment panel's nested header and scrolls its comment list so the item
 * at index 1 sits at the top. The item is offset by 65 dp when the list holds three or more items.
 * The body runs once without suspending. It reads the header component and the RecyclerView from
 * the fragment and skips each step whose view is absent. invoke and create pair the same fragment
 * and item list with a new completion for each run.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV3;
import com.ss.android.ugc.aweme.ui.view.PostModeNestHeaderComponent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

/**
 * 帖子模式评论面板：收起嵌套头部并将列表滚动到第二项
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV3$observe$2$1$1$1", f = "PostModeCommentListFragmentV3.kt", l = {}, m = "invokeSuspend")
public final class CommentListScrollCoroutine extends SuspendLambda implements Function2 {

    public final PostModeCommentListFragmentV3 fragment;

    // Snapshot of list items given at launch. Only its size is read, to choose the scroll offset.
    public final List<DiffItem> items;

    public CommentListScrollCoroutine(PostModeCommentListFragmentV3 fragment, List<? extends DiffItem> items, Continuation<? super CommentListScrollCoroutine> completion) {
        super(2, completion);
        this.fragment = fragment;
        this.items = (List<DiffItem>) items;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("PostModeCommentListFragmentV3@35e7.observe$2$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        PostModeNestHeaderComponent headerComponent = this.fragment.nestHeaderComponent;
        // A null header component is skipped, and scrolling still happens.
        if (headerComponent != null) {
            headerComponent.updateVisibility(false);
        }

        // Offset rule: with 0 to 2 items it stays 0, so item 1 lands flush with the top. With 3 or
        // more it becomes 65 dp converted to pixels and rounded to an int.
        int offset = 0;
        if (this.items.size() >= 3) {
            offset = DimenUtils3.roundToInt(DpConverter.dpToPx(BoxingUtils.boxInt(65)));
        }

        RecyclerView recyclerView = this.fragment.commentList;
        // Ends as null when the fragment has no comment list. The instanceof test below then
        // fails, so no scroll is made.
        RecyclerView.LayoutManager layoutManager;
        if (recyclerView != null) {
            layoutManager = recyclerView.getLayoutManager();
        } else {
            layoutManager = null;
        }

        // Other layout manager types are left alone, because scrollToPositionWithOffset exists
        // only on LinearLayoutManager.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(1, offset);
        }

        Unit unit = Unit.INSTANCE;
        TraceSection.end("PostModeCommentListFragmentV3@35e7.observe$2$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BaseContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The same fragment and list references are handed to the new instance; nothing is copied.
        return (Continuation<Unit>) (Continuation) new CommentListScrollCoroutine(this.fragment, this.items, (Continuation) completion);
    }

}
