/*
 * Mutable settings for one coin consumption: a retry count, a silent flag and a source id.
 */
package app.ui;

public final class ConsumeOptions {
   public int retryCount = 0;
   public boolean silent = false;
   public long sourceId = 0L;
}
