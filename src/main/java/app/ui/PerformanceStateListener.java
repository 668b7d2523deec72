/*
 * Reacts to the feed's scroll state changing by comparing the old and new ScrollTaskState. When
 * scrolling starts, it posts feed strategy work and schedules a slide frame threshold. It then
 * either registers the block configs or updates per-config slide interval totals that decide which
 * configs are forbidden. When scrolling stops, it cancels the slide threshold, posts block-config
 * work, reapplies launch optimizations while launch is unfinished, and posts a re-optimize task. A
 * change that keeps the same scrolling value does nothing. The interval state lives in
 * SlideRunnableController's maps, keyed by each config's hash code.
 */
package app.ui;

import Y.ARunnableS114S0100000_29;

import android.os.Build;

import com.ss.android.ugc.aweme.main.PerformanceOptAssem;
import com.ss.android.ugc.aweme.runnable.SlideRunnableBlockConfig;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class PerformanceStateListener implements FeedListener2 {
    public final PerformanceOptAssem performanceAssem;

    public PerformanceStateListener(PerformanceOptAssem performanceAssem) {
        this.performanceAssem = performanceAssem;
    }

    @Override
    public void onStateChanged(Object obj, Object obj2) {
    	ScrollTaskState scrollTaskState = (ScrollTaskState) obj;
    	ScrollTaskState newScrollTaskState = (ScrollTaskState) obj2;
        boolean scrolling = scrollTaskState.scrolling;
        boolean nowScrolling = newScrollTaskState.scrolling;

        if (!scrolling) {
            // Old state not scrolling and new state scrolling means a scroll has just begun.
            if (nowScrolling) {

            	if ((boolean) StrategyConfig.feedEnabled.getValue()) {
            	    int sdk = Build.VERSION.SDK_INT;
            	    // Same SDK window as elsewhere: above 30 and at most the configured maximum.
            	    if (sdk > 30 && sdk <= ((Number) SdkVersionConfig.maxSdk.getValue()).intValue()) {
            	        StrategyApiHolder.getStrategyApi().postStrategyTask(FeedStrategyTask.INSTANCE);
            	    }
            	}

            	if ((boolean) PairHolderT.enabledLazy.getValue()) {
            	    long blockTimeout = ((Number) PairHolderU.firstValue.getValue()).longValue();
            	    long frozenTimeout = ((Number) PairHolderT.firstValue.getValue()).longValue();
            	    // The threshold is built from two settings, PairHolderU's first value then
            	    // PairHolderT's; it is cancelled under the name slide when scrolling stops.
            	    FrameScheduler.INSTANCE.scheduleThreshold("slide", new Threshold(blockTimeout, frozenTimeout));
            	}

            	// On a supported device with the flag on, the block configs are registered on
            	// EventBus5 and the interval bookkeeping below is skipped.
            	if (DeviceChecker.isSupported() && (boolean) RunnableBlockSettings.flagEnabled.getValue()) {
            	    BlockConfigs configs = (BlockConfigs) performanceAssem.blockConfigs.getValue();
            	    EventBus5.register(configs);
            	} else {
            	    Function0 provider = SlideRunnableController.slideDurationProvider;
            	    // Without a duration provider, no totals change.
            	    if (provider != null) {
            	        long duration = ((Number) provider.invoke()).longValue();
            	        List configList = (List) SlideRunnableBlockState.lazyConfigW.getValue();
            	        for (SlideRunnableBlockConfig config : (List<SlideRunnableBlockConfig>)configList) {
            	            long slideTotal;
            	            ConcurrentHashMap totalMap = SlideRunnableController.slideIntervalTotals;
            	            String key = String.valueOf(config.hashCode());

            	            Object obj3 = totalMap.get(key);
            	            if (obj3 == null) {
            	                Long initial = Long.valueOf(0L);
            	                // putIfAbsent seeds a zero total; if another thread stored one
            	                // first, that value is used instead of being overwritten.
            	                Object existing = totalMap.putIfAbsent(key, initial);
            	                obj3 = existing != null ? existing : initial;
            	            }
            	            slideTotal = ((Number)obj3).longValue();

            	            long newTotal = slideTotal + duration;
            	            // A config is forbidden while its running total is non-zero and within
            	            // its limit. Example: with limit 3000 and total 1000, a duration of
            	            // 1500 gives 2500, so the config is forbidden and 2500 stored. A
            	            // further 1000 gives 3500, so the config is allowed again and its
            	            // total restarts at 0.
            	            if (newTotal != 0L && newTotal <= config.slideTimeIntervalLimit) {
            	                SlideRunnableController.disabledConfigs.put(String.valueOf(config.hashCode()), Boolean.TRUE);
            	                Long newTotalLong = Long.valueOf(newTotal);
            	                totalMap.put(String.valueOf(config.hashCode()), newTotalLong);
            	                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            	                    .append("Slide interval check, forbid, config(").append(config.hashCode())
            	                    .append(") total interval is ").append(newTotal)
            	                    .append(", slideTimeIntervalLimit is ").append(config.slideTimeIntervalLimit)
            	                    .append(' '));
            	            } else {
            	                // Exceeding the limit, or a zero total, clears the forbid flag and
            	                // resets the accumulated interval.
            	                SlideRunnableController.disabledConfigs.put(String.valueOf(config.hashCode()), Boolean.FALSE);
            	                totalMap.put(String.valueOf(config.hashCode()), Long.valueOf(0L));
            	                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            	                    .append("Slide interval check, not forbid, config(").append(config.hashCode())
            	                    .append(") total interval is 0, slideTimeIntervalLimit is ").append(config.slideTimeIntervalLimit)
            	                    .append(' '));
            	            }
            	        }
            	    }
            	}

            	if ((boolean) SlideFlags.slideEnabled.getValue()) {
            	    // Cancels the launch frame task when a scroll starts before launch has
            	    // finished.
            	    if (!LaunchState.launchFinished && (boolean) FrameBalanceScopeFlags.enabledLazy.getValue()) {
            	        FrameScheduler.cancelTask("system_launch_new");
            	    }
            	}
            }
        } else {

            // Old state scrolling and new state not scrolling means the scroll has ended.
            if (!nowScrolling) {
            	if ((boolean) PairHolderT.enabledLazy.getValue()) {
            	    FrameScheduler az = FrameScheduler.INSTANCE;
            	    FrameScheduler.cancelTask("slide");
            	}
            	if (DeviceChecker.isSupported() && (boolean) RunnableBlockSettings.flagEnabled.getValue()) {
            	    BlockConfigs configs = (BlockConfigs) performanceAssem.blockConfigs.getValue();
            	    // Sets PlayScheduler.started if it is not already set, before posting the
            	    // block-config task.
            	    PlayScheduler.started.compareAndSet(false, true);
            	    DelayedRunner.post(new ARunnableS114S0100000_29(configs, 159));
            	}
            	if ((boolean) SlideFlags.slideEnabled.getValue()) {
            	    // Launch optimizations are reapplied after each scroll only until
            	    // CoreSceneMonitor marks launch finished.
            	    if (!LaunchState.launchFinished) {
            	        AppLaunchOptimizer.applyOptimizations();
            	    }
            	}
            	if ((boolean) StrategyConfig.feedEnabled.getValue()) {
            	    int sdk = Build.VERSION.SDK_INT;
            	    if (sdk > 30 && sdk <= ((Number) SdkVersionConfig.maxSdk.getValue()).intValue()) {
            	        StrategyApiHolder.getStrategyApi().postStrategyTask(DoFrameReOptimizeTask.INSTANCE);
            	    }
            	}
            }
        }
    }
}
