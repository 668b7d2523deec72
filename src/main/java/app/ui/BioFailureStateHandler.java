/*
 * Reacts to a new load status from the service bio view model by updating the assem's loading view
 * and retry button. Only the second argument, the status, is examined. On LOAD_FAIL the loading
 * view is shown, the retry button is shown or hidden by the active SKU count, and an error goes to
 * the performance sink if one is registered. Any other status hides the loading view.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioFailureAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BioFailureStateHandler extends LambdaBase implements Function2 {
   public final PcsServiceBioFailureAssem assem;

   public BioFailureStateHandler(PcsServiceBioFailureAssem assem) {
      super(2);
      this.assem = assem;
   }

   @Override
   public final Object invoke(Object state, Object status) {
      if (status == ServiceBioLoadStatus.LOAD_FAIL) {
         View loadingView = this.assem.loadingView;
         if (loadingView != null) {
            LiveUtilsKt.setVisible(loadingView);
         }

         BioDisplayInfo bioInfo = ((ServiceBioVMState) this.assem.getBioViewModel().getState()).bioInfo;
         PcsServiceBioCacheMeta cacheMeta;
         Long skuNum;
         // The retry button is hidden when there are no active SKUs to reload
         if (bioInfo != null && (cacheMeta = bioInfo.cacheMeta) != null && (skuNum = cacheMeta.activeSkuCount) != null && skuNum.longValue() == 0L) {
            TuxButton retryButton = this.assem.retryButton;
            if (retryButton != null) {
               LiveUtilsKt.setGone(retryButton);
            }
         } else {
            TuxButton retryButton = this.assem.retryButton;
            if (retryButton != null) {
               LiveUtilsKt.setVisible(retryButton);
            }
         }

         PerfEventSink sink = ReporterHolder.getService();
         if (sink != null) {
            String pageId = this.assem.getBioViewModel().pageId;
            Throwable pageError = ((ServiceBioVMState) this.assem.getBioViewModel().getState()).pageError;
            Throwable error;
            // With no page error in the state, a new empty Throwable is passed, so the reported
            // exception still has a non-null cause.
            if (pageError == null) {
               error = new Throwable();
            } else {
               error = pageError;
            }

            sink.onErrorReported(new ApiErrorException(pageId, "0", error));
         }
      } else {
         View loadingView = this.assem.loadingView;
         if (loadingView != null) {
            LiveUtilsKt.setGone(loadingView);
         }
      }

      return Unit.INSTANCE;
   }
}
