/*
 * Links message lifecycle callbacks to a content assem. Adding a message may start a background
 * preload and enables load retry. Starting one may begin a sampled session timer, opens a
 * "message" monitor span and posts UI work to the content view. Finishing disables retry, ends the
 * session and reports the span with entry and message details. onMessageStart and
 * onMessageFinished share TakoSessionTracker and the "message" key in MonitorCacheRegistry, so
 * markStart comes before markEnd and reportAsync. Error callbacks do nothing.
 */
package app.ui;

import app.lambdas.ContentMessageRunnable;

import android.content.Context;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Extra;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem;

import java.util.Map;

import kotlin.Pair;

import unnamed.ShortVideoHelper;

public final class ContentMessageListener implements SugMessageCallback {
    public final TakoContentAssem contentAssem;

    public ContentMessageListener(TakoContentAssem assem) {
        this.contentAssem = assem;
    }

    @Override // SugMessageCallback
    public void onMessageError(Message message, int sugErrorCode, String sugMessage, Map<String, String> mobParams) {
    }

    @Override // SugMessageCallback
    public void onMessageAdded(Message message) {
        Context ctx = this.contentAssem.getContext_2();
        // Preload needs a non-null context and the preload setting; it is launched on the IO
        // dispatcher instead of running inline.
        if (ctx != null && (Boolean) PreloadSettings.enabled.getValue()) {
            CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher), null, null, new TakoPreloadCoroutine(ctx, null), 3);
        }
        this.contentAssem.setLoadRetryEnabled(true);
    }

    @Override // SugMessageCallback
    public void onMessageStart(Message message) {
        String uuid = message.uuid;
        // Sampling is in percent: with a rate of 30, draws 0 to 29 pass, about 30% of starts.
        // compareAndSet lets only one caller flip the flag from false, so a second start cannot
        // overwrite sessionUuid or restart the timer.
        if (RandomSource.Default.nextInt(100) < ((Number) SessionSampleRate.rate.getValue()).intValue() && TakoSessionTracker.sessionFinished.compareAndSet(false, true)) {
            TakoSessionTracker.sessionUuid = uuid;
            CountReporter countReporter = TakoSessionTracker.timer;
            if (countReporter != null) {
                countReporter.start();
            }
        }
        MonitorCacheRegistry.markStart("message");
        // Work for the started message is posted to the content view, so it runs later on that
        // view's handler rather than inside this callback.
        HandlerHook.viewPost(this.contentAssem.getContentView(), new ContentMessageRunnable(message, this.contentAssem, 53));
    }

    @Override // SugMessageCallback
    public void onMessageFinished(Message message, int status, boolean hasBadCase, String errorMessage, int sugErrorCode, String sugMessage, Extra msgExtra, String pair, String traceParams, Integer extraCode, String remarkTextProvider, PushMobParams mobParams, Map traceMap) {
        // Turns off the retry that onMessageAdded turned on.
        this.contentAssem.setLoadRetryEnabled(false);
        String replyUuid = message.replyUuid;
        ShortVideoHelper.ClientStatusHelper clientStatusHelper = ShortVideoHelper.INSTANCE;
        int clientStatus = message.status;
        clientStatusHelper.getClass();
        String statusText = ShortVideoHelper.ClientStatusHelper.toStatusString(clientStatus);
        TakoMixFeed mixFeed = message.getMixFeed();
        // Card type is sent as a decimal string, so type 7 gives "7", or null when the message has
        // no mix feed.
        TakoSessionTracker.endSession(replyUuid, statusText, mixFeed != null ? Integer.valueOf(mixFeed.cardType).toString() : null);
        MonitorCacheRegistry.markEnd("message");
        ITakoContextAbility contextAbility = (ITakoContextAbility) AbilityRegistry.getAbility(AbilityRegistry.getScope(this.contentAssem), ITakoContextAbility.class, null);
        SignalStateHolder<TakoEnterInfo> stateHolder;
        TakoEnterInfo enterInfo;
        Map enterParams;
        // Entry params come from the context ability's signal state; if the ability, its holder or
        // its state is missing, enterParams stays null. word_id and impr_id are null when
        // extraParams is absent.
        if (contextAbility != null && (stateHolder = contextAbility.getSignalState()) != null && (enterInfo = stateHolder.getState()) != null) {
            Pair[] enterPairs = new Pair[5];
            enterPairs[0] = new Pair("process_id", enterInfo.processId);
            enterPairs[1] = new Pair("enter_from", enterInfo.enterFrom);
            enterPairs[2] = new Pair("enter_method", enterInfo.enterMethod);
            enterPairs[3] = new Pair("word_id", enterInfo.extraParams != null ? enterInfo.extraParams.get("word_id") : null);
            enterPairs[4] = new Pair("impr_id", enterInfo.extraParams != null ? enterInfo.extraParams.get("impr_id") : null);
            enterParams = MapUtils.mapOfPairs(enterPairs);
        } else {
            enterParams = null;
        }
        // message_id is the reply uuid, as passed to endSession; card_type is an Integer here
        // rather than the string used above.
        Pair[] pairArr = new Pair[3];
        pairArr[0] = new Pair("message_id", message.replyUuid);
        TakoMixFeed mixFeed2 = message.getMixFeed();
        pairArr[1] = new Pair("card_type", mixFeed2 != null ? Integer.valueOf(mixFeed2.cardType) : null);
        String statusString = ShortVideoHelper.ClientStatusHelper.toStatusString(message.status);
        pairArr[2] = new Pair("client_status", statusString);
        // Closes out the "message" span opened by markStart in onMessageStart.
        MonitorCacheRegistry.reportAsync("message", enterParams, MapUtils.mapOfPairs(pairArr));
    }
}
