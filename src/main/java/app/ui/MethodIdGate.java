package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

import java.util.List;

public final class MethodIdGate {
    /**
     * Returns false if i already matches this thread's id or the trace's last id, or if sampling
     * rejects it. Otherwise it records i.
     */
    public static boolean tryAcquire(int i) {
        ThreadLocal<Integer> currentMethodId = ThreadLocalHolder.currentMethodId;
        Integer current = currentMethodId.get();
        if (current != null && current.intValue() == i) {
            return false;
        }
        // The id last recorded for the current trace, if any, replaces the sampling decision.
        Integer lastId = null;
        if (MethodIDManager.enabled) {
            int intValue = MethodIDManager.storageKey;
            int i2 = MethodIDManager.mode;
            // Mode 3 reads a list from the trace and takes its last element. Other modes read a
            // single SimpleNode.
            if (i2 == 3) {
                MethodIdCache.INSTANCE.getClass();
                Object traceValue = TraceHelper2.getTraceValue(intValue);
                if (traceValue instanceof List) {
                    lastId = (Integer) ListUtils17.lastOrNull((List) traceValue);
                }
            } else {
                MethodIdCache.INSTANCE.getClass();
                if (MethodIdCache.isEnabled()) {
                    CacheHolder9 currentCache = TraceHelper2.getCurrentCache();
                    Object data = currentCache != null ? currentCache.getData(intValue) : null;
                    if (data instanceof SimpleNode) {
                        SimpleNode simpleNode = (SimpleNode) data;
                        lastId = (Integer) simpleNode.data;
                    }
                }
            }
        }
        if (lastId != null) {
            if (lastId.intValue() == i) {
                return false;
            }
        } else if (!SamplingGate.shouldSample(i)) {
            return false;
        }
        // The thread-local is set before storing, so it changes even when putValue returns false.
        currentMethodId.set(Integer.valueOf(i));
        MethodIdCache.INSTANCE.getClass();
        return MethodIdCache.putValue(MethodIDManager.storageKey, Integer.valueOf(i));
    }
}
