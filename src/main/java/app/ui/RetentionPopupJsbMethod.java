/*
 * Handles the pipo.showRetentionPopup bridge call. It finds the Spark context for the calling
 * container's id, loads that context's retention popup config, shows the popup on its container
 * and answers with hasShown. Each failed precondition answers with its own code: 104 when the
 * feature is disabled, 101 with no Spark context, 102 with no config, 103 with no container. Code
 * 100 answers any thrown error, whose stack trace is also reported.
 */
package app.ui;

import android.util.Log;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.pipo.hybrid.retention.PipoRetentionPopupConfig;

public final class RetentionPopupJsbMethod extends RetentionPopupJsbBase {
   @Override
   public void handle(XBaseParamModel xBaseParamModel2, CompletionBlock<RetentionPopupResult> completionBlock, BridgeContext2 bridgeContext) {
      try {
         if (!PipoRetentionConfigHolder.getConfig().enable) {
            BridgeCallbacks.fail(completionBlock, 104, "container retention popup is disabled", null, 4);
            return;
         }

         BridgeSdkContext sdkContext = this.IBridgeSdkContext;
         String id = sdkContext != null ? sdkContext.getContainerID() : null;
         HybridContext hybridContext = HybridContextRegistry.findByContainerId(id);
         SparkContext sparkContext;
         if (hybridContext instanceof SparkContext) {
            sparkContext = (SparkContext) hybridContext;
         } else {
            sparkContext = null;
         }

         PipoRetentionPopupManager manager = new PipoRetentionPopupManager();
         // The config is fetched even when sparkContext is null, so getPopupConfig can receive
         // null; in that case the 101 check still answers first.
         PipoRetentionPopupConfig config = manager.getPopupConfig(sparkContext);

         if (sparkContext == null) {
            BridgeCallbacks.fail(completionBlock, 101, "no sparkContent found", null, 4);
            return;
         }
         if (config == null) {
            BridgeCallbacks.fail(completionBlock, 102, "no retention popup config found in schema", null, 4);
            return;
         }

         PopupView2 sparkContainer = sparkContext.LJJIJIL();
         if (sparkContainer == null) {
            BridgeCallbacks.fail(completionBlock, 103, "no spark container found", null, 4);
            return;
         }

         // A false result, meaning the popup was not shown, is still answered as success.
         boolean hasShown = manager.showRetentionPopup(sparkContainer, config, "jsb");

         // The id is read again from the SDK context and is null when there is no context.
         String resultContainerId = sdkContext != null ? sdkContext.getContainerID() : null;

         RetentionPopupResult result = (RetentionPopupResult) ModelFactory.create(RetentionPopupResult.class, resultContainerId);
         result.setHasShown(hasShown);
         completionBlock.onSuccess(result, "");
      } catch (Throwable error) {
         ErrorReporter22.report(error);

         PipoEventReporter2.reportThrowable("216", error);

         StringBuilder sb = StringBuilderUtils.newBuilder().append("jsb exception: ").append(Log.getStackTraceString(error));
         BridgeCallbacks.fail(completionBlock, 100, StringBuilderUtils.buildLog(sb), null, 4);
      }
   }
}
