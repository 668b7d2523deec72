/*
 * Broadcasts a newly created link to the listeners registered on the LinkCoreService by calling
 * onLinkCreated with the captured LinkInfo3. Iteration runs over the CopyOnWriteArrayList's
 * snapshot. Listeners added or removed during the loop affect only later broadcasts, and a
 * listener that throws stops the rest from being called.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.linkcore.LinkCoreService;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkCoreNotifyEventsA extends LambdaBase implements Function0<Object> {
    public final LinkInfo3 linkInfo;
    public final LinkCoreService receiver;

    public LinkCoreNotifyEventsA(LinkCoreService linkCoreService, LinkInfo3 linkInfo) {
        super(0);
        this.receiver = linkCoreService;
        this.linkInfo = linkInfo;
    }

    @Override
    public final Object invoke() {
        CopyOnWriteArrayList<LinkCoreListener2> listeners = this.receiver.listeners;
        LinkInfo3 info = this.linkInfo;
        for (LinkCoreListener2 listener : listeners) {
            listener.onLinkCreated(info);
        }
        return Unit.INSTANCE;
    }
}
