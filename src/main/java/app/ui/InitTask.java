/*
 * Runs on the tracing handler to finish SparkTracingEngine2.initialize. It loads the native
 * library with timing hooks around the load, then creates the native engine and stores it on the
 * owning engine, which makes the owner's native-backed methods start doing work. In restricted
 * mode it then copies the native list of used references into the owner's usedReferences set.
 * Finally, it either schedules the polling start task or calls the init callback directly.
 */
package app.ui;

import Y.IndexedRunnable;

import android.os.SystemClock;

import com.bytedance.android.monitorV2.spark_tracing.gen.SparkTracingNative;
import com.bytedance.android.monitorV2.spark_tracing.gen.SparkTracingNativeClient;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.librarian.Librarian;
import com.ss.android.ugc.aweme.lancet.LoadSoLancet;

import java.util.List;

import kotlin.Unit;
import kotlin.text.a0;

import org.json.JSONObject;

public final class InitTask implements Runnable {
   public final JSONObject conf;
   public final SparkTracingEngine2 engine;
   public final InitCallback2 callback;
   public final SparkTracingNativeClient client;
   public final EngineConfig config;

   @Override
   public final void run() {
      SparkTracingEngine2 owner = this.engine;
      EngineConfig engineConfig = this.config;
      SparkTracingNativeClient nativeClient = this.client;
      JSONObject options = this.conf;
      InitCallback2 initCallback = this.callback;
      // This begin must be matched by the end call at the close of run, so the traced section
      // covers library loading, engine creation and start scheduling.
      TraceLogger.begin("SparkTracingEngineV2@2bd4.initialize$1L");
      LoadSoLancet.beforeLoad("bdhm_native");
      // The uptime is taken just before loadLibrary so that recordLoadTime measures only the
      // library load.
      long uptimeMillis = SystemClock.uptimeMillis();
      Librarian.loadLibrary("bdhm_native");
      LoadSoLancet.recordLoadTime(uptimeMillis, "bdhm_native");
      LoadSoLancet.afterLoad("bdhm_native");

      // Until this assignment the owner's nativeEngine is null, and calls made on the owner before
      // then have no native effect.
      SparkTracingNative nativeEngine = owner.nativeEngine = new SparkTracingNative(engineConfig, nativeClient);
      // In restricted mode allowsPriority admits DEFAULT writes only for context ids in
      // usedReferences, so the set must be filled here before those checks mean anything.
      if (owner.restricted) {
         try {
            String usedReferences = nativeEngine.getUsedReferences();
            List references;
            Unit unit;
            // The items are those that a0.LJJLI returns from the native string with a ","
            // delimiter; a null string or a null result adds nothing.
            if (usedReferences != null && (references = a0.LJJLI(usedReferences, new String[]{","}, 0, 6)) != null) {
               for (String reference : (List<String>) references) {
                  owner.usedReferences.add(reference);
               }
               unit = Unit.INSTANCE;
            } else {
               unit = null;
            }
            Outcome.constructor_impl(unit);
         } catch (Throwable e) {
            // Any failure while reading references is caught and recorded, so initialization
            // continues with an empty or partial usedReferences set.
            Outcome.constructor_impl(new FailureHolder(e));
         }
      }

      // The options object is the parsed manifestSrc, so the start delay comes from the same JSON
      // as the _exp_ switches; when the key is missing it defaults to 0 ms.
      long startDelay = options.optLong("_exp_start_delay_ms", 0L);
      // With active polling the callback is passed to the start task instead of being called here;
      // if TraceManager.handler is null nothing is posted, and on this path the callback is not
      // invoked.
      if (owner.pollingActive) {
         IndexedRunnable startTask = new IndexedRunnable(owner, initCallback, 3);
         BPEAHandler handler = TraceManager.handler;
         if (handler != null) {
            ViewUtils5.postDelayed(startDelay, handler, startTask);
         }
      } else if (initCallback != null) {
         initCallback.onInit();
      }

      TraceLogger.end("SparkTracingEngineV2@2bd4.initialize$1L");
   }

   public InitTask(SparkTracingEngine2 engine, EngineConfig config, SparkTracingClient client, JSONObject conf, TracingInitCallback callback) {
      this.engine = engine;
      this.config = config;
      this.client = client;
      this.conf = conf;
      this.callback = callback;
   }
}
