/*
 * Sends eight kinds of asynchronous outcomes to static handlers chosen by caseIndex: network
 * responses, errors and one plain continuation. target and argument are untyped slots that each
 * handler casts to the component and request context its case needs, such as a view model, repo,
 * helper, fragment, callback or settings object. startTime is a base for
 * System.currentTimeMillis() durations in most cases. In onPinResponse it is a map key for a pin,
 * and onContinueAfterWidgetLoaded hands it to the fragment. Handlers wrap their work in
 * TraceLogger begin/end pairs.
 */
package Y;

import X.BaseMessage2;
import X.CollectionUtils2;
import X.CommentSettings2;
import X.Consumer2;
import X.ErrorUtilsKt;
import X.FansProductFetchParam;
import X.FansTaskResult;
import X.FansClubEventReporter;
import X.IInteractionConflictListener;
import X.InteractionConflictMatcher;
import X.IapSubPreCheckParam;
import X.ListUtils17;
import X.MessageContext3;
import X.NonFanPreCheckCallback;
import X.NonFanUserDataHelper;
import X.OutreachGsonHolder;
import X.PayBridge;
import X.PinMessageExtractor;
import X.PinMessageManager;
import X.PinMessageRegistry;
import X.ResponseCallback2;
import X.RequestBuilder4;
import X.ServiceLocator26;
import X.SubscribeLogReporter;
import X.SubscribeTplReporterV2;
import X.TplFailureLogData;
import X.TreasureBoxHelper;
import X.ThreeArgCallback;
import X.ContractLogRecord;
import X.SuperFanContractRepo;
import X.SuperFanContractCreator;
import X.SuperFanCreateContractParams;
import X.SuperFanTracker;
import X.TraceLogger;
import X.ApiServerException;
import X.ErrorPairMapper;
import X.LiveEventFactory;
import X.EventLogBuilder;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.live.gift.IGiftService;
import com.bytedance.android.live.iap.service.IapService;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.model.message.NewPinMessage;
import com.bytedance.android.livesdk.model.message.PinMessage;
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.viewmodel.FansClubViewModel;
import com.bytedance.android.livesdk.wallet.CustomErrorExtra;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.message.BaseMessage;
import com.bytedance.android.livesdkapi.message.CommonMessageData;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alrelin.api.fans.CreateSuperFanContractResult;
import alrelin.api.fans.GetNonFansUserDataResponse;
import alrelin.api.fans.GetSuperFansTreasureBoxDataResponse;

import webcast.api.interaction.PinResponse;
import webcast.data.InteractionConflict;
import webcast.data.RechargeCustomError;
import webcast.data.SuperFanPackage;

public class InteractionResponseConsumer implements Consumer2 {

    public long startTime;
    public Object target;
    /**
     * Second context slot, typed by case: a Room for case 7, SuperFanCreateContractParams for
     * cases 5 and 6, and a callback for cases 2 and 3.
     */
    public Object argument;
    // Selects the handler that accept() runs.
    public final int caseIndex;

    public InteractionResponseConsumer(long startTime, Object target, Object argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.startTime = startTime;
        this.target = target;
        this.argument = argument;
    }
    @Override public final void accept(Object obj) {
        switch (caseIndex) {
            case 0:
                onPinResponse((InteractionResponseConsumer) this,
                        obj);
                return;
            case 1:
                onEmoteLoadError((InteractionResponseConsumer) this,
                        obj);
                return;
            case 2:
                onNonFanTemplateFetched((InteractionResponseConsumer) this,
                        obj);
                return;
            case 3:
                onTreasureBoxFetched((InteractionResponseConsumer) this,
                        obj);
                return;
            case 4:
                onContinueAfterWidgetLoaded((InteractionResponseConsumer) this,
                        obj);
                return;
            case 5:
                onCreateContractResult((InteractionResponseConsumer) this,
                        obj);
                return;
            case 6:
                onCreateContractError((InteractionResponseConsumer) this,
                        obj);
                return;
            case 7:
                onFansTaskInfoLoaded((InteractionResponseConsumer) this,
                        obj);
                return;
        }
    }

