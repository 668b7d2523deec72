/*
 * Mutable per-source record of five prepare timestamps and two flags, both flags starting at -1.
 */
package app.ui;

public final class PrepareTimeInfo {

    public long timestamp;
    public long timestampSecond;
    public long timestampThird;
    public long timestampFourth;
    public long timestampFifth;
    public int flagA = -1;
    public int flagB = -1;
}
