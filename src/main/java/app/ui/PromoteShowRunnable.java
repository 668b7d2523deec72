/*
 * Runnable that shows one promote tip beside an anchor view and registers it with the TipManager.
 * The work is skipped when the anchor has no parent or when the view returned by createTipView is
 * already visible. Only NORMAL style tips are set visible here, given a click listener and allowed
 * to turn off the host list's touch delegate. Every style that gets this far is then attached to
 * the container, bound to the config and recorded. A positive delay schedules a
 * PromoteDelayRunnable on the anchor after that many milliseconds.
 */
package app.ui;

import app.lambda.PromoteClickListener;
import app.lambda.PromoteDelayRunnable;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import toolbar.ToolbarListView;

import viewclick.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class PromoteShowRunnable implements Runnable {
   public final View anchor;
   public final TipManager tipManager;
   public final ViewGroup container;
   public final PromoteConfig2 config;
   public final ToolbarViews views;

   public final void showPromoteOnce() {
      if (this.anchor.getParent() == null) {
         return;
      }
      TipManager manager = this.tipManager;
      ViewGroup group = this.container;
      PromoteConfig2 promoteConfig = this.config;
      PromoteView promote = manager.createTipView(group, this.views, promoteConfig);
      if (promote.isShowing()) {
         return;
      }
      Function0<Unit> onDismiss = this.config.promoteOnDismiss;
      if (onDismiss != null) {
         onDismiss.invoke();
      }

      if (this.config.promoteStyle == PromoteStyle.NORMAL) {
         // The old visibility is read before forcing VISIBLE so that animateVisibility receives
         // both states.
         int visibility = promote.getVisibility();
         promote.setVisibility(0);
         AttachInfoRecomputeHelper.animateVisibility(visibility, 0, promote);
         View.OnClickListener listener = new PromoteClickListener(promote, this.anchor, this.tipManager, this.config, 0);
         // Listener chain is PromoteClickListener, wrapped in ClickListenerWrapper only when the
         // flag is on, then always wrapped by TrackingClickListener.
         View.OnClickListener wrappedListener = FeatureFlags134.CLICK_WRAPPER_ENABLED ? new ClickListenerWrapper(listener) : listener;
         TrackingClickListener trackingListener = new TrackingClickListener(wrappedListener);
         if (OfflineChecker.INSTANCE.isOffline()) {
            ViewInjector.INSTANCE.injectViewListener(promote);
         }
         promote.setOnClickListener(trackingListener);

         Function0<ToolbarListView> hostProvider = this.tipManager.hostProvider;
         if (hostProvider != null) {
            ToolbarListView listView = hostProvider.invoke();
            if (listView != null) {
               listView.disableTouchDelegate();
            }
         }
      }

      promote.attachTo(this.container, this.config, this.anchor);
      promote.bindPromote(this.config, this.anchor);
      ViewGroup targetContainer = this.container;
      Pair pair = new Pair<>(targetContainer, promote);
      // The tip is stored as a (container, view) pair under its promoteKey, and the config goes
      // under the same key in tipConfigs. HashMap.put replaces any earlier entry for that key.
      this.tipManager.getTipViews().put(this.config.promoteKey, pair);
      HashMap<TipType3, PromoteConfig2> tipConfigs = this.tipManager.tipConfigs;
      PromoteConfig2 shownConfig = this.config;
      tipConfigs.put(shownConfig.promoteKey, shownConfig);
      PromoteConfig2 delayedConfig = this.config;
      // Zero or negative delays schedule nothing. For example, 3000 posts the runnable three
      // seconds later.
      if (delayedConfig.promoteDelayMillis > 0L) {
         HandlerHook.viewPostDelay(this.anchor, new PromoteDelayRunnable(delayedConfig, promote, this.tipManager, 20), delayedConfig.promoteDelayMillis);
      }

   }

   @Override
   public final void run() {
      TraceLogger.begin("ToolbarPromoteManager@af2b.showPromote$1");
      try {
         this.showPromoteOnce();
      } catch (Throwable e) {
         // Only exceptions the filter marks as excluded are swallowed
         if (!ExceptionFilter.isExcludedException(e)) {
            throw e;
         }
      }
      TraceLogger.end("ToolbarPromoteManager@af2b.showPromote$1");
   }

   public PromoteShowRunnable(View anchor, TipManager tipManager, ViewGroup container, PromoteConfig2 config, ToolbarViews views) {
      this.anchor = anchor;
      this.tipManager = tipManager;
      this.container = container;
      this.config = config;
      this.views = views;
   }
}
