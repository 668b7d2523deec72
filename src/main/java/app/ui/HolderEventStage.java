/*
 * Plugin that turns view-holder lifecycle events into events dispatched to the card's
 * LiteLynxView. Each run first logs the view's render thread strategy. It then maps the stage to
 * an event name with a small JSON payload: pause and unselect send on_card_disappear; resume,
 * select and audio-loaded send on_card_appear; rotations send on_screen_rotate. Bind and unbind
 * dispatch nothing. Every path returns success, and a missing view only skips the dispatch.
 */
package app.ui;

import java.util.Set;

import spark.lynx.view.LiteLynxView;

import org.json.JSONObject;

public final class HolderEventStage implements ViewModelPlugin {
   /**
    * ON_BIND is subscribed but has no branch below, so it falls through to the final success
    * return.
    */
   public final Set<LifecycleStage> stages = SetUtils.setOf(new LynxCoreEvent[]{LynxCoreEvent.ON_BIND, LynxCoreEvent.UN_BIND,
         LynxCoreEvent.ON_HOLDER_PAUSE, LynxCoreEvent.ON_HOLDER_RESUME, LynxCoreEvent.ON_VIEWHOLDER_SELECTED,
         LynxCoreEvent.ON_VIEWHOLDER_UNSELECTED, LynxCoreEvent.ON_AUDIO_RESOURCE_LOADED,
         LynxCoreEvent.ON_SCREEN_ROTATE_LANDSCAPE, LynxCoreEvent.ON_SCREEN_ROTATE_PORTRAIT});

   @Override
   public final Set<AssemType<? extends ViewModelPlugin>> getDependencies() {
      return EmptySet.INSTANCE;
   }

   @Override
   public final Set<LifecycleStage> getLifecycleStages() {
      return stages;
   }

   @Override
   public final BaseAction<?> executeDependencyReady(LifecycleInput input) {
      return DismissAction.INSTANCE;
   }

   @Override
   public final BaseAction<?> executeImmediate(LifecycleInput input) {
      // The whole body is wrapped because JSONObject.put declares the checked JSONException;
      // sneakyThrow rethrows it without a throws clause.
      try {
         HybridContext container = input.container;
         Boolean absentSelection = null;
         KitView kitView;
         if (container != null) {
            kitView = container.getKitView();
         } else {
            kitView = null;
         }

         LiteLynxView lynxView;
         // A kit view of another type is treated like a missing one: the log shows null and every
         // dispatch is skipped.
         if (kitView instanceof LiteLynxView) {
            lynxView = (LiteLynxView) kitView;
         } else {
            lynxView = null;
         }

         StringBuilder builder = StringBuilderUtils.newBuilder().append("lynxView render thread: ");
         Integer threadStrategy;
         if (lynxView != null) {
            lynxView.getLynxView();
            RenderTiming threadStrategyForRendering = lynxView.getThreadStrategyForRendering();
            if (threadStrategyForRendering != null) {
               // The log ends with the strategy id. When the view or its strategy is absent it
               // ends with "null", because StringBuilder writes a null object as "null".
               threadStrategy = threadStrategyForRendering.id();
            } else {
               threadStrategy = null;
            }
         } else {
            threadStrategy = null;
         }
         StringBuilderUtils.log(builder.append(threadStrategy));

         LifecycleStage stage = input.event.stage;
         // Pause and resume use the type "other", which sets them apart from the "draw" type sent
         // on selection changes.
         if (stage == LynxCoreEvent.ON_HOLDER_PAUSE) {
            JSONObject params = new JSONObject();
            params.put("hide_type", "other");
            if (lynxView != null) {
               lynxView.dispatchEvent("on_card_disappear", params);
            }
            return new SuccessResult<>(TaskStatus.SUCCESS);
         }

         if (stage == LynxCoreEvent.ON_HOLDER_RESUME) {
            JSONObject params = new JSONObject();
            params.put("show_type", "other");
            if (lynxView != null) {
               lynxView.dispatchEvent("on_card_appear", params);
            }
            return new SuccessResult<>(TaskStatus.SUCCESS);
         }

         if (stage == LynxCoreEvent.ON_VIEWHOLDER_SELECTED) {
            // Logs the view's current selected flag before dispatching, or null when there is no
            // view.
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("on view holder selected and ")
                  .append(lynxView != null ? Boolean.valueOf(lynxView.isSelected()) : absentSelection));
            JSONObject params = new JSONObject();
            params.put("show_type", "draw");
            if (lynxView != null) {
               lynxView.dispatchEvent("on_card_appear", params);
            }
            return new SuccessResult<>(TaskStatus.SUCCESS);
         }

         if (stage == LynxCoreEvent.ON_VIEWHOLDER_UNSELECTED) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("on view holder unselected and ")
                  .append(lynxView != null ? Boolean.valueOf(lynxView.isSelected()) : absentSelection));
            JSONObject params = new JSONObject();
            params.put("hide_type", "draw");
            // Only the unselect case adds page_down true to the disappear payload.
            params.put("page_down", true);
            if (lynxView != null) {
               lynxView.dispatchEvent("on_card_disappear", params);
            }
            return new SuccessResult<>(TaskStatus.SUCCESS);
         }

         if (stage == LynxCoreEvent.ON_SCREEN_ROTATE_LANDSCAPE) {
            JSONObject params = new JSONObject();
            params.put("orientation", "landscape");
            if (lynxView != null) {
               lynxView.dispatchEvent("on_screen_rotate", params);
            }
            return new SuccessResult<>(TaskStatus.SUCCESS);
         }

         if (stage == LynxCoreEvent.ON_SCREEN_ROTATE_PORTRAIT) {
            JSONObject params = new JSONObject();
            // Portrait is sent as orientation "vertical", not "portrait".
            params.put("orientation", "vertical");
            if (lynxView != null) {
               lynxView.dispatchEvent("on_screen_rotate", params);
            }
            return new SuccessResult<>(TaskStatus.SUCCESS);
         }

         // Unbind is acknowledged without dispatching anything.
         if (stage == LynxCoreEvent.UN_BIND) {
            return new SuccessResult<>(TaskStatus.SUCCESS);
         }

         if (stage == LynxCoreEvent.ON_AUDIO_RESOURCE_LOADED) {
            JSONObject params = new JSONObject();
            // Audio loading reuses the appear event, with its own show_type.
            params.put("show_type", "audio_resource_loaded");
            if (lynxView != null) {
               lynxView.dispatchEvent("on_card_appear", params);
            }
            return new SuccessResult<>(TaskStatus.SUCCESS);
         }
         // Reached by ON_BIND and by any stage not matched above.
         return new SuccessResult<>(TaskStatus.SUCCESS);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void destroy() {}

   @Override
   public final int getPriority() {
      return 10;
   }

   // Rethrows any throwable, checked ones included, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
