/*
 * Handles a map of red-dot configurations keyed by id. It looks up the config for the red dot's
 * current id, stores it on the config holder, and then either shows the red-dot view or hides the
 * target. Assets count as valid when RedDotManager.isAssetsValid agrees and the end time in
 * seconds is unset or still ahead. Assets that end within 60 seconds also get a countdown on the
 * lifecycle scope. If the manager has a DataChannel, a RedDotTargetObserver is then subscribed to
 * RedDotStatusChangeEvent. A missing config or a missing channel ends in hiding the target and
 * reporting false.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt$observeAssetsDecision$1;
import com.bytedance.android.live.uikit.reddot.RedDotStatusChangeEvent;
import com.bytedance.android.livesdk.livesetting.model.LiveMessagePlatformRedDotConfig;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RedDotAssetsObserver<T> implements Consumer2 {
    /**
     * The item whose current id selects the config and whose view is updated.
     */
    public final RedDotType $redDotItem;
    /**
     * Receives the fetched config through setLiveMessagePlatformRedDotConfig.
     */
    public final RedDotType $this_observeAssetsDecision;
    public final LifecycleOwner $lifecycleOwner;
    public final View $target;
    /**
     * Optional; told false whenever the target is hidden.
     */
    public final Function1<Boolean, Unit> $callback;
    public final String $tag;

    public RedDotAssetsObserver(RedDotType u, RedDotExtensionKt$observeAssetsDecision$1 source, RedDotType u1, LifecycleOwner owner, View view, Function1<? super Boolean, Unit> function, String s) {
        $redDotItem = u;
        $this_observeAssetsDecision = u1;
        $lifecycleOwner = owner;
        $target = view;
        $callback = (Function1<Boolean, Unit>) function;
        $tag = s;
    }


    @Override
    public final void accept(Object t) {
        TraceLogger.begin("RedDotExtensionKt@beb3.observeAssetsDecision$1$onCreate$1");
        // The input must be a Map. The entry for getCurrentId must be a
        // LiveMessagePlatformRedDotConfig or null.
        Map redDotConfigMap = (Map) t;
        RedDotType redDotType = this.$redDotItem;
        String id = redDotType.getCurrentId();
        Object zeroPageRedDotConfig = redDotConfigMap.get(id);
        LiveMessagePlatformRedDotConfig remoteConfig = (LiveMessagePlatformRedDotConfig) zeroPageRedDotConfig;

        if (remoteConfig != null) {
            RedDotType configHolder = this.$this_observeAssetsDecision;
            RedDotType redDotItem = this.$redDotItem;
            LifecycleOwner lifecycleOwner = this.$lifecycleOwner;
            View target = this.$target;
            Function1<Boolean, Unit> callback = this.$callback;
            String tag = this.$tag;
            configHolder.setLiveMessagePlatformRedDotConfig(remoteConfig);

            RedDotManager manager = RedDotManager.INSTANCE;
            manager.getClass();
            long endTime = redDotItem.getLiveMessagePlatformRedDotConfig().getAssetsEndTimeS();
            IHostAppContext hostApp = ServiceLocator26.getService(IHostAppContext.class);
            // Converted to seconds so that it can be compared with getAssetsEndTimeS.
            long currentTime = (hostApp.currentTimeMillis()) / 1000;
            boolean isAssetsValid = false;
            boolean isValid = manager.isAssetsValid(redDotItem);
            if (isValid) {
                // Example: with current time 1000, an end of 0 means no expiry and is valid, 1010
                // is valid, and 990 is invalid.
                isAssetsValid = endTime <= 0 || endTime > currentTime;
            }
            // Example: end 1030 and current 1000 leave 30 seconds, which is at most 60, so a
            // countdown starts. Without a lifecycle owner the next branch shows the view with no
            // countdown.
            if (isAssetsValid && endTime > 0 && endTime - currentTime <= 60 && lifecycleOwner != null) {
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                if (lifecycleScope != null) {
                    CoroutineLauncher6.launch(lifecycleScope, null, null, new AssetsCountdownTask(endTime, currentTime, redDotItem, null), 3);
                }
                RedDotExtensionKt.updateRedDotView(redDotItem, target, callback, true, null, tag, 8);
            } else if (isAssetsValid) {
                RedDotExtensionKt.updateRedDotView(redDotItem, target, callback, true, null, tag, 8);
            } else {
                // Invalid or expired assets hide the target.
                ViewUtils.setGone(target);
                if (callback != null) {
                    callback.invoke(false);
                }
            }

            DataChannel dataChannel = RedDotManager.getDataChannel(manager);
            if (dataChannel != null) {
                // The observer gets the same view, owner, holder, item, tag and callback, so later
                // status events update this same target; the early return skips the hiding tail.
                RedDotTargetObserver onEvent = new RedDotTargetObserver(target, lifecycleOwner, configHolder, redDotItem, tag, callback);
                dataChannel.observeEvent(lifecycleOwner, RedDotStatusChangeEvent.class, onEvent);
                TraceLogger.end("RedDotExtensionKt@beb3.observeAssetsDecision$1$onCreate$1");
                return;
            }
        }

        // Reached when the config is missing or no DataChannel exists; in the second case a view
        // shown above is hidden again.
        View target = this.$target;
        Function1<Boolean, Unit> callback = this.$callback;
        ViewUtils.setGone(target);
        if (callback != null) {
            callback.invoke(false);
        }
        TraceLogger.end("RedDotExtensionKt@beb3.observeAssetsDecision$1$onCreate$1");
    }
}
