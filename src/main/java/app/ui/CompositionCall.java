/*
 * Runs a composition of render units. The constructor gathers the units of the request's pending,
 * completed and grouped task lists into pendingUnits and fills in their defaults; start() arms a
 * first-frame timeout and launches the pending tasks through startUnit, which keeps each unit's
 * RenderCall in activeRenderers. One set per state records where each unit ended up. Timeouts, a
 * priority-0 unit that gets no renderer, and stop() with nothing active all go through resetState
 * before the request listener hears of the error or stop.
 */
package app.ui;

import android.os.Looper;
import android.os.Message;

import com.bytedance.android.livesdkapi.depend.handler.WeakHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class CompositionCall implements GiftTrayMarker, HostLifecycleCallbacks {
   public final int initialTotalCount;
   public final RenderTaskSets config;
   public final Set<BaseRenderConfig> successUnits;
   public final Set<BaseRenderConfig> errorUnits;
   public final Set<BaseRenderConfig> pendingUnits;
   public final Set<BaseRenderConfig> notStartedUnits;
   public final List<LifeCycleEvent> lifeCycleEvents;
   public final Set<BaseRenderConfig> startedUnits;
   public final WeakHandler handler;
   public boolean started;
   public final Set<BaseRenderConfig> skippedUnits;
   public final Set<BaseRenderConfig> cancelledUnits;
   public boolean compositionRunning;
   public final LinkedHashMap<BaseRenderConfig, RenderCall> activeRenderers;

   // 1000: first frame timeout, 1001: complete timeout
   @Override
   public final void handleMsg(Message msg) {
      if (msg == null) {
         return;
      }

      switch(msg.what) {
         case 1000:
            MonitorReporter monitorReporter = ListenerRegistry.getInstance(MonitorReporter.class);
            if (monitorReporter != null) {
               monitorReporter.reportTimeout("effect_composition_play_first_frame_timeout", this.config.scene);
            }

            // resetState inside onEngineError removes every queued handler message, so once this
            // timeout fires no other queued timeout follows it.
            this.onEngineError(this.getEngineType(), new PlayResult(-31, "composition first frame timeout", null));
            break;
         case 1001:
            monitorReporter = ListenerRegistry.getInstance(MonitorReporter.class);
            if (monitorReporter != null) {
               monitorReporter.reportTimeout("effect_composition_play_complete_timeout", this.config.scene);
            }

            this.onEngineError(this.getEngineType(), new PlayResult(-32, "composition complete timeout", null));
            this.compositionRunning = false;
         default:
            break;
      }

   }

   /**
    * Pending units are counted as not started and the keys of active renderers as cancelled, then
    * the tallies are logged and cleared; startedUnits and skippedUnits are left as they are.
    */
   public final void resetState() {
      this.notStartedUnits.addAll(this.pendingUnits);
      this.pendingUnits.clear();
      // Renderers are copied out and the map is cleared before any stop() call, so a callback
      // fired during stop sees no active renderer, finds its unit in cancelledUnits, and cannot
      // change the collection being iterated.
      Set<BaseRenderConfig> cancelledUnits = new LinkedHashSet<>();
      cancelledUnits.addAll(this.activeRenderers.keySet());
      Set<RenderCall> activeUnitMarkers = new LinkedHashSet<>();
      activeUnitMarkers.addAll(this.activeRenderers.values());
      this.activeRenderers.clear();
      this.cancelledUnits.addAll(cancelledUnits);

      for (RenderCall call : activeUnitMarkers) {
         call.stop();
      }

      this.handler.removeCallbacksAndMessages(null);
      this.compositionRunning = false;
      if (!this.pendingUnits.isEmpty()) {
         GiftLogger.logInfo("CompositionCall_ttlive_gift_render", "Unit miss handled: " + this.pendingUnits);
      }

      ConnectionState connectionState = ConnectionProvider.getConnectionState();
      // The per-state counts are logged only when the registered connection state reports offline.
      if (connectionState != null && connectionState.isOffline()) {
         GiftLogger.logEvent("CompositionCall_ttlive_gift_render", "initialTotalCnt:" + this.initialTotalCount + ", successCnt:" + this.successUnits.size() + ", errorCnt:" + this.errorUnits.size() + ", cancelledCnt:" + this.cancelledUnits.size() + ", notStartCnt:" + this.notStartedUnits.size() + ", liftCycleEvents:" + this.lifeCycleEvents);
      }

      this.successUnits.clear();
      this.errorUnits.clear();
      this.cancelledUnits.clear();
      this.notStartedUnits.clear();
      this.lifeCycleEvents.clear();
   }

   public final void onEngineError(EngineType engineType, PlayResult error) {
      GiftLogger.logInfo("CompositionCall_ttlive_gift_render", "handleCompositionOnError " + "engine:" + engineType.getTypeString() + ", " + "errorCode:" + error.errorCode + ", " + "errorMsg:" + error.errorMessage);
      // State is reset before the request listener hears of the error, so listener code already
      // sees no active renderers.
      this.resetState();
      this.config.listener.onError(engineType, error);
   }

   public final void onEngineStop(EngineType engineType) {
      GiftLogger.logInfo("CompositionCall_ttlive_gift_render", "handleCompositionOnStop " + "engine:" + engineType.getTypeString());
      this.resetState();
      this.config.listener.onStop(engineType);
   }

   public final boolean isCancelled(BaseRenderConfig unit) {
      return this.cancelledUnits.contains(unit);
   }

   public final void startUnit(BaseRenderConfig unit) {
      // A unit that is not in pendingUnits (never part of this call, already started, or moved out
      // by a reset or stop) is ignored without any callback.
      if (!this.pendingUnits.remove(unit)) {
         return;
      }

      // A unit already in startedUnits fails with -18 on its own listener only, and the
      // composition goes on.
      if (!this.startedUnits.add(unit)) {
         this.errorUnits.add(unit);
         unit.listener.onError(EngineType.NONE, new PlayResult(-18, "this UnitRequest instance was already used, should create a new one", null));
         return;
      }

      RenderTaskFactory taskFactory = ListenerRegistry.getInstance(RenderTaskFactory.class);
      RenderCall renderCall;
      // No factory or a null RenderCall fails the unit with -20. With priority 0 both the unit
      // listener and the request listener get the error and the whole composition is reset; with
      // any other priority only the unit listener does.
      if (taskFactory == null || (renderCall = taskFactory.create(unit)) == null) {
         this.errorUnits.add(unit);
         int priority = unit.priority;
         PlayResult error = new PlayResult(-20, "call is null", null);
         unit.listener.onError(EngineType.NONE, error);
         if (priority == 0) {
            this.onEngineError(EngineType.NONE, error);
         }

      } else {
         // The renderer is registered and the composition listener attached before start(), so
         // callbacks fired during start find both in place.
         this.activeRenderers.put(unit, renderCall);
         unit.listener.listeners.add(new GiftCompositionCall(this, unit));
         renderCall.start();
      }
   }

   @Override
   public final EngineType getEngineType() {
      // Returns the engine of the earliest-started unit still active, as LinkedHashMap keeps
      // insertion order; NONE when no unit is active.
      Iterator<RenderCall> iterator = this.activeRenderers.values().iterator();
      if (iterator.hasNext()) {
         RenderCall firstCall = iterator.next();
         return firstCall.getEngineType();
      } else {
         return EngineType.NONE;
      }
   }

   @Override
   public final void onRenderBound(RenderView renderView, RenderConfig config) {
   }

   @Override
   public final void start() {
      // The started flag makes start one-shot. Only config.pendingTasks are launched; units taken
      // from completedTasks and taskGroups stay in pendingUnits until startUnit is called for
      // them. A timeout of zero or less arms no timer.
      if (!this.started) {
         this.started = true;
         if (this.config.pendingTasks.isEmpty()) {
            this.config.listener.onError(EngineType.NONE, new PlayResult(-20, "there is no initial request", null));
         } else {
            long timeoutMs = this.config.timeoutMs;
            if (timeoutMs > 0L) {
               this.handler.sendEmptyMessageDelayed(1000, timeoutMs);
            }

            for (BaseRenderConfig unit : this.config.pendingTasks) {
               this.startUnit(unit);
            }

         }
      }
   }

   @Override
   public final void stop() {
      GiftLogger.logEvent("CompositionCall_ttlive_gift_render", "stop");
      // With renderers running, pending units are marked not started and each renderer is stopped;
      // no stop is reported to the request listener here.
      if (!this.activeRenderers.isEmpty()) {
         this.notStartedUnits.addAll(this.pendingUnits);
         this.pendingUnits.clear();

         for (Map.Entry<BaseRenderConfig, RenderCall> entry : this.activeRenderers.entrySet()) {
            RenderCall call = entry.getValue();
            call.stop();
         }

      } else {
         // With nothing active the stop is reported at once, and getEngineType returns NONE
         // because the map is empty.
         this.onEngineStop(this.getEngineType());
      }
   }

   @Override
   public final void fillJson(JSONObject json) {
      // Each active renderer writes into the same object, in start order.
      for (RenderCall call : this.activeRenderers.values()) {
         call.fillJson(json);
      }

   }

   public CompositionCall(RenderTaskSets config) {
      this.config = config;
      this.handler = new WeakHandler(Looper.getMainLooper(), this);
      this.pendingUnits = new LinkedHashSet<>();
      this.activeRenderers = new LinkedHashMap<>();
      this.startedUnits = new LinkedHashSet<>();
      this.skippedUnits = new LinkedHashSet<>();
      this.successUnits = new LinkedHashSet<>();
      this.errorUnits = new LinkedHashSet<>();
      this.cancelledUnits = new LinkedHashSet<>();
      this.notStartedUnits = new LinkedHashSet<>();
      this.lifeCycleEvents = new ArrayList<>();
      this.pendingUnits.addAll(config.pendingTasks);
      this.pendingUnits.addAll(config.completedTasks);

      for (RenderTaskLists group : config.taskGroups) {
         this.pendingUnits.addAll(group.taskConfigs);
      }

      // Counted after merging into a set, so a unit listed twice counts once: pendingTasks {A, B}
      // plus completedTasks {B} gives 2.
      this.initialTotalCount = this.pendingUnits.size();

      // Units inherit unset options (-10241024) and missing params from the composition request
      for (BaseRenderConfig unit : this.pendingUnits) {
         if (unit.longOption == -10241024L) {
            unit.longOption = config.longOption;
         }

         if (unit.intOption == -10241024) {
            unit.intOption = config.intOption;
         }

         // The unit's own entries win: request params {a=1, b=2} and unit params {a=9} leave the
         // unit with {a=9, b=2}. The unit objects from the request are changed in place.
         for (Map.Entry<?, ?> entry : ((Map<?, ?>) config.params).entrySet()) {
            if (!unit.params.containsKey(entry.getKey())) {
               ((Map) unit.params).put(entry.getKey(), entry.getValue());
            }
         }

         for (Map.Entry<?, ?> entry : ((Map<?, ?>) config.extras).entrySet()) {
            if (!unit.extras.containsKey(entry.getKey())) {
               ((Map) unit.extras).put(entry.getKey(), entry.getValue());
            }
         }
      }

   }
}
