/*
 * Feeds a subscriber from the message-notify configuration: kind 0 emits the loaded config object
 * and kind 1 emits Unit once settings are initialized. Before initialization, the sink is parked
 * in the target holder and in one of the manager's pending lists, and a fetch is started so the
 * sink can be signalled later.
 */
package app.ui;

import com.bytedance.android.live.uikit.uisetting.MessageNotifyConfig;

import java.util.LinkedList;

import kotlin.Unit;

import X._01Dh;
import X._03aq;

public class ConfigSubscriber implements _03aq {
    public final int kind;
    public Object target;

    public ConfigSubscriber(_01Dh ref, int i) {
        kind=i;
        target=ref;
    }

    public static final void subscribe0(ConfigSubscriber self, CompletionSink completionSink) {
        TraceSection.begin("LiveMessageConfigManager@9df2.observeAvoidanceSetting$1");
        LinkedList<CompletionSink<Unit>> linkedList = MessageNotifyManager.unitCallbacks;
        if (MessageNotifyManager.isInitialized()) {
            MessageNotifyConfig messageNotifyConfig = MessageNotifyManager.config;
            if (messageNotifyConfig != null) {
                completionSink.onNext(messageNotifyConfig);
            } else {
                // An initialized manager with no config sends an error rather than a value, so the
                // subscriber is not left without a signal.
                completionSink.onError(new Throwable("config is null"));
            }
        } else {
            // Keep the pending subscriber until the config has been loaded.
            ((_01Dh) self.target).element = completionSink;
            // The sink is queued before fetchConfig runs, so a result delivered during that call
            // can still find it.
            MessageNotifyManager.configCallbacks.add(completionSink);
            MessageNotifyManager.fetchConfig();
        }
        TraceSection.end("LiveMessageConfigManager@9df2.observeAvoidanceSetting$1");
    }

    public static final void subscribe1(ConfigSubscriber self, CompletionSink emitter) {
        TraceSection.begin("LiveMessageConfigManager@9df2.observeSettingInit$1");
        LinkedList<CompletionSink<Unit>> linkedList = MessageNotifyManager.unitCallbacks;
        if (MessageNotifyManager.isInitialized()) {
            Unit unit = Unit.INSTANCE;
            emitter.onNext(unit);
        } else {
            ((_01Dh) self.target).element = emitter;
            MessageNotifyManager.unitCallbacks.add(emitter);
            MessageNotifyManager.fetchConfig();
        }
        TraceSection.end("LiveMessageConfigManager@9df2.observeSettingInit$1");
    }

    @Override
    public final void subscribe(CompletionSink completionSink) {
        // Kinds other than 0 and 1 leave the sink unsignalled.
        switch (kind) {
            case 0:
                subscribe0(this, completionSink);
                break;
            case 1:
                subscribe1(this, completionSink);
                break;
        }
    }
}
