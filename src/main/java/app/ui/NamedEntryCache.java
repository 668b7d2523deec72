/*
 * Returns the MonitorEntry for a name, creating and storing a new one on a miss. The backing map
 * keeps at most five names and evicts the oldest inserted.
 */
package app.ui;

public final class NamedEntryCache {
    public final SynchronizedLinkedHashMap<String, MonitorEntry> cacheByName = new SynchronizedLinkedHashMap<>(5);

    public final MonitorEntry getOrCreate(String str) {
        MonitorEntry monitorEntry = (MonitorEntry) this.cacheByName.get(str);
        if (monitorEntry != null) {
            return monitorEntry;
        }
        MonitorEntry monitorEntry2 = new MonitorEntry(0);
        this.cacheByName.put(str, monitorEntry2);
        return monitorEntry2;
    }
}