    /**
     * Publishes the task result to the view model's DataChannel, then sends a completion event and
     * an API-success report that both carry the elapsed time.
     */
    public static final void onFansTaskInfoLoaded(InteractionResponseConsumer __this__, Object baseResponse) {
        TraceLogger.begin("FansClubViewModel@394b.requestFansTaskInfo$dispose$1");
        BaseResponse baseResponse2 = (BaseResponse) baseResponse;
        DataChannel dataChannel = ((FansClubViewModel) __this__.target).getDataChannel();
        // Without a DataChannel only the publish is skipped; both reports below are still sent.
        if (dataChannel != null) {
            // A null response stores null under FansTaskResult.class instead of skipping the put.
            dataChannel.put(FansTaskResult.class, baseResponse2 != null ? baseResponse2.data : null);
        }
        long j2 = System.currentTimeMillis() - __this__.startTime;
        // A null response gives error code 1 here, while the API-success report further down uses
        // 0 for the same case.
        int i2 = baseResponse2 != null ? baseResponse2.statusCode : 1;
        // Narrowing keeps the millisecond value exact up to about 24.8 days; for example, 1500
        // stays 1500.
        int i3 = (int) j2;
        String valueOf = String.valueOf(((Room) __this__.argument).getId());
        EventLogBuilder eventLogBuilderCreateEvent = LiveEventFactory.createEvent("livesdk_fetch_fans_task_complete");
        eventLogBuilderCreateEvent.setChannelGlobals();
        // In this handler success is always 1, even when statusCode is nonzero.
        eventLogBuilderCreateEvent.putValue(1, "success");
        eventLogBuilderCreateEvent.putValue(i2, "errorCode");
        eventLogBuilderCreateEvent.putValue(i3, "duration");
        eventLogBuilderCreateEvent.putValue(valueOf, "room_id");
        eventLogBuilderCreateEvent.send();
        FansClubEventReporter.reportFansClubApiSuccess("/webcast/privilege/fans_get_task_info/", 0, baseResponse2 != null ? baseResponse2.statusCode : 0, j2);
        TraceLogger.end("FansClubViewModel@394b.requestFansTaskInfo$dispose$1");
    }

    /**
     * Failure path of contract creation: logs the throwable with elapsed time, sends a tracker
     * event with error fields, and then tells the caller.
     */
    public static final void onCreateContractError(InteractionResponseConsumer __this__, Object throwable) {
        TraceLogger.begin("FansCreateContractRepo@b2a.createContract$result$2");
        Throwable th = (Throwable) throwable;
        ((Number) ErrorPairMapper.toErrorPair(-1, th).getFirst()).intValue();
        // Passes elapsed milliseconds since startTime, no contract id, the throwable and its error
        // key to the log event.
        ContractLogRecord contractLogRecordCreateLogEvent = SubscribeLogReporter.createLogEvent(((SuperFanContractRepo) __this__.target).creator, (SuperFanCreateContractParams) __this__.argument, System.currentTimeMillis() - __this__.startTime, null, th, ErrorUtilsKt.getErrorKey(th), 4);
        SubscribeLogReporter.reportContractLog(((SuperFanContractRepo) __this__.target).creator, contractLogRecordCreateLogEvent);
        Map mapBaseParams = SuperFanTracker.baseParams((SuperFanCreateContractParams) __this__.argument);
        String logId = ErrorUtilsKt.getLogId(th);
        // Missing values become empty strings, so these tracker keys never hold null.
        if (logId == null) {
            logId = "";
        }
        mapBaseParams.put("log_id", logId);
        // error_code and detail_error_code both take the same value from getErrorCode.
        mapBaseParams.put("error_code", String.valueOf(ErrorUtilsKt.getErrorCode(th)));
        mapBaseParams.put("detail_error_code", String.valueOf(ErrorUtilsKt.getErrorCode(th)));
        String detailMessage = ErrorUtilsKt.getDetailMessage(th);
        // Message order of preference: the detail message, then the throwable's own message, then
        // an empty string.
        if (detailMessage == null && (detailMessage = th.getMessage()) == null) {
            detailMessage = "";
        }
        mapBaseParams.put("detail_error_msg", detailMessage);
        SuperFanTracker.reportCreateContractResult((int) (System.currentTimeMillis() - __this__.startTime), false, mapBaseParams);
        ((SuperFanCreateContractParams) __this__.argument).callback.onError(th, null);
        TraceLogger.end("FansCreateContractRepo@b2a.createContract$result$2");
    }

