/*
 * Handles the openGameplaySettingPage bridge call. It resolves the Spark container from the bridge
 * context's container id, takes the PlaybookDirector service from it and looks up the PlayRule for
 * the requested stateId and gameplayId. When a rule is found, the completion is boxed and an
 * OpenSettingPageTask is posted to the main thread to show the page. If the container, director or
 * rule is missing, the call is answered at once with code -1.
 */
package app.ui;

import com.bytedance.android.livesdk.entity.PlayRule;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class OpenGameplaySettingPageHandler extends OpenGameplaySettingPageMethod {
   @Override
   public final void handle(XBaseParamModel model, CompletionBlock completion, BridgeContext platformContext) {
      GameplayParamModel params = (GameplayParamModel) model;
      BridgeSdkContext context = this.bridgeSdkContext;
      String containerId = context != null ? context.getContainerID() : null;
      ServiceContainer container = SparkContext.Companion.getContainer(containerId);
      PlaybookDirector director = container != null ? container.get(PlaybookDirectorService.class) : null;
      if (director != null) {
         String gameplayId = params.getGameplayId();
         PlayRule rule = director.findRule(params.getStateId().longValue(), gameplayId, "jsb", "");
         if (rule != null) {
            // The completion is kept in a shared mutable box so SettingPageCallback can clear it
            // after the first answer. A null box tells later successes to send an event instead.
            ValueBox holder = new ValueBox<>();
            holder.element = completion;
            // The same rule is passed twice, once to build the task and once for the callback's
            // later UI-config rebuilds.
            MainThreadHandler.post(new OpenSettingPageTask(params, rule, this, (ValueBox) holder, rule));
            return;
         }
      }

      BridgeCallbacks.sendCallback(completion, -1, null, null, 6);
   }
}
