/*
 * Named Runnable that wraps another runnable, runs it between trace markers and swallows
 * throwables that ExceptionFilter reports as ignorable. It also carries a tag, an optional bizKey,
 * MEDIUM priority, a 5000 ms timeout, a state int and an empty id set; run itself reads only the
 * wrapped runnable. toString prints a five-character hash prefix followed by the tag or
 * tag_bizKey.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.text.CharsKt__CharJVMKt;

public final class PTFTask implements Runnable {
   public final String bizKey;
   public final String tag;
   public final Runnable runnable;
   public final long timeoutMillis;
   public final PriorityLevel priority;
   public int state;
   public final Set<Integer> ids;

   public PTFTask(String tag, String bizKey, Runnable runnable) {
      this.tag = tag;
      this.bizKey = bizKey;
      this.runnable = runnable;
      new ArrayList<>();
      this.priority = PriorityLevel.MEDIUM;
      this.ids = new LinkedHashSet<>();
      this.timeoutMillis = 5000L;
   }

   @Override
   public final void run() {
      TraceLogger.begin("PTFTask@488a.run");

      try {
         this.runnable.run();
      } catch (Throwable th) {
         // Ignorable throwables are dropped so TraceLogger.end still runs; any other propagates
         // without the end marker.
         if (!ExceptionFilter.isIgnorable(th)) {
            throw th;
         }
      }

      TraceLogger.end("PTFTask@488a.run");
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder().append("PTFTask[");
      // first five hex digits of the hash code, padded with '0'
      StringBuilder hashBuilder = new StringBuilder();
      int hash = this.hashCode();
      // Checks that 16 is a legal radix before formatting.
      CharsKt__CharJVMKt.checkRadix(16);
      String hex = Integer.toString(hash, 16);
      int i = 0;

      // Emits exactly five characters, padding on the right; for example hash 0x1a3 gives "1a3"
      // and then "1a300", and a negative hash such as -255 gives "-ff00".
      do {
         if (i < hex.length()) {
            hashBuilder.append(hex.charAt(i));
         } else {
            hashBuilder.append('0');
         }
      } while (++i < 5);

      StringBuilder prefix = builder.append(hashBuilder.toString()).append("](bizKey=");
      String key = this.bizKey;
      // A null or empty bizKey prints only the tag, e.g. PTFTask[1a300](bizKey=feed); otherwise it
      // prints tag_bizKey, such as feed_home.
      return StringBuilderUtils.toStringValue(prefix.append(key != null && key.length() != 0
            ? StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append(this.tag).append('_').append(this.bizKey)) : this.tag).append(')'));
   }
}
