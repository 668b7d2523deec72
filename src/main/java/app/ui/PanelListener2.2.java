/*
 * A timestamp cache backed by the owner's handlerMap. put stamps a key with the current time,
 * remove and clear drop entries, and isExpired checks a key's entry.
 */
package app.ui;

public final class PanelListener2 implements TimestampCache2 {
    public final ShowdownTimer owner;

    public PanelListener2(ShowdownTimer owner) {
        this.owner = owner;
    }

    @Override
    public void clear() {
        if (!owner.handlerMap.isEmpty()) {
            owner.handlerMap.clear();
        }
    }

    @Override
    public void remove(String key) {
        owner.handlerMap.remove(key);
    }

    @Override
    public void put(String key) {
        owner.handlerMap.put(key, new PendingHandler(System.currentTimeMillis()));
    }

    @Override
    public boolean isExpired(long times, String key, boolean allowDirect) {
        PendingHandler handler = owner.handlerMap.get(key);
        // A key counts as expired when it has no entry or its state is 0, or when allowDirect is
        // set and its age exceeds times. Example: a timestamp of 1000 with now at 1600 and times
        // of 500 gives 600 > 500, so the key is expired.
        return handler == null || handler.state == 0
            || (allowDirect && handler.timestamp > 0L
                && System.currentTimeMillis() - handler.timestamp > times);
    }
}
