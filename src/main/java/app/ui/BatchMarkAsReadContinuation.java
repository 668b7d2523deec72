/*
 * Coroutine body that marks the selected message-request rows as read. It asks the view model for
 * the selected ids; if none, it only resets the selection. Otherwise it schedules a delayed
 * main-thread task, tells the list view to mark those ids read, and reports a click event labelled
 * read_all or read_selected with the selection size. Each return path closes the trace section it
 * opened.
 */
package app.ui;

import lambda.MessageRequestListRunnable;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestListVM;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestListVM$batchMarkAsRead$1",
   f = "MessageRequestListVM.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BatchMarkAsReadContinuation extends SuspendLambda implements Function2 {
   // View model that supplies the selection, list view and reporting fields.
   public final MessageRequestListVM viewModel;
   // Caller's select-all flag, used for the id lookup and as the fallback read-all answer.
   public final boolean allSelected;

   public BatchMarkAsReadContinuation(MessageRequestListVM viewModel, boolean allSelected, Continuation<? super BatchMarkAsReadContinuation> continuation) {
      super(2, (Continuation)continuation);
      this.viewModel = viewModel;
      this.allSelected = allSelected;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>)(Continuation)(new BatchMarkAsReadContinuation(this.viewModel, this.allSelected, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Creates a new instance for this call and runs its body at once with Unit.
      return ((BatchMarkAsReadContinuation)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("MessageRequestListVM@32ae.batchMarkAsRead$1");
      // The suspended marker is fetched but not used: the body has no suspension points and always
      // finishes in one pass.
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the incoming result holds a failure, before any state is read.
      ResultKt.throwOnFailure(result);
      List<String> selectedIds = this.viewModel.getSelectedIds((MessageRequestPageState)this.viewModel.getState(), this.allSelected);
      // An empty selection resets the selection and ends early, so nothing is marked or reported.
      if (selectedIds.isEmpty()) {
         MessageRequestListVM.resetSelection(this.viewModel);
         Unit unit = Unit.INSTANCE;
         TraceSection.end("MessageRequestListVM@32ae.batchMarkAsRead$1");
         return unit;
      }

      // With select-all enabled, read-all is derived from the current selected items; otherwise
      // the caller's flag decides.
      boolean readAll;
      if (this.viewModel.selectAllEnabled) {
         readAll = MessageRequestListVM.isAllSelected(this.viewModel.getSelectedItems());
      } else {
         readAll = this.allSelected;
      }

      // Posts the view model task to the main looper 500 ms later, so it runs after the mark-read
      // call below has been issued.
      CommonUtils.postDelayed(500L, new BPEAHandler(Looper.getMainLooper()), new MessageRequestListRunnable(this.viewModel, "", 3));
      this.viewModel.getListView().markRead(selectedIds);
      String action;
      if (readAll) {
         action = "read_all";
      } else {
         action = "read_selected";
      }

      // Reports the count of ids, for example 3 selected rows give a count of 3, together with the
      // entry source, method and the chosen action label.
      AnalyticsTracker.INSTANCE
         .reportClick(selectedIds.size(), this.viewModel.getEnterFrom(), "direct_click", action, this.viewModel.getEnterMethod());
      Unit unit = Unit.INSTANCE;
      TraceSection.end("MessageRequestListVM@32ae.batchMarkAsRead$1");
      return unit;
   }
}
