/*
 * Keeps the recommended block words and their selection state, pushing each change to a
 * BlockWordListener and logging an analytics event for it. setRecommendWords installs a new list,
 * toggleWord flips one entry's selection, and selectedCount counts the selected entries.
 * submitBlockWords sends the selected words as a JSON array to BlockWordApi.addBlockWord on the
 * schedulers set by IoMainSchedulerTransformer. Every event gets the data channel's logs and the
 * selectionChanged flag through BlockWordUtils.setAdminType.
 */
package app.ui;

import Y.ActionConsumer4;

import com.bytedance.android.live.broadcast.api.blockword.BlockWordApi;
import com.bytedance.android.live.broadcast.api.blockword.model.BlockWordRecommend;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BlockWordViewModel {
    public final BlockWordApi api;
    public final BlockWordListener listener;
    public final DataChannel channel;
    /**
     * Starts empty and is sent unchanged as the first argument of addBlockWord.
     */
    public String keywordInput;
    public long roomId;
    /**
     * Null until setRecommendWords runs. While it is null, toggleWord returns early and the other
     * methods treat it as empty.
     */
    public List<BlockWordRecommend> recommendList;
    public boolean selectionChanged;

    public BlockWordViewModel(BlockWordListener listener, DataChannel channel) {
        this.listener = listener;
        this.channel = channel;
        this.api = LiveServiceHub.getService(BlockWordApi.class);
        this.keywordInput = "";
    }

    public final void toggleWord(int position) {
        List<BlockWordRecommend> list = this.recommendList;
        if (list == null)
            return;
        // The entry is mutated in place, so the listener receives the same list instance with the
        // flag flipped.
        ListProtector.get(list, position).selected = !ListProtector.get(list, position).selected;
        this.recommendList = list;
        this.listener.updateRecommendList(list);
        BlockWordRecommend blockWordRecommend = ListProtector.get(list, position);
        if (blockWordRecommend == null)
            return;
        EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent("quick_add_select_keyword");
        eventLogBuilder.setDataChannelLogs(this.channel);
        eventLogBuilder.putValue(blockWordRecommend.content, "word");
        // The action reflects the state after the flip: an entry that was unselected logs select.
        String str2 = blockWordRecommend.selected ? "select" : "deselect";
        eventLogBuilder.putValue(str2, "action");
        boolean bool = this.selectionChanged;
        BlockWordUtils.setAdminType(eventLogBuilder, bool);
        eventLogBuilder.send();
    }

    public final void submitBlockWords() {
        Gson gson = OutreachGsonHolder.gson;
        ArrayList<String> arrayList1 = new ArrayList();
        ArrayList<String> arrayList2 = new ArrayList();
        List<BlockWordRecommend> list = this.recommendList;
        if (list != null) {
            Iterator<BlockWordRecommend> iterator = list.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    BlockWordRecommend blockWordRecommend = iterator.next();
                    // Every entry goes into the suggested list, and selected ones also go into the
                    // selected list. For a selected, b unselected and c selected, this gives [a,
                    // c] and [a, b, c], with num_words 2.
                    if (blockWordRecommend.selected)
                        arrayList1.add(blockWordRecommend.content);
                    arrayList2.add(blockWordRecommend.content);
                    continue;
                }
                break;
            }
        }
        String str1 = "quick_add_add_keyword";
        EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent(str1);
        eventLogBuilder.setDataChannelLogs(this.channel);
        int i = arrayList1.size();
        eventLogBuilder.putValue(i, "num_words");
        eventLogBuilder.putValue(arrayList2.toString(), "suggested_words");
        String str2 = arrayList1.toString();
        eventLogBuilder.putValue(str2, "selected_words");
        boolean bool = this.selectionChanged;
        BlockWordUtils.setAdminType(eventLogBuilder, bool);
        eventLogBuilder.send();
        // Gson encodes the selected words as a JSON string array, such as ["a","c"], which is
        // passed as the third argument. The fourth argument is 1 for an admin channel and 0
        // otherwise.
        String s = GsonProtectorUtils.toJson(gson, arrayList1);
        this.api.addBlockWord(this.keywordInput, this.roomId, s, (BlockWordUtils.isAdminChannel(this.channel) ? 1 : 0))
                .compose(new IoMainSchedulerTransformer<>())
                .subscribe(new ActionConsumer4(this, 52), new ActionConsumer4(this, 53));
    }

    /**
     * Returns 0 for a null list; for the a, b, c example above it returns 2.
     */
    public final int selectedCount() {
        List<BlockWordRecommend> list = this.recommendList;
        int i = 0;
        if (list != null) {
            Iterator<BlockWordRecommend> iterator = list.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    BlockWordRecommend blockWordRecommend = iterator.next();
                    if (blockWordRecommend.selected)
                        i++;
                    continue;
                }
                break;
            }
        }
        return i;
    }

    public final void setRecommendWords(List<String> words) {
        ArrayList<BlockWordRecommend> recommends = new ArrayList<>();
        for (String word : words) {
            // Each word becomes a BlockWordRecommend built with true and the word; a null words
            // list throws NullPointerException in this loop.
            recommends.add(new BlockWordRecommend(true, word));
        }
        this.recommendList = recommends;
        this.listener.updateRecommendList(recommends);
        ArrayList<String> suggestedWords = new ArrayList<>();
        // The list was just assigned, so the suggested words equal the input. With words x and y,
        // the event logs num_words 2 and [x, y].
        List<BlockWordRecommend> list = this.recommendList;
        if (list != null) {
            for (BlockWordRecommend blockWordRecommend : list) {
                suggestedWords.add(blockWordRecommend.content);
            }
        }
        EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent("quick_add_suggest_keyword");
        eventLogBuilder.setDataChannelLogs(this.channel);
        eventLogBuilder.putValue(suggestedWords.size(), "num_words");
        eventLogBuilder.putValue(suggestedWords.toString(), "suggested_words");
        boolean bool = this.selectionChanged;
        BlockWordUtils.setAdminType(eventLogBuilder, bool);
        eventLogBuilder.send();
    }
}
