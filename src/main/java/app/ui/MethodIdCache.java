package app.ui;

public final class MethodIdCache {
    public static final MethodIdCache INSTANCE = new MethodIdCache();
    public static volatile boolean ready;
    public static volatile int version;

    /**
     * Requires both ExecutorsHookGate.enabled and ready. Otherwise getNode and getValue return
     * null and putValue returns false.
     */
    public static final boolean isEnabled() {
        if (ExecutorsHookGate.enabled && ready) {
            return true;
        }
        return false;
    }

    /**
     * Returns the node without re-putting it, unlike getValue.
     */
    public static SimpleNode getNode(int i) {
        Object obj;
        if (isEnabled()) {
            CacheHolder9 currentCache = TraceHelper2.getCurrentCache();
            if (currentCache != null) {
                obj = currentCache.getData(i);
            } else {
                obj = null;
            }
            if (obj instanceof SimpleNode) {
                return (SimpleNode) obj;
            }
        }
        return null;
    }

    public static Object getValue(int i) {
        Object obj;
        if (!isEnabled()) {
            return null;
        }
        CacheHolder9 currentCache = TraceHelper2.getCurrentCache();
        if (currentCache != null) {
            obj = currentCache.getData(i);
        } else {
            obj = null;
        }
        if (obj instanceof SimpleNode) {
            SimpleNode simpleNode = (SimpleNode) obj;
            if (simpleNode != null) {
                // Reading re-puts the node with its version into the current cache before
                // returning its data.
                TraceHelper2.putNode(i, simpleNode.version, currentCache);
                return simpleNode.data;
            }
            return null;
        }
        return null;
    }

    public static boolean putValue(int i, Object obj) {
        Object obj2;
        if (!isEnabled()) {
            return false;
        }
        CacheHolder9 currentCache = TraceHelper2.getCurrentCache();
        if (currentCache != null) {
            obj2 = currentCache.getData(i);
        } else {
            obj2 = null;
        }
        if (!(obj2 instanceof SimpleNode)) {
            obj2 = null;
        }
        // The new node links to the previous SimpleNode for this key. If none is stored, or
        // something of another type is, the link is null.
        return TraceHelper2.putNode(i, new SimpleNode(obj, (SimpleNode) obj2), currentCache);
    }
}
