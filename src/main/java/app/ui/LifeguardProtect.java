/*
 * Sets up a lifeguard service from a JSON config element and reports protection events through
 * sampled telemetry. applyConfig logs the config and calls installLifeguard. That method
 * reflectively runs a static install method, initialises the ILifeguard service with the config
 * and a listener, and queues a follow-up downgrade unit. Only when this succeeds is the sampling
 * probability read from a flag. reportFailure uses that probability to decide whether to send an
 * event and an error report, either immediately or, if the crash reporter is not yet initialised,
 * after 8 seconds on a fresh scheduler.
 */
package app.ui;

import Y.AObjectS53S0000000_4;
import Y.ARunnableS0S3100000_4;

import android.content.Context;

import com.bytedance.crash.Npth;
import com.google.gson.Gson;
import com.google.gson.h;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.lifeguard.ILifeguard;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

public final class LifeguardProtect {
	/**
	 * Fraction of failures that get reported; stays 0.5 unless installLifeguard succeeds and the
	 * flag value replaces it.
	 */
	public static double protectProbability = 0.5D;

	public static final Gson gson = new Gson();
	public static volatile boolean installed = false;

	public static void installLifeguard(Context context, h gsonElement) {
	    try {
	        // Reflection failures here are printed and ignored, so the service setup below still
	        // runs.
	        Class<?> ks6Class = Class.forName("ks6.a");
	        Method installMethod = ks6Class.getDeclaredMethod("install", Context.class);
	        // install is static, so invoke ignores the class object passed as receiver.
	        installMethod.invoke(ks6Class, context);
	    } catch (Throwable e) {
	        System.err.println(e);
	    }

	    ILifeguard lifeguard = PluggableExtentionKt.pluggableSpi(ILifeguard.class);
	    lifeguard.init(context, gsonElement);
	    PluggableExtentionKt.pluggableSpi(ILifeguard.class).setListener(new LifeguardCallback());

	    DowngradeScene sceneType = DowngradeScene.FIRST_VIDEO_SHOW;
	    int priority = TaskPriority5.HIGH_PRIORITY.getType();
	    AObjectS53S0000000_4 lifeguardRunner = new AObjectS53S0000000_4(17);
	    // Queues an unnamed unit under FIRST_VIDEO_SHOW at high priority.
	    TaskBuilder taskBuilder = new TaskBuilder(priority, sceneType, "", lifeguardRunner, true);
	    TaskScheduler.executeDowngradeUnit(taskBuilder);
	}

	public static void applyConfig(Context context, h gsonElement) {
	    // A null config leaves the lifeguard uninstalled and the probability unchanged.
	    if (gsonElement == null) {
	        return;
	    } else {
	        String configStr = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("lifeguard config:").append(gsonElement));
	        System.out.println(configStr);
	        try {
	            installLifeguard(context, gsonElement);
	            protectProbability = ((Number)FlagHolder602.lazyValue.getValue()).doubleValue();
	        } catch (Throwable e) {
	            StringBuilder ssb = StringBuilderUtils.newBuilder();
	            String errorMsg = StringBuilderUtils.build(ssb.append("lifeguard init failed:").append(e));
	            System.out.println(errorMsg);
	            ExceptionReporter6.reportError("LaunchProtectException", "LifeguardProtect", new RuntimeException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("lifeguard init failed:").append(e))));
	        }
	        return;
	    }
	}

	/**
	 * Sends the event name and message as a lifeguard_protect_event; a tracking failure is
	 * reported rather than thrown.
	 */
	public static void reportEvent(String eventName, String errorMessage) {
		try {
			EventParams7 params = new EventParams7();
			params.putString("event_name", eventName);
			params.putString("method", errorMessage);
			EventTracker43.trackEventAll("lifeguard_protect_event", params.params);
		} catch (Throwable e) {
			ExceptionReporter6.reportError("LaunchProtectException", "LifeguardManager", new RuntimeException("report event to tea failed" + e));
		}
	}

	public static void reportFailure(String eventName, String errorMessage, String exceptionName) {
		// Samples by protectProbability: at 0.5 about half of the calls report, at 0 none do.
		if (ThreadLocalRandom.current().nextDouble() < protectProbability) {
            if (Npth.isInit()) {
                reportEvent(eventName, errorMessage);
                ExceptionReporter6.reportError("LaunchProtectException", "LifeguardProtect", new RuntimeException(exceptionName));
            } else {
                ScheduledExecutorService executor = ExecutorsHook.newSingleScheduledExecutor();
                // Reporting is deferred 8000 ms on a new single-thread scheduler, which is passed
                // to the task along with the three strings.
                executor.schedule(new ARunnableS0S3100000_4(executor, eventName, errorMessage, exceptionName, 0), 8000L, TimeUnit.MILLISECONDS);
            }
		}
	}
}
