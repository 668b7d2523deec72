/*
 * Declares three string-keyed operations: a fetch answering through a string-and-long callback, a
 * six-argument skip test, and a cancel.
 */
package X;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface RequestScheduler {
   void fetch(String key, Function2<? super String, ? super Long, Unit> callback);

   boolean shouldSkip(boolean first, long number, boolean second, String key, String label, boolean third);

   void cancel(String key);
}
