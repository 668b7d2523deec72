/*
 * Runnable posted to the main thread by OpenGameplaySettingPageHandler. It builds a PlaybookTask
 * from the request and asks the PlayRule to show its setting page. The page reports to a
 * SettingPageCallback that shares the handler's completion box, so every outcome is answered
 * through that one box. run brackets the work with TraceLogger begin and end markers, and swallows
 * throwables that ExceptionFilter marks as ignorable.
 */
package app.ui;

import com.bytedance.android.livesdk.entity.PlayRule;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

public final class OpenSettingPageTask implements Runnable {
   public final GameplayParamModel paramModel;
   public final PlayRule rule;
   public final OpenGameplaySettingPageHandler handler;
   public final ValueBox<CompletionBlock<GameplaySettingResultModel>> completion;
   /**
    * Holds the same PlayRule instance as rule when built by OpenGameplaySettingPageHandler. It is
    * handed to the callback for later UI-config rebuilds.
    */
   public final PlayRule callbackRule;

   public final void openSettingPage() {
      // stateId arrives as a Number and is narrowed to long, and the task starts from the default
      // playbook config.
      PlaybookTask task = new PlaybookTask(paramModel.getGameplayId(), paramModel.getParams(), paramModel.getStateId().longValue(), PlaybookDefaults.defaultConfig(), rule);
      PlayRule playRule = rule;
      SettingPageCallback callback = new SettingPageCallback(completion, handler, task, paramModel, callbackRule);
      BridgeSdkContext context = handler.bridgeSdkContext;
      String containerId = context != null ? context.getContainerID() : null;
      ServiceContainer container = SparkContext.Companion.getContainer(containerId);
      // The container's LifecycleHolder is passed when the container exists; otherwise
      // showSettingPage receives null.
      playRule.showSettingPage(task, callback, container != null ? (LifecycleHolder) container.get(LifecycleHolder.class) : null);
   }

   @Override
   public void run() {
      TraceLogger.begin("OpenGameplaySettingPageMethod@6aaf.handle$1$1$1");
      try {
          this.openSettingPage();
      } catch (Throwable th) {
          if (!ExceptionFilter.shouldIgnore(th)) {
              // A throwable that is not ignored propagates, and the TraceLogger.end below is then
              // not reached.
              throw th;
          }
      }
      TraceLogger.end("OpenGameplaySettingPageMethod@6aaf.handle$1$1$1");
   }

   public OpenSettingPageTask(GameplayParamModel paramModel, PlayRule rule, OpenGameplaySettingPageHandler handler, ValueBox<CompletionBlock<GameplaySettingResultModel>> completion, PlayRule callbackRule) {
      this.paramModel = paramModel;
      this.rule = rule;
      this.handler = handler;
      this.completion = completion;
      this.callbackRule = callbackRule;
   }
}
