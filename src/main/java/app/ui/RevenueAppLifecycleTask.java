/*
 * Listens to app boot and startup-state changes for the revenue strategy code and logs each step
 * under the RevenueStrategyAppInit tag. Warm, cold and hot startups each call
 * FeedBubbleManager.trackStartup with their own label. The warm and hot paths also clear
 * FeedBubbleManager.hotStartupPending. Sync bytes are handed to a coroutine, while
 * handleRevenueSyncMessage and decodeBytes turn a sync message into an AfAdsNoticeMessage, from
 * protobuf or JSON, and report it as an event. Failures inside decoding, message handling, warm
 * startup and boot finish are caught and logged or dropped rather than thrown.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.model.message.AfAdsNoticeMessage;
import com.bytedance.android.livesdk.model.message.BaseSyncMessage;

import kotlin.Unit;
import kotlin.text.Charsets;

public final class RevenueAppLifecycleTask implements BootStateListener {
    public static final RevenueAppLifecycleTask INSTANCE = new RevenueAppLifecycleTask();

    // Decodes protobuf bytes into the given class; null when empty or decoding fails.
    public static Object decodeBytes(byte[] bytes, Class clazz) {
        // An empty array returns null before any reader is built; a null array throws
        // NullPointerException here.
        if (bytes.length == 0) {
            return null;
        }

        Object lambda;
        try {
            ProtoReader protoReader = new ProtoReader();
            protoReader.setSource(new ByteArrayInput(bytes));
            HttpClientFactory.getInstance();

            MessageCodec codec = HttpClientFactory.getCodec(clazz);
            // Having no codec for clazz yields null as a success value, so the caller gets null as
            // well.
            lambda = codec != null ? codec.read(protoReader) : null;
            Result2.constructor_impl(lambda);
        } catch (Throwable e) {
            // Any decode error becomes a ResultFailure; it is logged below and turned into a null
            // return.
            lambda = new ResultFailure(e);
            Result2.constructor_impl(lambda);
        }

        Throwable error = Result2.exceptionOrNull_impl(lambda);
        if (error != null) {
            String build = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("on rust network callback decode failed. \t ").append(error)
            );
            Logger26.info("RevenueStrategyAppInit", build);
        }
        if (!Result2.isFailure_impl(lambda)) {
            return lambda;
        }

        return null;
    }

    public static void handleRevenueSyncMessage(BaseSyncMessage rawMessage) {
        // Only methodType 1 is handled; any other type returns at once.
        if (rawMessage.methodType != 1) {
            return;
        }
        Object lambda;
        try {
            AfAdsNoticeMessage audienceParticipationMessage;
            byte[] bytes = rawMessage.data;
            // A null payload skips both decoding and reporting.
            if (bytes != null) {
                // dataType 1 carries protobuf, 2 carries JSON.
                switch (rawMessage.dataType) {
                    case 1: {
                        audienceParticipationMessage = (AfAdsNoticeMessage) decodeBytes(bytes, AfAdsNoticeMessage.class);
                        break;
                    }
                    case 2: {
                        // The UTF-8 text is parsed with the shared Gson; malformed JSON throws and
                        // is caught below.
                        audienceParticipationMessage = (AfAdsNoticeMessage) GsonHolder3.getGson()
                                .fromJson(new String(bytes, Charsets.UTF_8), AfAdsNoticeMessage.class);
                        break;
                    }
                    default:
                        // Any other dataType gives no message, so no event is sent.
                        audienceParticipationMessage = null;
                }
                AfAdsNoticeMessage message = audienceParticipationMessage;
                if (message != null) {
                    // The decoded message is re-serialized to JSON so the event carries it as a
                    // single msg_data string, with msg_type fixed to ug_push_api.
                    String messageStr = GsonHolder3.getGson().toJson(message);

                    EventLogBuilder x = LiveEventFactory.createEvent("livesdk_revenue_strategy_client_receive_msg_success");
                    x.putValue("ug_push_api", "msg_type");
                    x.putValue(messageStr, "msg_data");
                    x.send();
                }
            }
            lambda = Unit.INSTANCE;
            Result2.constructor_impl(lambda);
        } catch (Throwable e) {
            // Errors from decoding, parsing or sending are captured and dropped, since the boxed
            // result is not returned.
            lambda = new ResultFailure(e);
            Result2.constructor_impl(lambda);
        }

        Result2.box_impl(lambda);
    }

    @Override
    public final void onStateChanged(StartupState prevState, StartupState currState) {
        String build = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                        .append("state change from ").append(prevState != null ? prevState.type.label : null)
                        .append(" to ").append(currState != null ? currState.type.label : null)
        );
        Logger26.info("RevenueStrategyAppInit", build);

        // Only a current state of type WARM_STARTUP runs the warm path; any other state is just
        // logged.
        if (ViewUtils.isTrue(currState != null ? Boolean.valueOf(currState.type.equals(FeedEventType.WARM_STARTUP)) : null)) {
            FeedBubbleManager.hotStartupPending = false;
            Logger26.info("RevenueStrategyAppInit", "on warm startup");
            // trackStartup errors are caught, so the listener call returns normally.
            try {
                FeedBubbleManager.trackStartup("app_warm_startup");
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (Throwable e) {
                Result2.constructor_impl(new ResultFailure(e));
            }
        }
    }

    @Override
    public final void onSyncBytes(byte[] bytes) {
        // The bytes go to RevenueSyncMessageLambda on a scope built from the io dispatcher, so
        // this callback returns without waiting for them to be handled.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher), null, null, new RevenueSyncMessageLambda(bytes, null), 3);
    }

    @Override
    public final void onBootFinish() {
        try {
            Logger26.info("RevenueStrategyAppInit", "on cold boot finish");
            FeedBubbleManager.trackStartup("app_cold_startup");
            // activeStartMs must be on the elapsedRealtime clock for this difference to be
            // meaningful; the result is then converted to seconds for the log.
            long chunkReadStartTime = TraceSession.get().activeStartMs;
            long processDelay = DurationCompanion.toSecondsLong(DurationUtilsKt.durationOfLong(SystemClock.elapsedRealtime() - chunkReadStartTime, TimeUnit2.MILLISECONDS));
            String build = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("feed end -> task process delay : ").append(processDelay).append(" s")
            );
            Logger26.info("RevenueStrategyAppInit", build);
        } catch (Throwable th) {
            String build2 = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("revenue boot finish task failed: ").append(th)
            );
            Logger26.info("RevenueStrategyAppInit", build2);
        }
    }

    @Override
    public final boolean isEnabled() {
        // The enabled state is read from MonitorHolder3's config on every call.
        return MonitorHolder3.INSTANCE.getConfig().isEnabled();
    }

    @Override
    public final void setEnabled(boolean enable) {
        // false does nothing; true logs, clears the pending hot-startup flag and tracks
        // app_hot_startup.
        if (enable) {
            Logger26.info("RevenueStrategyAppInit", "on hot startup");

            FeedBubbleManager.hotStartupPending = false;
            FeedBubbleManager.trackStartup("app_hot_startup");
        }
    }

    @Override
    public final ConfigHolder123 getConfigHolder() {
        // The config holder is the shared FeedBubbleManager instance.
        return FeedBubbleManager.INSTANCE;
    }
}
