/*
 * Handles AlveVex messages of type 2382 for AIGC offline pushes. It never intercepts, never marks
 * a message high priority and never supplies a custom banner, while it always consumes and accepts
 * messages. Acceptance is also where work starts: when a preload setting is on and the message's
 * global schema URL parses into an offline message, a background coroutine receives that message.
 * The task manager is obtained through LazyFactory2.lazy over AigcDefaultProvider.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexUITemplate;

public final class AigcOfflinePushHandler implements AlveVexHandler4 {
    public final DeferredValue2 taskManager;
    /**
     * The only message type this handler reports from getMessageTypes.
     */
    public final int[] messageTypes = {2382};

    public AigcOfflinePushHandler() {
        this.taskManager = LazyFactory2.lazy(new AigcDefaultProvider());
    }

    @Override
    public final boolean shouldIntercept(int i, AlveVexMessage alveVexMessage) {
        return false;
    }

    @Override
    public final int[] getMessageTypes() {
        return this.messageTypes;
    }

    @Override
    public final boolean isHighPriority(AlveVexMessage alveVexMessage) {
        return false;
    }

    @Override
    public final boolean shouldConsumeMessage(AlveVexMessage alveVexMessage) {
        return true;
    }

    /**
     * Every path returns true, so parsing never affects acceptance; it only decides whether
     * background work starts.
     */
    @Override
    public final boolean shouldAcceptMessage(AlveVexMessage alveVexMessage) {
        AlveVexUITemplate uiTemplate;
        String globalSchemaUrl;
        AigcOfflineAlveVexMessage fromUri;
        // With the setting off, or a null message, nothing is parsed and no work starts.
        if (SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "arch_preload_download_enabled", true, false)) {
            if (alveVexMessage != null) {
                try {
                    uiTemplate = alveVexMessage.getUiTemplate();
                    // A missing template or schema URL accepts the message without starting work.
                    if (uiTemplate == null || (globalSchemaUrl = uiTemplate.getGlobalSchemaUrl()) == null) {
                        return true;
                    }
                    fromUri = AigcAlveVexMessageParser.fromUri(UriProtector.parse(globalSchemaUrl));
                } catch (NullPointerException unused) {
                    ToolsLog.error(AigcLogTags.CHANNEL, "AIGCOfflinePushManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("shouldAcceptMessage, parsePushMessage null,").append(alveVexMessage)));
                    return true;
                }
                // No coroutine is started when fromUri returns null.
                if (fromUri == null) {
                    return true;
                }
                // The parsed message goes to AigcAlveVexAcceptCoroutine in a scope built on the
                // background dispatcher, with this handler passed along.
                CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.BACKGROUND), null, null, new AigcAlveVexAcceptCoroutine(this, fromUri, null), 3);
                return true;
            }
            return true;
        }
        return true;
    }

    @Override
    public final CustomAlveVexBanner createCustomBanner(AlveVexController alveVexController, AlveVexMessage alveVexMessage) {
        return null;
    }
}
