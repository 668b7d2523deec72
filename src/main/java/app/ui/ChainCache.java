/*
 * Shared static state for chain debug records: a synchronized ChainLruCache map keyed by string, a
 * once-only oversize warning flag, and an id counter starting at 1.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class ChainCache {
    public static boolean oversizeWarned = false;
    public static final Map<String, BcmChainDebugInfo> chains = Collections.synchronizedMap(new ChainLruCache());
    public static final AtomicLong chainIdGenerator = new AtomicLong(1L);
}
