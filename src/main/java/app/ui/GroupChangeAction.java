/*
 * Deferred callback that, when invoked, wraps the stored link message and its biz content in a
 * group change message and passes it to the listener.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.GroupChangeMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GroupChangeAction extends Lambda implements Function0 {
    public final LinkEventListener controller;
    public final LinkLayerMessage message;

    @Override
    public final Object invoke() {
        // The biz content is read at call time, so it reflects any change made to the message
        // after construction.
        this.controller.onGroupChanged(new GroupChangeMessage(this.message, this.message.bizContent));
        return Unit.INSTANCE;
    }

    public GroupChangeAction(LinkEventListener linkEventListener, LinkLayerMessage linkLayerMessage) {
        super(0);
        this.controller = linkEventListener;
        this.message = linkLayerMessage;
    }
}
