/*
 * Coroutine body that applies a pending inbox list change. It diffs the old vertical list against
 * the new one, and the horizontal lists only when both sides have items. Each diff goes to the
 * service's list observer, then onChangesDispatched is called. Last, it stores each non-empty new
 * list on the service and removes that list's pending marker. The boxes are read when the body
 * runs, and the bookkeeping at the end reads the new boxes again.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.widget.change.InboxListChangeMonitorService$handlerInternal$1", f = "InboxListChangeMonitorService.kt", l = {}, m = "invokeSuspend")
public final class InboxListChangeHandler extends SuspendLambda implements Function2 {
   public final InboxListChangeMonitorService service;
   // These ValueBox holders are shared with the caller, and their element is read when the body
   // runs, not when the object is built.
   public final ValueBox<List<ItemDiffable>> oldVerticalList;
   public final ValueBox<List<ItemDiffable>> newVerticalList;
   public final ValueBox<List<ItemDiffable>> oldHorizontalList;
   public final ValueBox<List<ItemDiffable>> newHorizontalList;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("InboxListChangeMonitorService@28c9.handlerInternal$1");
      CoroutineSingletons.getCoroutineSuspended();
      ResultUtils.throwOnFailure(result);
      InboxListChangeMonitorService monitorService = this.service;
      List<ItemDiffable> oldList = this.oldVerticalList.element;
      List<ItemDiffable> newList = this.newVerticalList.element;
      List<ItemDiffable> oldHorizontal = this.oldHorizontalList.element;
      List<ItemDiffable> newHorizontal = this.newHorizontalList.element;
      StringBuilderPool.release(StringBuilderPool.acquire().append("handle vertical list change, old size:").append(oldList.size())
            .append(", new size:").append(newList.size()));
      int diffMode = DiffSettings.mode;
      // The vertical pair is always diffed, even when one or both lists are empty.
      ListDiffResult verticalDiff = ListDiff.calculate(new InboxDiffCallback(oldList, newList), true);
      ListDiffResult horizontalDiff;
      // The horizontal list is only diffed when both old and new lists have items
      if (!oldHorizontal.isEmpty() && !newHorizontal.isEmpty()) {
         StringBuilderPool.release(StringBuilderPool.acquire().append("handle horizontal list change, old size:").append(oldHorizontal.size())
               .append(", new size:").append(newHorizontal.size()));
         horizontalDiff = ListDiff.calculate(new InboxDiffCallback(oldHorizontal, newHorizontal), true);
      } else {
         // A null here means one side was empty, so no horizontal diff, list update or callback
         // happens.
         horizontalDiff = null;
      }
      // The observer gets the old and new lists before the diff is dispatched, so both are in
      // place when the vertical update callback fires.
      monitorService.getListObserver().updateVerticalLists(oldList, newList);
      verticalDiff.dispatchUpdatesTo(monitorService.getListObserver().getVerticalUpdateCallback());
      if (horizontalDiff != null) {
         monitorService.getListObserver().updateHorizontalLists(oldHorizontal, newHorizontal);
         horizontalDiff.dispatchUpdatesTo(monitorService.getListObserver().getHorizontalUpdateCallback());
      }
      // Called once per run, after the vertical dispatch and after the horizontal one if there was
      // one.
      monitorService.getListObserver().onChangesDispatched();
      // An empty new vertical list leaves service.verticalList and the vertical_change marker as
      // they were, so that change stays pending.
      if (!this.newVerticalList.element.isEmpty()) {
         InboxListChangeMonitorService target = this.service;
         target.verticalList = this.newVerticalList.element;
         target.pendingChanges.remove("vertical_change");
      }
      // This check looks only at the new list. For example, with 0 old and 3 new horizontal items
      // nothing was diffed or dispatched, yet the 3-item list is stored here and horizontal_change
      // is removed.
      if (!this.newHorizontalList.element.isEmpty()) {
         InboxListChangeMonitorService target = this.service;
         target.horizontalList = this.newHorizontalList.element;
         target.pendingChanges.remove("horizontal_change");
      }
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("InboxListChangeMonitorService@28c9.handlerInternal$1");
      return unit;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // invoke always runs a fresh copy from create with Unit as the resume value.
      return ((InboxListChangeHandler)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public InboxListChangeHandler(InboxListChangeMonitorService service, ValueBox<List<ItemDiffable>> oldVerticalList, ValueBox<List<ItemDiffable>> newVerticalList, ValueBox<List<ItemDiffable>> oldHorizontalList, ValueBox<List<ItemDiffable>> newHorizontalList, Continuation<? super InboxListChangeHandler> completion) {
      super(2, (Continuation)completion);
      this.service = service;
      this.oldVerticalList = oldVerticalList;
      this.newVerticalList = newVerticalList;
      this.oldHorizontalList = oldHorizontalList;
      this.newHorizontalList = newHorizontalList;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)new InboxListChangeHandler(this.service, this.oldVerticalList, this.newVerticalList, this.oldHorizontalList, this.newHorizontalList, (Continuation)completion);
   }
}