    /**
     * A response that arrives here can still carry a recharge custom error, so the handler splits
     * on customerr into a failure path and a success path.
     */
    public static final void onCreateContractResult(InteractionResponseConsumer __this__, Object baseResponse) {
        TraceLogger.begin("FansCreateContractRepo@b2a.createContract$result$1");
        BaseResponse baseResponse2 = (BaseResponse) baseResponse;
        // Precondition: the response and its data are non-null, or this line throws.
        CreateSuperFanContractResult createSuperFanContractResult = (CreateSuperFanContractResult) baseResponse2.data;
        RechargeCustomError rechargeCustomError2 = createSuperFanContractResult.customerr;
        // Serves as the default prompt on the error path and as the fallback contract id on the
        // success path.
        String str = "";
        if (rechargeCustomError2 != null) {
            int i2 = rechargeCustomError2.errCode;
            Gson gson = OutreachGsonHolder.GSON;
            // The custom error is turned into Gson JSON and read back as CustomErrorExtra; its
            // popup and toast texts then become the exception's alert and prompt.
            CustomErrorExtra customErrorExtra = GsonProtectorUtils.fromJson(gson, GsonProtectorUtils.toJson(gson, rechargeCustomError2), CustomErrorExtra.class);
            ApiServerException apiServerException = new ApiServerException(i2);
            apiServerException.setErrorMsg("RechargeCustomError");
            String str2;
            // A missing extra or missing popup text leaves the alert empty.
            if (customErrorExtra == null || (str2 = customErrorExtra.getPopUpContent()) == null) {
                str2 = "";
            }
            apiServerException.setAlert(str2);
            if (customErrorExtra != null) {
                String toastContent = customErrorExtra.getToastContent();
                if (toastContent != null) {
                    str = toastContent;
                }
            }
            apiServerException.setPrompt(str);
            apiServerException.setLogId(baseResponse2.logId);
            ContractLogRecord contractLogRecordCreateLogEvent = SubscribeLogReporter.createLogEvent(((SuperFanContractRepo) __this__.target).creator, (SuperFanCreateContractParams) __this__.argument, System.currentTimeMillis() - __this__.startTime, null, apiServerException, ErrorUtilsKt.getErrorKey(apiServerException), 4);
            SubscribeLogReporter.reportContractLog(((SuperFanContractRepo) __this__.target).creator, contractLogRecordCreateLogEvent);
            Map mapBaseParams = SuperFanTracker.baseParams((SuperFanCreateContractParams) __this__.argument);
            mapBaseParams.put("log_id", baseResponse2.logId);
            mapBaseParams.put("error_code", String.valueOf(i2));
            mapBaseParams.put("detail_error_code", String.valueOf(i2));
            // detail_error_msg is the fixed message set above, not text from the server.
            mapBaseParams.put("detail_error_msg", apiServerException.getErrorMsg());
            SuperFanTracker.reportCreateContractResult((int) (System.currentTimeMillis() - __this__.startTime), false, mapBaseParams);
            ((SuperFanCreateContractParams) __this__.argument).callback.onError(apiServerException, createSuperFanContractResult.customerr);
        } else {
            // Success path: log with the contract id, track with the contract and order ids, then
            // notify the params callback and finally the repo's callback.
            SuperFanContractCreator creator = ((SuperFanContractRepo) __this__.target).creator;
            SuperFanCreateContractParams superFanCreateContractParams = (SuperFanCreateContractParams) __this__.argument;
            long jCurrentTimeMillis = System.currentTimeMillis() - __this__.startTime;
            String str3 = createSuperFanContractResult.contractId;
            // Only the log event gets this empty-string fallback; the tracker values below read
            // the contract id directly from data.
            if (str3 == null) {
                str3 = "";
            }
            ContractLogRecord contractLogRecordCreateLogEvent2 = SubscribeLogReporter.createLogEvent(creator, superFanCreateContractParams, jCurrentTimeMillis, str3, null, null, 24);
            ((SuperFanContractRepo) __this__.target).creator.getClass();
            SubscribeLogReporter.reportLog(contractLogRecordCreateLogEvent2);
            Map mapBaseParams2 = SuperFanTracker.baseParams((SuperFanCreateContractParams) __this__.argument);
            // contract_id and order_id both carry the contract id.
            mapBaseParams2.put("contract_id", ((CreateSuperFanContractResult) baseResponse2.data).contractId);
            mapBaseParams2.put("order_id", ((CreateSuperFanContractResult) baseResponse2.data).contractId);
            mapBaseParams2.put("log_id", baseResponse2.logId);
            SuperFanTracker.reportCreateContractResult((int) (System.currentTimeMillis() - __this__.startTime), true, mapBaseParams2);
            SuperFanCreateContractParams createSuperFanContractParams = (SuperFanCreateContractParams) __this__.argument;
            String str4 = createSuperFanContractResult.contractId;
            // When the contract id is null, pendingTag gets str, which is still empty on this
            // branch.
            createSuperFanContractParams.pendingTag = str4 != null ? str4 : str;
            // The params callback runs before the repo's ResponseCallback2, and both receive the
            // same data object.
            createSuperFanContractParams.callback.onSuccess((CreateSuperFanContractResult) baseResponse2.data);
            ((ResponseCallback2) ((SuperFanContractRepo) __this__.target).callback).onResponse(baseResponse2.data);
        }
        TraceLogger.end("FansCreateContractRepo@b2a.createContract$result$1");
    }

