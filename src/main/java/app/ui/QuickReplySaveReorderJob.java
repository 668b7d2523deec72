/*
 * Coroutine body that finishes a quick reply reorder. After cancelling the fragment's pending
 * work, a true flag saves the list's current order: the items are unwrapped into their replies,
 * stored for the page's uid, pushed into the panel view model's quickReplies, and the reply
 * ability is refreshed. A false flag shows the error dialog and rebuilds the list from the view
 * model's replies value, discarding the displayed order. invoke builds a fresh instance and runs
 * it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.replies.data.IMQuickReplyManagePageConfig;
import com.ss.android.ugc.aweme.im.b2c.replies.ui.IMQuickReplyManageFragment;
import com.ss.android.ugc.aweme.im.b2c.replies.vm.BusinessQuickReplyPanelVM;
import com.ss.android.ugc.aweme.im.b2c.replies.vm.IIMBusinessQuickReplyAbility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.b2c.replies.ui.IMQuickReplyManageFragment$handleSaveReOrder$1$1$1", f = "IMQuickReplyManageFragment.kt", l = {}, m = "invokeSuspend")
public final class QuickReplySaveReorderJob extends SuspendBlock implements Function2 {
    public final IMQuickReplyManageFragment fragment;
    public final boolean isEditMode;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMQuickReplyManageFragment@b31d.handleSaveReOrder$1$1$1");
        SuspendIntrinsics.getCoroutineSuspended();

        // A failed prior result is rethrown here, so neither branch runs and the trace begun above
        // is never ended.
        ResultUtils.throwOnFailure(obj);
        // Runs before either branch, so both the save path and the rollback start with the
        // fragment's pending work cancelled.
        fragment.cancelPendingWork();

        // The flag comes from the constructor, not from the fragment, so it reflects the value at
        // the time the job was created.
        if (isEditMode) {
            IMQuickReplyManagePageConfig pageConfig = fragment.pageConfig;
            if (pageConfig != null) {
                String str = pageConfig.uid;
                // If the page config, uid or list view is missing, nothing is saved and no error
                // is shown either.
                if (str != null) {
                    QuickReplyListView quickReplyListView = fragment.quickReplyListView;
                    if (quickReplyListView != null) {
                        BusinessQuickReplyPanelVM businessQuickReplyPanelVM = fragment.getQuickReplyPanelVM2();
                        List<IMQuickReplyItem> data = quickReplyListView.getData();
                        // The mapToList result is used only as the ArrayList's initial capacity;
                        // the loop below fills the list in the view's item order.
                        ArrayList arrayList = new ArrayList<>(CollectionUtils.mapToList(data, 10));
                        Iterator<IMQuickReplyItem> it = data.iterator();
                        while (it.hasNext()) {
                            arrayList.add(it.next().quickReply);
                        }
                        // The same list instance is saved and then set on the view model, so the
                        // stored order and the displayed order match.
                        QuickReplyStore.saveQuickReplies(str, arrayList);
                        businessQuickReplyPanelVM.quickReplies.setValue(arrayList);
                        IIMBusinessQuickReplyAbility quickReplyAbility = (IIMBusinessQuickReplyAbility) fragment.quickReplyAbility.getValue();
                        if (quickReplyAbility != null) {
                            // The refresh runs only when the ability resolves to a non-null value;
                            // the save and view model update have already happened either way.
                            quickReplyAbility.refresh();
                        }
                    }
                }
            }
        } else {
            fragment.showErrorDialog();
            QuickReplyListView quickReplyListView2 = fragment.quickReplyListView;
            if (quickReplyListView2 != null) {
                // Replaces the displayed items with the view model's replies, converted back to
                // panel items, undoing the unsaved reorder.
                quickReplyListView2.setData(fragment.toPanelItems((List) fragment.getQuickReplyPanelVM2().replies.getValue()));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMQuickReplyManageFragment@b31d.handleSaveReOrder$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance on the given continuation and runs it with Unit as the
        // prior result.
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public QuickReplySaveReorderJob(IMQuickReplyManageFragment iMQuickReplyManageFragment, boolean z, CoroutineContinuation<? super QuickReplySaveReorderJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.fragment = iMQuickReplyManageFragment;
        this.isEditMode = z;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new QuickReplySaveReorderJob(this.fragment, this.isEditMode, (CoroutineContinuation) continuation);
    }
}
