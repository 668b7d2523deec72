/*
 * Mutable record of draft-load results and times. Both result codes start at 1, and currentReport
 * is one static report shared across all instances.
 */
package app.ui;

public final class DraftLoadTimings {
   public int baseLoadResult = 1;
   public long baseLoadTime;
   public long ensureResourceTime;
   public int ensureResourceResultCode = 1;
   public int forceUpgrade;
   public static DraftLoadReport currentReport;
   public int loadState;
}