    /**
     * Tells the fragment that widgets have loaded, passing startTime and true, and only then
     * starts the message manager. The trace here begins after the casts.
     */
    public static final void onContinueAfterWidgetLoaded(InteractionResponseConsumer __this__, Object obj) {
        AbsAudienceInteractionFragment absAudienceInteractionFragment = (AbsAudienceInteractionFragment) __this__.target;
        long j2 = __this__.startTime;
        IMessageManager iMessageManager = (IMessageManager) __this__.argument;
        absAudienceInteractionFragment.getClass();
        TraceLogger.begin("AbsAudienceInteractionFragment@61ad.continueAfterWidgetLoaded$2L");
        absAudienceInteractionFragment.onWidgetLoaded(j2, true);
        iMessageManager.startMessage();
        TraceLogger.end("AbsAudienceInteractionFragment@61ad.continueAfterWidgetLoaded$2L");
    }

    /**
     * Precondition: data is non-null. The handler builds a template report from elapsed time and
     * the package info, then adds the gift service's red-envelope flag and the log id.
     */
    public static final void onTreasureBoxFetched(InteractionResponseConsumer __this__, Object baseResponse) {
        TraceLogger.begin("TreasureBoxTemplateFetchRepo@7d68.fetchTemplate$result$1");
        BaseResponse baseResponse2 = (BaseResponse) baseResponse;
        long jCurrentTimeMillis = System.currentTimeMillis() - __this__.startTime;
        GetSuperFansTreasureBoxDataResponse.Data data = (GetSuperFansTreasureBoxDataResponse.Data) baseResponse2.data;
        TplFailureLogData tplFailureLogDataBuildResult = TreasureBoxHelper.buildResult((TreasureBoxHelper) __this__.target, jCurrentTimeMillis, data.treasureBoxPkgInfo, null, 4);
        tplFailureLogDataBuildResult.permission = ServiceLocator26.getService(IGiftService.class).enableRedEnvelopeForSuperFan();
        String str = baseResponse2.logId;
        if (str == null) {
            str = "";
        }
        tplFailureLogDataBuildResult.logId = str;
        ((TreasureBoxHelper) __this__.target).reporter.getClass();
        SubscribeTplReporterV2.reportTplFailure(tplFailureLogDataBuildResult);
        ((TreasureBoxHelper) __this__.target).state.fetchCallback.onFetched(data);
        ((ResponseCallback2) __this__.argument).onResponse(baseResponse2.data);
        TraceLogger.end("TreasureBoxTemplateFetchRepo@7d68.fetchTemplate$result$1");
    }

