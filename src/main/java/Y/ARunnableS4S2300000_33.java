/*
 * Sends s1 as a request body to address s0 with the headers map in l2, then passes the UTF-8
 * decoded reply to the callback in l3 through the dispatcher in l4. Case 0 uses the app's API HTTP
 * client, whose response also carries headers and is handed to the dispatcher whole. Case 1 uses
 * the HTTP client from the BdTuring config, which returns only bytes. Throwables not ignored by
 * ExceptionFilter propagate out of run().
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.EnvManager;
import app.ui.HttpResponse4;
import app.ui.HttpCallbackDispatcher;
import app.ui.BdTuringCallbackDispatcher;
import app.ui.BdTuringCallback;
import app.ui.ResponseCallback8;
import app.ui.TraceLogger;

import com.tts.oecverify.BdTuring;

import java.util.Map;

import kotlin.text.Charsets;

public class ARunnableS4S2300000_33 implements Runnable {
   public final int $t;
   /**
    * l4 is the dispatcher and l3 the callback; each task casts them to its own dispatcher and
    * callback types.
    */
   public Object l4;
   public String s0;
   public Object l2;
   public String s1;
   public Object l3;

   public ARunnableS4S2300000_33(Object obj, String str, Object obj2, String str2, Object obj3, int i) {
      this.$t = i;
      this.l4 = obj;
      this.s0 = str;
      this.l2 = obj2;
      this.s1 = str2;
      this.l3 = obj3;
   }

   public static final void run$0(ARunnableS4S2300000_33 runnable) {
      TraceLogger.begin("VerifyDialogHandler@2fa1.nativeRequest$1");
      try {
         runnable.sendViaRequestClient();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("VerifyDialogHandler@2fa1.nativeRequest$1");
   }

   public static final void run$1(ARunnableS4S2300000_33 runnable) {
      TraceLogger.begin("VerifyDialogHandler@37d3.nativeRequest$1");
      try {
         runnable.sendViaBdTuring();
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }
      TraceLogger.end("VerifyDialogHandler@37d3.nativeRequest$1");
   }

   @Override
   public final void run() {
      switch (this.$t) {
         case 0:
            run$0(this);
            return;
         case 1:
            run$1(this);
            return;
         default:
            return;
      }
   }

   @Override
   public String toString() {
      return this.$t + "_" + super.toString();
   }

   public final void sendViaRequestClient() {
      // The body is encoded with the platform default charset, while the reply is decoded
      // explicitly as UTF-8 on the next line.
      HttpResponse4 response = EnvManager.INSTANCE.apiClient.httpClient.post(this.s0, (Map) this.l2, this.s1.getBytes());
      String str = new String(response.body, Charsets.UTF_8);
      HttpCallbackDispatcher dispatcher = (HttpCallbackDispatcher) this.l4;
      ResponseCallback8 responseCallback = (ResponseCallback8) this.l3;
      Map<String, String> map = response.headers;
      dispatcher.getClass();
      // The callback gets the body text and headers before the full response object is delivered
      // to the dispatcher.
      HttpCallbackDispatcher.dispatchSuccess(responseCallback, str, map);
      ((HttpCallbackDispatcher) this.l4).deliver(response);
   }

   public final void sendViaBdTuring() {
      // This client returns only the raw body, so no headers reach the callback on this path.
      byte[] bArr = BdTuring.getInstance().getConfig().getHttpClient().post(this.s0, (Map) this.l2, this.s1.getBytes());
      String str = new String(bArr, Charsets.UTF_8);
      BdTuringCallbackDispatcher bdTuringCallbackDispatcher = (BdTuringCallbackDispatcher) this.l4;
      BdTuringCallback bdTuringCallback = (BdTuringCallback) this.l3;
      bdTuringCallbackDispatcher.getClass();
      BdTuringCallbackDispatcher.dispatch(bdTuringCallback, str);
   }
}
