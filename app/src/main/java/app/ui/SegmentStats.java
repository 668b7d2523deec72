/*
 * Mutable timing holder; AITheaterVerifyComponent reads its stage and waitStartMillis fields.
 */
package app.ui;

public final class SegmentStats {
   public long startMillis;
   public int count;
   public long waitStartMillis;
   public int stage;
}
