/*
 * Holds one process-wide FragmentCallback2; volatile makes a new assignment visible to every
 * thread.
 */
package app.ui;

public final class FragmentCallbackHolder {
   public static volatile FragmentCallback2 callback;
}
