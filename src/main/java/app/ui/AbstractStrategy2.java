/*
 * Base for a decision strategy typed by its request and response. requestDecision stores the
 * channel and registers a DecisionCallback2 with the decision service under getScene(). That
 * callback's messages come back to parseResponse, which decodes the JSON with Gson and calls
 * onSuccess or onError. fetchDecision builds a REQUEST from the stored channel and sends its
 * features through LiveNotifyApi, keeping the subscription in disposable. cancel clears the
 * channel, disposes that subscription, resets requesting and removes the scene's decision, so the
 * two entry points share dataChannel, disposable and requesting.
 */
package app.ui;

import Y.ActionConsumer5;

import com.bytedance.android.live.livedecision.ILiveDecisionService;
import com.bytedance.android.live.notify.network.LiveNotifyApi;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.reflect.TypeToken;
import com.google.gson.s;

import java.util.Map;

import alrelin.api.epiphron.DecisionRequest;

public abstract class AbstractStrategy2<REQUEST, RESPONSE> extends BaseStrategyHandler {
    /**
     * Subscription from the latest fetchDecision send; cancel disposes it.
     */
    public Disposable8 disposable;
    /**
     * Set by fetchDecision before it sends; cancel clears it.
     */
    public boolean requesting;

    public abstract String getScene();

    /**
     * Clearing dataChannel first makes later fetchDecision calls return without sending until
     * requestDecision supplies a channel again.
     */
    @Override
    public final void cancel() {
        dataChannel = null;
        if (disposable != null) {
            disposable.dispose();
        }
        requesting = false;
        ServiceLocator26.get(ILiveDecisionService.class).removeDecision(getScene());
    }

    /**
     * With true, a fetchDecision call made while requesting is set returns early; an override
     * returning false lets such calls send again.
     */
    public boolean isRequestAllowed() {
        return true;
    }

    /**
     * The channel stored here is the one fetchDecision later reads, so this must run before any
     * fetch can send.
     */
    public final void requestDecision(DataChannel channel) {
        dataChannel = channel;
        final ILiveDecisionService service = ServiceLocator26.get(ILiveDecisionService.class);
        final String scene = getScene();
        StrategyCenterListener callback = new DecisionCallback2(this);
        StrategyDefinitionBuilder builder = new StrategyDefinitionBuilder();
        builder.sceneType = DecisionScope.ROOM;
        // The single action parses values with StringParser2, which hands the string back
        // unchanged.
        builder.addAction(new ResultParseProcessor<>(new StringParser2()));
        // The scene passed here is the same key cancel uses to remove the decision.
        service.reportDecision(callback, builder.build(), null, scene);
    }

    /**
     * decode response data
     */
    public final void parseResponse(String data) {
        // Null or empty data leads to onError(1); a null decode result or an s thrown while
        // decoding leads to onError(2).
        if (data != null && data.length() != 0) {
            try {
                // The cast is unchecked, so getResponseType() must describe RESPONSE or a later
                // use of the value fails.
                RESPONSE response = (RESPONSE) GsonProtectorUtils.fromJson(OutreachGsonHolder.gson, data, getResponseType().getType());
                if (response != null) {
                    onSuccess(response);
                } else {
                    IllegalArgumentException exception = new IllegalArgumentException("data deserialize fail");
                    onError(2);
                }
            } catch (s exception) {
                onError(2);
            }
        } else {
            Throwable thrown = new Throwable();
            onError(1);
        }
    }

    public abstract Map<String, String> buildFeatures(REQUEST request);

    public abstract TypeToken<RESPONSE> getResponseType();

    public void onError(int code) {
    }

    public abstract void onSuccess(RESPONSE response);

    public abstract REQUEST buildRequest(DataChannel dataChannel, KeyValuePair3 item);

    public final void fetchDecision(KeyValuePair3 item) {
        // No channel means requestDecision has not run or cancel has cleared it.
        if (dataChannel == null) {
            return;
        }
        if (requesting && isRequestAllowed()) {
            return;
        }
        requesting = true;
        // The request is built from the channel and the item, and buildFeatures then turns it into
        // the string map sent as features.
        final REQUEST request = buildRequest(dataChannel, item);
        final LiveNotifyApi api = (LiveNotifyApi) ServiceLocator12.get(LiveNotifyApi.class);
        DecisionRequest req = new DecisionRequest();
        // The request's scene is getStrategyName(), not getScene().
        req.scene = getStrategyName();
        req.features.putAll(buildFeatures(request));
        // Keeping the subscription lets cancel dispose it; both consumers are bound to this
        // strategy.
        disposable = (Disposable8) api.decision(req)
                .compose(new IoMainSchedulerTransformer<>())
                .subscribe(new ActionConsumer5(this, 142), new ActionConsumer5(this, 143));
    }
}
