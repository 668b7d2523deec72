/*
 * Applies one page-load result to a list view model's state. It takes the loaded items from the
 * result, lets the view model merge them with the current items, then runs either the success
 * reducer or the failure reducer. It pushes the result with newState and then calls the optional
 * completion callback. PageSuccess and PagedResult both count as loaded data, but only PagedResult
 * passes a cursor and payload to the reducer. PageFailure passes its error to the failure reducer,
 * and a LoadFailure or an unknown result throws.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemSingleListViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLoadResultHandler extends FunctionLambda implements Function1 {
   public final LoadResult6 $source;
   public final AssemSingleListViewModel this$0;
   public final LoadType $loadType;
   /**
    * $reducer is called as (state, cursor, payload) for both success types; $failureReducer is
    * called as (state, error).
    */
   public final ThreeArgCallback $reducer;
   public final Function2 $failureReducer;
   public final Function0<Unit> $onComplete;

   public ListLoadResultHandler(LoadResult6 source, AssemSingleListViewModel viewModel, LoadType loadType, ThreeArgCallback reducer, Function2 failureReducer, Function0 onComplete) {
      super(1);
      this.$source = source;
      this.this$0 = viewModel;
      this.$loadType = loadType;
      this.$reducer = reducer;
      this.$failureReducer = failureReducer;
      this.$onComplete = onComplete;
   }

   @Override
   public final Object invoke(Object state) {
      ListStateHolder3 holder = (ListStateHolder3)state;
      List loadedItems;
      // Only the two success types carry items; PageFailure and every other result supply an empty
      // list, and the merge below still runs with it.
      if (this.$source instanceof PageSuccess) {
         loadedItems = ((PageSuccess)this.$source).items;
      } else if (this.$source instanceof PagedResult) {
         loadedItems = ((PagedResult)this.$source).items;
      } else {
         loadedItems = ImmutableEmptyList.INSTANCE;
      }

      List currentItems = holder.getListState().listItemState;
      AssemListState listState = holder.getListState();
      AssemSingleListViewModel viewModel = this.this$0;
      LoadType loadType = this.$loadType;
      // A null current list is treated as empty, so the merge never receives null for the existing
      // items.
      if (currentItems == null) {
         currentItems = ImmutableEmptyList.INSTANCE;
      }

      // If onLoadPageAddData returns null, the existing list state is kept unchanged; otherwise
      // the merged items replace the item list in a copy of the state.
      List mergedItems = viewModel.onLoadPageAddData(loadType, currentItems, loadedItems);
      if (mergedItems != null) {
         // Copying gives the stored state its own list, separate from the list that
         // onLoadPageAddData returned.
         ArrayList copiedItems = new ArrayList();
         copiedItems.addAll(mergedItems);
         listState = AssemListState.copy$default(
            holder.getListState(), null, null, null, copiedItems, 7
         );
      }

      AssemSingleListViewModel target = this.this$0;
      LoadResult6 source = this.$source;
      boolean isSuccess = source instanceof PageSuccess;
      boolean isCancelled = false;
      Object payload = null;
      AssemListState newState;
      // For PageSuccess the reducer gets no cursor and no payload.
      if (isSuccess) {
         newState = (AssemListState)this.$reducer.invoke(listState, null, null);
      } else if (source instanceof PagedResult) {
         ThreeArgCallback reducer = this.$reducer;
         Object cursor = ((PagedResult)this.$source).cursor;
         if (cursor == null) {
            cursor = null;
         }

         PagedResult pagedResult = (PagedResult)this.$source;
         Object pagePayload = pagedResult.payload;
         // The payload stays null unless the page carries one.
         if (pagePayload != null) {
            payload = pagePayload;
         }

         // For example, a PagedResult with cursor 20 and no payload calls reducer(listState, 20,
         // null).
         newState = (AssemListState)reducer.invoke(listState, cursor, payload);
      } else {
         // A LoadFailure reaching this point is treated as a cancelled request and throws
         // IllegalStateException; any other unknown result type throws NoWhenBranchException.
         if (!(source instanceof PageFailure)) {
            if (source instanceof LoadFailure) {
               isCancelled = true;
            }

            if (!isCancelled) {
               throw new NoWhenBranchException();
            }

            throw new IllegalStateException(
               "A cancelled Page request should not reach here"
            );
         }

         // The failure reducer gets a state whose items were merged with an empty list, together
         // with the page's error.
         newState = (AssemListState)this.$failureReducer.invoke(listState, ((PageFailure)this.$source).error);
      }

      // onComplete runs only after newState has been called, and it is skipped when null.
      target.newState(newState);
      Function0<Unit> onComplete = this.$onComplete;
      if (onComplete != null) {
         onComplete.invoke();
      }

      return Unit.INSTANCE;
   }
}
