/*
 * Page lifecycle callback for the QR code fragment. When the page is ready it posts a task
 * carrying the fragment and activity to the main looper. When the page is shown it reports two
 * timing events. onFetchSuccess does nothing.
 */
package app.ui;

import Y.ARunnableS91S0200000_25;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.pipo.ttpay.recharge.qrcode.QrCodeFragment;

import java.util.Map;

import kotlin.Pair;

public final class QrCodeRenderCallback implements StellarPageCallback {
   public final HostActivity activity;
   public final QrCodeFragment fragment;

   @Override
   public final void onFetchSuccess() {
   }

   @Override
   public final void onPageReady() {
      // Posting through a main-looper handler runs the task on the UI thread after the current
      // callback returns.
      ViewUtils5.postRunnable(new BPEAHandler(Looper.getMainLooper()), new ARunnableS91S0200000_25(this.fragment, this.activity, 7));
   }

   @Override
   public final void onPageShown() {
      Pair[] pairs = new Pair[2];
      pairs[0] = new Pair("event_type", "show");
      // Render cost is wall-clock milliseconds since the fragment's createTime; for example,
      // created at 1000 and shown at 1350 gives "350".
      pairs[1] = new Pair("render_cost", String.valueOf(System.currentTimeMillis() - this.fragment.createTime));
      Map showParams = MapUtilsKt.mutableMapOf(pairs);
      // Common params are added after event_type, so a common key with the same name replaces it.
      showParams.putAll(this.fragment.buildCommonParams());
      BnplEventLogger logger = BnplEventLogger.INSTANCE;
      logger.getClass();
      BnplEventLogger.reportPageEvent("pipo_page_show", showParams);
      Map<String, String> pageParams = this.fragment.buildPageParams();
      QrCodeFragment qrFragment = this.fragment;
      String firstRender;
      // isFirstRender is read here and cleared at the end, so only the first show reports
      // first_render "1" and later shows report "0".
      if (qrFragment.isFirstRender) {
         firstRender = "1";
      } else {
         firstRender = "0";
      }

      pageParams.put("first_render", firstRender);
      pageParams.put("api_status", "1");
      pageParams.put("time_cost", String.valueOf(System.currentTimeMillis() - qrFragment.createTime));
      BnplEventLogger.reportPageEvent("rd_pipo_page_show", pageParams);
      this.fragment.isFirstRender = false;
   }

   public QrCodeRenderCallback(QrCodeFragment fragment, HostActivity activity) {
      this.fragment = fragment;
      this.activity = activity;
   }
}