    /**
     * Reports the fetched non-fan data, passes it to the fetch callback, and then starts an in-app
     * purchase pre-check for every package in the response.
     */
    public static final void onNonFanTemplateFetched(InteractionResponseConsumer __this__, Object baseResponse) {
        TraceLogger.begin("FansTemplateFetchRepo@784.fetchTemplate$result$1");
        BaseResponse baseResponse2 = (BaseResponse) baseResponse;
        long jCurrentTimeMillis = System.currentTimeMillis() - __this__.startTime;
        GetNonFansUserDataResponse.Data data = (GetNonFansUserDataResponse.Data) baseResponse2.data;
        TplFailureLogData tplFailureLogDataBuildResult = NonFanUserDataHelper.buildResult((NonFanUserDataHelper) __this__.target, jCurrentTimeMillis, data, null, 4);
        String str = baseResponse2.logId;
        if (str == null) {
            str = "";
        }
        tplFailureLogDataBuildResult.logId = str;
        ((NonFanUserDataHelper) __this__.target).reporter.getClass();
        SubscribeTplReporterV2.reportTplFailure(tplFailureLogDataBuildResult);
        ((NonFanUserDataHelper) __this__.target).state.fetchCallback.onFetched(data);
        NonFanUserDataHelper nonFanUserDataHelper = (NonFanUserDataHelper) __this__.target;
        // The argument's callback is handed to NonFanPreCheckCallback together with the helper and
        // data, instead of being called here.
        NonFanPreCheckCallback nonFanPreCheckCallback = new NonFanPreCheckCallback(nonFanUserDataHelper, (ResponseCallback2) __this__.argument, data);
        FansProductFetchParam fansProductFetchParam = nonFanUserDataHelper.state;
        // Both uids come from the helper's shared fetch state.
        long j2 = fansProductFetchParam.audienceUid;
        long j3 = fansProductFetchParam.secondaryUid;
        // Package iapid values are collected in list order, with duplicates kept. An empty list
        // still places the order with no ids, and a null list throws.
        List<SuperFanPackage> list = data.allPkgInfos;
        ArrayList arrayList = new ArrayList(CollectionUtils2.capacityFor(list, 10));
        for (SuperFanPackage superFanPackage : list) {
            arrayList.add(superFanPackage.iapid);
        }
        ((PayBridge) ServiceLocator26.getService(IapService.class)).handleOrder(nonFanPreCheckCallback, new IapSubPreCheckParam(8, j2, j3, "80XR2DK73101", ListUtils17.copyOf(arrayList)));
        TraceLogger.end("FansTemplateFetchRepo@784.fetchTemplate$result$1");
    }

