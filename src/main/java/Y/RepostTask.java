/*
 * Implements a Consumer2 for live-repost callbacks: type 0 handles a reposters query response and
 * type 1 a repost strategy-check response. Type 0 stores the reposter list on the LiveRepostVM and
 * in its shared static cache, then always updates the repost state. Type 1 invokes a callback only
 * when the strategy check allows the action, and otherwise logs the denial.
 */
package Y;

import X.Consumer2;
import X.Logger20;
import X.StringBuilderUtils;
import X.TraceSection;

import com.bytedance.android.live.network.response.BaseResponse;
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.LiveRepostVM;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

import webcast.api.room.StrategyCheckData;
import webcast.api.room.StrategyData;
import webcast.api.room.WebcastRoomRepostRepostersResponse;

public class RepostTask implements Consumer2 {

    public final int type;
    public Object first;
    public String second;
    public Object third;

    /**
     * Type 0 needs first as a LiveRepostVM, third as a LiveRoomStruct and second as the cache key
     * suffix. Type 1 reuses the same slots for a Function1 callback, a StrategyData and the action
     * type string.
     */
    public RepostTask(Object liveRepostVm, Object liveRoom, String startRequestTime, int type) {
        this.type = type;
        this.first = liveRepostVm;
        this.third = liveRoom;
        this.second = startRequestTime;
    }

    @Override
    public final void accept(Object obj) {
        // Types other than 0 and 1 do nothing.
        switch (this.type) {
            case 0: {
                onRepostersLoaded(this, obj);
                break;
            }
            case 1: {
                onStrategyChecked(this, obj);
                break;
            }
        }
    }

    public static final void onRepostersLoaded(RepostTask self, Object  obj) {
        TraceSection.begin("LiveRepostVM@a28.queryReposters$1$1");
        WebcastRoomRepostRepostersResponse response = (WebcastRoomRepostRepostersResponse) obj;
        WebcastRoomRepostRepostersResponse.Data data = response.data;
        List reposter = null;
        // The VM field and the cache each get a separate CopyOnWriteArrayList copy, so a change to
        // one does not affect the other or the response list.
        if (data != null && (reposter = data.reposters) != null) {
            LiveRepostVM vm = (LiveRepostVM) self.first;
            LiveRoomStruct struct = (LiveRoomStruct) self.third;
            vm.reposters = new CopyOnWriteArrayList(reposter);
            // cache key is "<room id>_<second>"
            LiveRepostVM.reposterCache.put(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(struct.id).append('_').append(self.second)), new CopyOnWriteArrayList(reposter));
        }
        // Runs whether or not reposters were present, so a null data or list still updates the
        // state.
        LiveRepostVM.updateRepostState((LiveRepostVM) self.first, null, Boolean.TRUE, 1);
        TraceSection.end("LiveRepostVM@a28.queryReposters$1$1");
    }

    public static final void onStrategyChecked(RepostTask task, Object obj) {
        TraceSection.begin("LiveRepostManager@c2f7.requestStrategyCheck$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        StrategyCheckData data = ((StrategyCheckData) baseResponse.data);
        // Only decision 1 allows the action. For example, null data logs "strategyCheck deny
        // actionType=<second> decision=0 detail=null" and never calls the callback.
        if (data != null && data.decision == 1) {
            Function1 callback = (Function1) task.first;
            callback.invoke((StrategyData) task.third);
        } else {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("strategyCheck deny actionType=");
            sb.append(task.second);
            sb.append(" decision=");
            long decision = 0L;
            decision = data == null ? decision : data.decision;
            sb.append(decision);
            sb.append(" detail=");
            sb.append(data == null ? null : data.detail);
            String message = StringBuilderUtils.build(sb);
            Logger20.log("LiveRepostManager", message);
        }
        TraceSection.end("LiveRepostManager@c2f7.requestStrategyCheck$1");
        return;
    }
}
