/*
 * Lazy list cache whose fetch converts the LinkMicLinkUser list from its source function into
 * LinkUsers, one per element, in order.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicUserPoolFix;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LinkUserPoolList extends LazyListCache<LinkUser> {
    public final Function0<List<LinkMicLinkUser>> source;

    public LinkUserPoolList(Function0<? extends List<LinkMicLinkUser>> function0) {
        this.source = (Function0) function0;
    }

    @Override
    public final List<LinkUser> fetch() {
        // This is captured before the source is read, so the earlier cached users, not the new
        // ones, are the ones handed to the pool.
        List<? extends LinkUser> previous = items;
        Iterable invoke = source.invoke();
        ArrayList<LinkUser> arrayList = new ArrayList<>(CollectionUtils2.capacityFor(invoke, 10));
        for (LinkMicLinkUser user : (Iterable<LinkMicLinkUser>) invoke) {
            arrayList.add(LinkMicMapper.toLinkUser(user));
        }
        if (!LinkMicUserPoolFix.INSTANCE.enable()) {
            // Hand the previously cached users back to the shared pool
            Object obj = LinkUserPool.INSTANCE;
            // The addition runs under the LinkUserPool.INSTANCE lock, and only while the setting
            // is disabled.
            synchronized (obj) {
                LinkUserPool.pool.addAll(previous);
            }
        }
        return arrayList;
    }
}
