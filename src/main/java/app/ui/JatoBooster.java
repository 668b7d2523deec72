/*
 * Applies a set of timed performance boosts when JatoXL is initialized, each controlled by its own
 * setting read in seconds. For each setting with a positive value, the matching boost is applied.
 * For core binding, the render thread and thread priority, a reset task is also posted on
 * MainHandlerHolder after that many seconds. The settings are read again at each use rather than
 * cached.
 */
package app.ui;

import lambdas.IntSwitchRunnable;

import com.bytedance.common.jato.JatoXL;
import com.bytedance.common.jato.boost.CpusetManager;

public final class JatoBooster {
    public static final int DEFAULT_DURATION = 0;

	public static void startJatoBoost() {
		ToolsLog.info(LogModule3.TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Jato start: duration: ").append(0L)));
		// Returns before reading any settings when JatoXL is not initialized, so nothing is
		// boosted or scheduled.
		if (!JatoXL.isInited()) {
			return;
		}
		boolean gcEnabled = SettingsManager2.getPrimaryProvider().getLong(31744, 0, "story_creative_tool_jato_gc_settings", true) > 0;
		if (gcEnabled) {
			// Seconds become milliseconds: a setting of 3 requests a 3000 ms GC block.
			JatoXL.requestBlockGc(((long) SettingsManager2.getPrimaryProvider().getLong(31744, 0, "story_creative_tool_jato_gc_settings", true)) * 1000);
		}
		if (SettingsManager2.getPrimaryProvider().getLong(31744, 0, "story_creative_tool_jato_jit_settings", true) > 0) {
			SettingsManager2.getPrimaryProvider().getLong(31744, 0, "story_creative_tool_jato_jit_settings", true);
			int jitValue = OptimizerHelper.blackDenseRegionValue;
		}
		if (SettingsManager2.getPrimaryProvider().getLong(31744, 0, "story_creative_tool_jato_cpu_boost_settings", true) > 0) {
			JatoXL.tryCpuBoost(((long) SettingsManager2.getPrimaryProvider().getLong(31744, 0, "story_creative_tool_jato_cpu_boost_settings", true)) * 1000);
		}
		if (SettingsManager2.getPrimaryProvider().getLong(31744, 0, "story_creative_tool_jato_bind_core_settings", true) > 0) {
			CpusetManager.bindBigCore();
			final Runnable bindCoreReset = ResetCoreBindOnEnterRunnable.INSTANCE;
			// ResetCoreBindOnEnterRunnable undoes the big-core binding after the configured delay.
			MainHandlerHolder.postDelayed(((long) SettingsManager2.getPrimaryProvider().getLong(31744, 0, "story_creative_tool_jato_bind_core_settings", true)) * 1000, bindCoreReset);
		}
		boolean renderBoostEnabled = SettingsManager2.getPrimaryProvider().getLong(31744, 0, "story_creative_tool_jato_render_thread_settings", true) > 0;
		if (renderBoostEnabled) {
			JatoXL.boostRenderThread(ApplicationProvider.getApplication(), -20);
			final Runnable renderReset = StoryResetRenderThreadTask.INSTANCE;
			MainHandlerHolder.postDelayed(((long) SettingsManager2.getPrimaryProvider().getLong(31744, 0, "story_creative_tool_jato_render_thread_settings", true)) * 1000, renderReset);
		}
		if (SettingsManager2.getPrimaryProvider().getLong(31744, 0, "story_creative_tool_jato_thread_settings", true) > 0) {
			// The current thread id is captured so that the delayed IntSwitchRunnable gets the
			// same thread whose priority is set to -20 here.
			int tid = android.os.Process.myTid();
			JatoXL.setPriority(tid, -20);
			Runnable wrapper = new IntSwitchRunnable(tid, 17);
			MainHandlerHolder.postDelayed(((long) SettingsManager2.getPrimaryProvider().getLong(31744, 0, "story_creative_tool_jato_thread_settings", true)) * 1000, wrapper);
		}
	}
}
