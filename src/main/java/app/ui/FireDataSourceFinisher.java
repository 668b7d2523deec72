/*
 * Completion callback for a page's data source update job. It empties the page handle's helper
 * through clear7, drops prefetchJob, and passes the engine tag to ChatListRevampLog after building
 * a message with the page key and source. It then stops the fire_data_source_single_update timer
 * with the data map size as output_size. The argument it receives is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.core.chatlist.impl.engine.ChatListEngine;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FireDataSourceFinisher extends LambdaBase implements Function1 {

    public final String source;

    public final ChatListPageHandle pageHandle;

    public final ChatListEngine engine;

    public FireDataSourceFinisher(ChatListPageHandle pageHandle, ChatListEngine engine, String str) {
        super(1);
        this.pageHandle = pageHandle;
        this.engine = engine;
        this.source = str;
    }

    @Override
    public final Object invoke(Object o) {
        ChatListPageHandle handle = this.pageHandle;
        handle.getHelper().clear7();
        handle.prefetchJob = null;
        String str = this.engine.tag;
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("finishFireDataSourceSingleUpdateJob page=")
                .append(this.pageHandle.page.getKey()).append(", source=").append(this.source));
        ChatListRevampLog.logSource(str);
        ChatListPageHandle owner = this.pageHandle;
        ChatListPerfTracker perfTracker = owner.pageLifecycle;
        if (perfTracker != null) {
            Integer outputSize = owner.getDataMap().size();
            // stopTimerWithExtra advances the step's run index, so each finished job lands in its
            // own sample.
            perfTracker.stopTimerWithExtra("fire_data_source_single_update", MapUtils.mapOf(new Pair<>("output_size", outputSize)));
        }
        return Unit.INSTANCE;
    }
}
