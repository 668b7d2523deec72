/*
 * Zero-argument function that returns a new ConcurrentHashMap on each call. It maps each name in
 * ImTaskNames.primaryTasks, plus "im_compensation", to its own empty CopyOnWriteArraySet, giving
 * four keys. secondaryTasks are not added.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelMapFactory extends Lambda implements Function0 {
    public ChannelMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        for (Object taskName : ImTaskNames.primaryTasks) {
            concurrentHashMap.put(taskName, new CopyOnWriteArraySet());
        }
        concurrentHashMap.put("im_compensation", new CopyOnWriteArraySet());
        return concurrentHashMap;
    }
}
