/*
 * Runs a coin consumption request chosen by scene type, using the context, room, data channel and
 * view it was built with. The constructor wraps the helper in a CoinConsumeHostAdapter for a
 * CoinConsumeDispatcher, so the dispatcher reads the room and context back from this helper. Magic
 * gift creation calls the gift API over Retrofit with retries and hands responses to
 * LiveCallbackDispatcher. Joining an enigma calls IEnigmaService.purchase with a
 * CoinConsumeEnigmaCallback. Other scene types, and magic gift requests without params, are
 * reported with status 19998.
 */
package app.ui;

import Y.LiveCallbackDispatcher;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.api.revenue.enigma.IEnigmaService;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftRetrofitApi;
import com.bytedance.android.livesdk.gift.model.CreateMagicResultResponse;
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionEnigmaParams;
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionInput;
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionMagicGiftParams;
import com.bytedance.android.livesdk.gift.model.LiveCoinConsumptionResult;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.UUID;

import alrelin.api.privilege.enigma.EnigmaPurchaseRequest;

// Runs coin consumption requests for magic gift creation and enigma purchases
public final class CoinConsumeHelper {

    /**
     * These are kept for the host adapter, which returns them as the dispatcher's context, data
     * channel, widget view and room.
     */
    public final Context context;
    public final DataChannel dataChannel;
    public final View view;
    public final CoinConsumeDispatcher presenter;
    public final Room room;

    public CoinConsumeHelper(Context context, DataChannel dataChannel, Room room, View view) {
        this.context = context;
        this.dataChannel = dataChannel;
        this.room = room;
        this.view = view;
        // The adapter only stores this reference and reads the fields later, after the constructor
        // has set them above.
        this.presenter = new CoinConsumeDispatcher(new CoinConsumeHostAdapter(this));
    }

    // Execute coin consumption for a given scene type
    public final void consumeCoin(LiveCoinConsumptionInput input, GiftSceneInfo sceneInfo) {
        // Switching on a null sceneType throws NullPointerException, so input.sceneType must be
        // set.
        switch (input.sceneType) {
            case TYPE_MAGIC_GIFT_CREATE:
                // Missing magic gift params end the call with status 19998 before any request is
                // built.
                if (input.magicGiftParams == null) {
                    reportFailure(input, 19998, "handle sceneType: " + input.sceneType.getType() + " error, magicGiftParams is null");
                    return;
                }
                CoinConsumeDispatcher dispatcher = presenter;
                LiveCoinConsumptionMagicGiftParams giftParams = input.magicGiftParams;
                if (giftParams == null) {
                    LiveLogger.e("LiveGiftMagicHelper", "handle error, magicGiftParams is null, params = " + input.magicGiftParams);
                    return;
                }
                long roomId;
                // A fresh random id is made per call, and the same id goes to the API request and
                // to both LiveCallbackDispatcher instances.
                String requestId = UUID.randomUUID().toString();
                long currentTime = TimeUtils.now();
                // Both handlers get the dispatcher, scene info, input and request id. They differ
                // only in their start time and their last argument: 7 for the success handler and
                // 6 for the error handler.
                final LiveCallbackDispatcher success = new LiveCallbackDispatcher(currentTime, dispatcher, sceneInfo, input, requestId, 7);
                long currentTime2 = TimeUtils.now();
                final LiveCallbackDispatcher error = new LiveCallbackDispatcher(currentTime2, dispatcher, sceneInfo, input, requestId, 6);
                RetrofitClient.getInstance();
                GiftRetrofitApi api = (GiftRetrofitApi) RetrofitClient.create(GiftRetrofitApi.class);
                // Without a room, room id 0 is sent.
                Room currentRoom = dispatcher.host.getRoom();
                if (currentRoom != null) {
                    roomId = currentRoom.getId();
                } else {
                    roomId = 0;
                }
                long magicGiftId = giftParams != null ? giftParams.magicGiftId : 0;
                // A null sceneInfo, as passed by the adapter's one-argument consume, sends scene
                // 0.
                int sceneType = sceneInfo != null ? sceneInfo.scene : 0;
                String magicResultId = null;
                String requestExtra = null;
                if (giftParams != null) {
                    magicResultId = giftParams.specificMagicResultId;
                    requestExtra = giftParams.requestExtra;
                }
                ApiObservable<BaseResponse<CreateMagicResultResponse.Data, CreateMagicResultResponse.Extra>> call = api.magicGiftCreate(roomId, magicGiftId, requestId, sceneType, magicResultId, requestExtra);
                // The input's retryTimes goes to RetryPolicy, and the scheduler transformer is
                // applied before subscribing the success and error handlers.
                int retries = input.retryTimes;
                call.retry(new RetryPolicy<>(retries))
                        .compose(new IoMainSchedulerTransformer<>())
                        .subscribe(success, error);
                return;

            case TYPE_JOIN_ENIGMA:
                CoinConsumeDispatcher dispatcher2 = presenter;
                TimeUtils.now();
                // When the service lookup returns null, the method returns without calling the
                // result dispatcher.
                IEnigmaService enigmaService = ServiceLocator.getService(IEnigmaService.class);
                if (enigmaService != null) {
                    EnigmaPurchaseRequest request = new EnigmaPurchaseRequest();
                    LiveCoinConsumptionEnigmaParams enigma = input.enigmaParams;
                    // Without enigma params, the product id defaults to 1 and the exchange type to
                    // 0.
                    long productId = enigma != null ? enigma.productId : 1;
                    request.productId = productId;
                    Room currentRoom2 = dispatcher2.host.getRoom();
                    long currentRoomId = currentRoom2 != null ? currentRoom2.getId() : 0;
                    request.roomId = currentRoomId;
                    enigma = input.enigmaParams;
                    int ugExchange = enigma != null ? enigma.exchangeType : 0;
                    request.ugExchange = ugExchange;
                    // From here the callback does all reporting to input.resultDispatcher, and
                    // shows any toast.
                    enigmaService.purchase(request, new CoinConsumeEnigmaCallback(input, dispatcher2));
                    return;
                }
                return;

            default:
                // Any scene type other than the two handled above is reported with status 19998.
                reportFailure(input, 19998, "cannot handle sceneType: " + input.sceneType.getType());
        }
    }

    // Report a failure back through the result dispatcher
    public static void reportFailure(LiveCoinConsumptionInput input, int statusCode, String message) {
        // Builds a failure result with no magic gift data, plus an exception whose message carries
        // the JSB flag, scene type, status code and message text. The response part of that
        // message is always null. With no result dispatcher on the input, nothing happens.
        CoinConsumeResultDispatcher callback = input.resultDispatcher;
        if (callback != null) {
            LiveCoinConsumptionResult result = new LiveCoinConsumptionResult();
            result.isFromJSB = input.isFromJSB;
            result.sceneType = input.sceneType;
            result.statusCode = statusCode;
            result.magicGiftResult = null;

            Exception error = new Exception("coin consume fail, isFromJSB=" + input.isFromJSB + ", sceneType: " + input.sceneType.getType() + ", statusCode=" + statusCode + ", response=" + null + ", errorMsg=" + message);
            callback.onFailure(result, error);
        }
    }
}
