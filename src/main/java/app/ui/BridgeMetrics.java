/*
 * Collects per-category timers and a text log of records. Seven MetricTimer fields each start from
 * 0, and PROPERTIES holds one property reference per timer. append and getRecords share one lock
 * so records are joined and read whole.
 */
package app.ui;

public final class BridgeMetrics {
    public static final PropertyRef<Object>[] PROPERTIES;
    public final MetricTimer allJSB = new MetricTimer<>(0);
    public final MetricTimer allJSBTwo = new MetricTimer<>(0);
    public final MetricTimer tcp = new MetricTimer<>(0);
    public final MetricTimer search = new MetricTimer<>(0);
    public final MetricTimer monetization = new MetricTimer<>(0);
    public final MetricTimer xbridge = new MetricTimer<>(0);
    public final MetricTimer controller = new MetricTimer<>(0);
    /**
     * Guards records, since StringBuilder itself is not synchronized.
     */
    public final Object lock = new Object();
    public final StringBuilder records = new StringBuilder();

    /**
     * Skips empty strings and puts '|' only between records: append("a"), append(""), append("b")
     * leaves "a|b". A null argument throws at length() before the lock is taken.
     */
    public final void append(String str) {
        if (str.length() == 0) {
            return;
        }
        synchronized (this.lock) {
            if (this.records.length() > 0) {
                this.records.append('|');
            }
            this.records.append(str);
        }
    }

    /**
     * Copies the log under the lock so a reader never sees a half-finished append.
     */
    public final String getRecords() {
        String sb;
        synchronized (this.lock) {
            sb = this.records.toString();
        }
        return sb;
    }

    static {
        // Index order matches the timer fields, 0 for allJSB through 6 for controller; each entry
        // records the field name and a JVM getter descriptor.
        PropertyRef[] refs = new PropertyRef[7];
        refs[0] = new MutablePropertyRef(BridgeMetrics.class, "allJSB", "getAllJSB()Ljava/lang/Long;", 0);
        refs[1] = new MutablePropertyRef(BridgeMetrics.class, "allJSBTwo", "getAllJSBTwo()Ljava/lang/Long;", 0);
        refs[2] = new MutablePropertyRef(BridgeMetrics.class, "tcp", "getTcp()Ljava/lang/Long;", 0);
        refs[3] = new MutablePropertyRef(BridgeMetrics.class, "search", "getSearch()Ljava/lang/Long;", 0);
        refs[4] = new MutablePropertyRef(BridgeMetrics.class, "monetization", "getMonetization()Ljava/lang/Long;", 0);
        refs[5] = new MutablePropertyRef(BridgeMetrics.class, "xbridge", "getXbridge()Ljava/lang/Long;", 0);
        refs[6] = new MutablePropertyRef(BridgeMetrics.class, "controller", "getController()Ljava/lang/Boolean;", 0);
        PROPERTIES = refs;
    }
}
