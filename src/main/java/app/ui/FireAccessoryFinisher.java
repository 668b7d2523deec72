/*
 * Completion callback for a page's accessory update job. It clears the page handle's two set maps,
 * drops the firstLoadJob reference, and passes the engine tag to ChatListRevampLog after building
 * a message with the page key and source. It then stops the fire_accessory_update timer with the
 * data map size as output_size. The argument it receives is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.core.chatlist.impl.engine.ChatListEngine;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FireAccessoryFinisher extends LambdaBase implements Function1 {

    public final String source;

    public final ChatListPageHandle pageHandle;

    public final ChatListEngine engine;

    public FireAccessoryFinisher(ChatListPageHandle pageHandle, ChatListEngine engine, String str) {
        super(1);
        this.pageHandle = pageHandle;
        this.engine = engine;
        this.source = str;
    }

    @Override
    public final Object invoke(Object o) {
        ChatListPageHandle handle = this.pageHandle;
        handle.getSetMapB().clear();
        handle.getSetMapA().clear();
        handle.firstLoadJob = null;
        String str = this.engine.tag;
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("finishFireAccessoryUpdateJob page=")
                .append(this.pageHandle.page.getKey()).append(", source=").append(this.source));
        ChatListRevampLog.logSource(str);
        ChatListPageHandle owner = this.pageHandle;
        ChatListPerfTracker perfTracker = owner.pageLifecycle;
        // The tracker is optional; without one the job still finishes and only the timing is
        // skipped.
        if (perfTracker != null) {
            Integer outputSize = owner.getDataMap().size();
            perfTracker.stopTimerWithExtra("fire_accessory_update", MapUtils.mapOf(new Pair<>("output_size", outputSize)));
        }
        return Unit.INSTANCE;
    }
}