    /**
     * Tells the target callback about the emote that failed to load, then logs the failure against
     * startTime.
     */
    public static final void onEmoteLoadError(InteractionResponseConsumer __this__, Object throwable) {
        TraceLogger.begin("EmotesCommentLazyDispatcher@2531.loadSingleEmote$4");
        Throwable th = (Throwable) throwable;
        ((ThreeArgCallback) __this__.target).invoke((EmoteModel) __this__.argument, String.valueOf(th.getMessage()), 0);
        RequestBuilder4.logFailure(__this__.startTime, th);
        TraceLogger.end("EmotesCommentLazyDispatcher@2531.loadSingleEmote$4");
    }

    /**
     * Here startTime is the id of the pin being made. Status 1 means success; any other status or
     * missing data takes the failure path.
     */
    public static final void onPinResponse(InteractionResponseConsumer __this__, Object obj) {
        TraceLogger.begin("PinMessageManager@ae43.pin$4");
        PinResponse pinResponse = (PinResponse) obj;
        PinResponse.ResponseData responseData = pinResponse != null ? pinResponse.data : null;
        if (responseData == null || responseData.status != 1) {
            // On failure the pin is removed from pinnedById under that id, the settings are marked
            // failed, and listeners are notified.
            PinMessageManager.pinnedById.remove(__this__.startTime);
            CommentSettings2 failedSettings = (CommentSettings2) __this__.target;
            failedSettings.pinFailed = true;
            PinMessageManager.notifyPinChanged(failedSettings);
            PinResponse.ResponseData responseData2;
            if (pinResponse != null && (responseData2 = pinResponse.data) != null) {
                InteractionConflict interactionConflict = responseData2.interactionConflict;
                // Only when the server flags a conflict is a listener matching this response
                // looked up; the message context held in argument is then bound to it.
                if (interactionConflict != null && interactionConflict.isconflict) {
                    IInteractionConflictListener conflictListener = PinMessageRegistry.findListener(new InteractionConflictMatcher<>(pinResponse));
                    if (conflictListener != null) {
                        conflictListener.bindContext((MessageContext3) __this__.argument);
                    }
                }
            }
        } else {
            // pinMsg is preferred over pinMsgV2. With neither present, pinMessage stays as it was,
            // but the settings are still stored.
            CommentSettings2 commentSettings2 = (CommentSettings2) __this__.target;
            long j2 = __this__.startTime;
            PinMessage pinMessage = responseData.pinMsg;
            if (pinMessage != null) {
                BaseMessage2 baseMessageExtractMessage = PinMessageExtractor.extractMessage(pinMessage);
                if (baseMessageExtractMessage != null) {
                    // The id from the extracted message is copied into the settings' message when
                    // that message and its base data exist.
                    long messageId = (long) baseMessageExtractMessage.getMessageId();
                    BaseMessage baseMessage = commentSettings2.message;
                    CommonMessageData commonMessageData2;
                    if (baseMessage != null && (commonMessageData2 = baseMessage.baseMessage) != null) {
                        commonMessageData2.messageId = messageId;
                    }
                }
                commentSettings2.pinMessage = responseData.pinMsg;
            } else {
                NewPinMessage newPinMessage = responseData.pinMsgV2;
                if (newPinMessage != null) {
                    BaseMessage baseMessage2 = commentSettings2.message;
                    CommonMessageData commonMessageData;
                    if (baseMessage2 != null && (commonMessageData = baseMessage2.baseMessage) != null) {
                        commonMessageData.messageId = newPinMessage.pinMsgId;
                    }
                    PinMessageManager.INSTANCE.getClass();
                    // A V2 message is converted to PinMessage form before it is kept on the
                    // settings.
                    commentSettings2.pinMessage = PinMessageManager.convertPinMessage(newPinMessage);
                }
            }
            // Stored under the same id that a failure would have removed.
            PinMessageManager.storePinned(PinMessageManager.INSTANCE, j2, commentSettings2);
        }
        TraceLogger.end("PinMessageManager@ae43.pin$4");
    }
}
