/*
 * Handles one page of emote options. It stores the response data on the view model's source state.
 * If the page has data and the paging adapter has a list, it removes the loading row from the
 * holder's adapter, appends one option item per emote, and adds the loading row back while more
 * pages remain. It then reports the inserted range to the paging adapter. The completion callback
 * runs at the end whether or not the page had data.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.UserEmote;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.edit.vm.EmotePollEditVM;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.UserEmotePollOptionsResponse;

public final class EmotePollEditPageConsumer<T> implements Consumer2 {
    public final Function0<Unit> onComplete;
    public final EmotePollEditVM viewModel;

    public EmotePollEditPageConsumer(EmotePollEditVM emotePollEditVM, Function0<Unit> function0) {
        this.viewModel = emotePollEditVM;
        this.onComplete = function0;
    }

    @Override
    public void accept(Object obj) {
        TraceLogger.begin("EmotePollEditVM@dffb.loadNextPage$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        EmotePollState source = this.viewModel.getSource();
        if (source != null) {
            // Assigned even when data is null, so a page without data clears previously stored
            // options data.
            source.optionsData = (UserEmotePollOptionsResponse.Data) baseResponse.data;
        }
        UserEmotePollOptionsResponse.Data data = (UserEmotePollOptionsResponse.Data) baseResponse.data;
        if (data != null) {
            EmotePollEditVM emotePollEditVM = this.viewModel;
            // pagingState's list receives the new emote items, while the holder's optionAdapter is
            // the one whose list holds the loading row.
            EmotePollOptionAdapterBase emotePollOptionAdapterBase = emotePollEditVM.pagingState;
            if (emotePollOptionAdapterBase != null) {
                ArrayList<PollItem> items = emotePollOptionAdapterBase.items;
                if (items != null) {
                    EmotePollEditHolder emotePollEditHolder = (EmotePollEditHolder) emotePollEditVM.holderLazy.getValue();
                    EmotePollOptionAdapterBase emotePollOptionAdapterBase2 = emotePollEditHolder.optionAdapter;
                    if (emotePollOptionAdapterBase2 != null) {
                        ArrayList<PollItem> adapterItems = emotePollOptionAdapterBase2.items;
                        if (adapterItems != null) {
                            // Only an index above 0 triggers removal, so a loading row at position
                            // 0 stays, and an absent row (-1) is skipped.
                            int indexOf = adapterItems.indexOf(emotePollEditHolder.loadingItem);
                            if (indexOf > 0) {
                                ListProtector.remove(adapterItems, indexOf);
                                ViewHolderAdapter viewHolderAdapter = emotePollEditHolder.optionAdapter;
                                if (viewHolderAdapter != null) {
                                    viewHolderAdapter.notifyItemRemoved(indexOf);
                                }
                            }
                        }
                    }
                    // The count before appending marks where the inserted range starts.
                    int size = items.size();
                    // data.emotes must not be null here, since it is iterated directly.
                    for (UserEmote userEmote : data.emotes) {
                        items.add(new EmoteOptionItem(userEmote));
                    }
                    if (data.hasMore) {
                        EmotePollEditHolder emotePollEditHolder2 = (EmotePollEditHolder) emotePollEditVM.holderLazy.getValue();
                        EmotePollOptionAdapterBase emotePollOptionAdapterBase3 = emotePollEditHolder2.optionAdapter;
                        if (emotePollOptionAdapterBase3 != null) {
                            ArrayList<PollItem> adapterItems = emotePollOptionAdapterBase3.items;
                            if (adapterItems != null) {
                                // Added after the new emotes, so when both adapters share one list
                                // the loading row ends up last.
                                adapterItems.add(emotePollEditHolder2.loadingItem);
                            }
                        }
                    }
                    // Example with a shared list: 10 emotes plus the loading row drop to 10, then
                    // 5 emotes and the loading row bring it to 16, so i = 6 and the range (10, 6)
                    // is reported; with separate lists i = 5.
                    int i = items.size() - size;
                    // A page with no emotes and no more data gives i = 0, and no insert is
                    // reported.
                    if (i > 0) {
                        ViewHolderAdapter viewHolderAdapter2 = emotePollEditVM.pagingState;
                        if (viewHolderAdapter2 != null) {
                            viewHolderAdapter2.notifyItemRangeInserted(size, i);
                        }
                    }
                }
            }
        }
        // Runs after the list updates, including when data was null.
        this.onComplete.invoke();
        TraceLogger.end("EmotePollEditVM@dffb.loadNextPage$1");
    }
}
