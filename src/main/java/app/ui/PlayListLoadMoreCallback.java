/*
 * Consumes one page of mix list results, merges it into the view holder's state, and resumes a
 * waiting continuation with the items to show. New mixes are added to viewHolder.mixes. When the
 * stored response keeps its list in an ArrayList, they are also added to that list, together with
 * the new cursor and hasMore. When the user is logged in and the last visible position is below
 * collapsedCount, the page may be cut and a show-all item added. SuccessResult6 carries the
 * response for further paging, while SuccessResult5 carries only the items.
 */
package app.ui;

import com.ss.android.ugc.aweme.mix.model.MixListResponse;
import com.ss.android.ugc.aweme.mix.model.MixStruct;

import java.util.ArrayList;
import java.util.List;

public final class PlayListLoadMoreCallback<T> implements Consumer2 {
    public final Continuation<ApiResult<MixListResponse>> continuation;

    public final MixListViewHolder viewHolder;

    public PlayListLoadMoreCallback(MixListViewHolder viewHolderFiled, Continuation<? super ApiResult<MixListResponse>> continuation) {
        this.viewHolder = viewHolderFiled;
        this.continuation = (Continuation<ApiResult<MixListResponse>>) continuation;
    }

    @Override
    public final void accept(Object result) {
        TraceLogger.begin("PlayListViewHolder@2393.profileScenarioLoadMore$result$1");
        MixListResponse response = (MixListResponse) result;
        List<MixStruct> resListMixList = null;
        // A null response or a null mix list skips the merge, but items are still built from
        // getMixList, which is null for a null response.
        if (response != null
            && (resListMixList = response.getMixList()) != null) {
            MixListViewHolder viewHolder = this.viewHolder;
            viewHolder.mixes.addAll(resListMixList);
            MixListResponse response1 = viewHolder.response;
            List<MixStruct> resList =
                response1 != null ? response1.getMixList() : null;
            // The stored list is appended to only when it is an ArrayList, as the cast below needs
            // one; cursor and hasMore are updated only in that case too.
            if (resList instanceof ArrayList) {
                MixListResponse response2 = viewHolder.response;
                List<MixStruct> resList2 =
                    response2 != null ? response2.getMixList() : null;
                ((ArrayList) resList2).addAll(resListMixList);
                MixListResponse response2_2 = viewHolder.response;
                if (response2_2 != null) {
                    response2_2.setCursor(response.getCursor());
                }
                MixListResponse response3 = viewHolder.response;
                if (response3 != null) {
                    response3.setHasMore(response.getHasMore());
                }
            }
        }

        List itemsFinal =
            this.viewHolder.buildItems(
            response != null ? response.getMixList() : null);
        if (LoginStateChecker.isLoggedIn()) {

            int lastVisiblePosition =
                this.viewHolder.recyclerView.getState().getLastVisiblePosition();
            // Example: collapsedCount 10 and last visible position 6 give diffCount 4. A page of 9
            // items is cut to its first 4 and a show-all item is added, making 5. A page of 3
            // items has fewer than 4, so it is passed on whole.
            if (lastVisiblePosition < this.viewHolder.collapsedCount) {

                int diffCount =
                    this.viewHolder.collapsedCount - this.viewHolder.recyclerView.getState().getLastVisiblePosition();
                ArrayList items = (ArrayList) itemsFinal;
                if (diffCount > items.size()) {

                    // A page within the limit that is empty, or that has no further pages, gives
                    // SuccessResult5. Otherwise SuccessResult6 hands the response on for the next
                    // load.
                    if (itemsFinal.isEmpty() || !response.getHasMore()) {

                        ApiResult apiResultVar8 = new SuccessResult5(itemsFinal);
                        Result2.constructor_impl(apiResultVar8);
                        this.continuation.resumeWith(apiResultVar8);
                        // Item decorations are invalidated after each resume so that they are
                        // recomputed for the new items.
                        this.viewHolder.recyclerView.invalidateItemDecorations();
                        TraceLogger.end("PlayListViewHolder@2393.profileScenarioLoadMore$result$1");
                        return;
                    }

                    ApiResult apiResultVar6 = new SuccessResult6(null, response, itemsFinal);
                    Result2.constructor_impl(apiResultVar6);
                    this.continuation.resumeWith(apiResultVar6);
                    this.viewHolder.recyclerView.invalidateItemDecorations();
                    TraceLogger.end("PlayListViewHolder@2393.profileScenarioLoadMore$result$1");
                    return;
                }
                // Clearing the subList view removes every item from index diffCount onward from
                // the backing list itself.
                items.subList(diffCount, items.size()).clear();

                MixListViewHolder viewHolderInstance = this.viewHolder;
                String eventType = viewHolderInstance.enterFrom;
                MixListResponse mixListResponse = viewHolderInstance.response;
                String sourcePageId = viewHolderInstance.sourcePageId;
                String sourceEntry = viewHolderInstance.sourceEntry;
                PlayListShowAllItem assemblyVar3 = new PlayListShowAllItem(
                    mixListResponse, sourcePageId, sourceEntry, eventType);
                // The show-all item takes the whole stored response and the holder's source page,
                // source entry and enter-from values.
                items.add(assemblyVar3);

                ApiResult apiResultVar7 = new SuccessResult5(itemsFinal);
                Result2.constructor_impl(apiResultVar7);
                this.continuation.resumeWith(apiResultVar7);
                this.viewHolder.recyclerView.invalidateItemDecorations();
                TraceLogger.end("PlayListViewHolder@2393.profileScenarioLoadMore$result$1");
                return;
            }
        }
        ArrayList items = (ArrayList) itemsFinal;
        // When logged out, or when collapsedCount is already reached, the page is returned
        // untrimmed. A non-empty page with more to come gives SuccessResult6; anything else gives
        // SuccessResult5.
        if (!items.isEmpty() && response.getHasMore()) {

            ApiResult apiResultVarFi = new SuccessResult6(null, response, itemsFinal);
            Result2.constructor_impl(apiResultVarFi);
            this.continuation.resumeWith(apiResultVarFi);
        } else {

            ApiResult apiResultVarFe = new SuccessResult5(itemsFinal);
            Result2.constructor_impl(apiResultVarFe);
            this.continuation.resumeWith(apiResultVarFe);
        }

        this.viewHolder.recyclerView.invalidateItemDecorations();
        TraceLogger.end("PlayListViewHolder@2393.profileScenarioLoadMore$result$1");
    }
}
