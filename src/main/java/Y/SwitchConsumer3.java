/*
 * Implements one consumer that sends each accepted value to one of thirty-one static handlers,
 * chosen by an integer type code fixed at construction. accept switches on that code and passes
 * this instance and the value to the matching handler, which casts the untyped target to the class
 * it expects. The handlers cover feed bridge load results, cloud key-value storage bridge replies,
 * consent setup, background and window-focus events, dialog cleanup, search ad live status and a
 * hybrid page's resume logic. Most wrap their work in paired begin/end trace calls. A target of
 * the wrong runtime type fails with a ClassCastException only when accept runs.
 */
package Y;

import app.ui.AceSurveyLogType;
import app.ui.AdLogEvent3;
import app.ui.AdLogger2;
import app.ui.AnchorService2;
import app.ui.ApiServerException2;
import app.ui.AppLog;
import app.ui.BackgroundSwitchEvent;
import app.ui.BaseModel;
import app.ui.BooleanCallback10;
import app.ui.BridgeCallbacks;
import app.ui.ConsentFlags;
import app.ui.ConsentInitResult;
import app.ui.Consumer2;
import app.ui.CreateViewTask;
import app.ui.Disposable;
import app.ui.Disposable4;
import app.ui.EmptyList2;
import app.ui.EventTracker43;
import app.ui.FeedsModel;
import app.ui.FeedsNotifyListener;
import app.ui.FriendStorageResponseModel;
import app.ui.GetUserCloudStorageResponse;
import app.ui.HybridContext;
import app.ui.JsonParser2;
import app.ui.ModelFactory;
import app.ui.NavTitle;
import app.ui.ParamsBuilder;
import app.ui.PnsWebContainer;
import app.ui.PreWarmContainer;
import app.ui.RawUrlResolver;
import app.ui.RemoveUserCloudStorageResponse;
import app.ui.RewardAdController;
import app.ui.ScenePageHost;
import app.ui.SearchAdCardState;
import app.ui.SearchAdDebugLogRef;
import app.ui.SearchAdModule;
import app.ui.SetUserCloudStorageResponse;
import app.ui.SparkView;
import app.ui.StatusSender;
import app.ui.StorageResultModel;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.UserStorageEntry;
import app.ui.ValueBox;
import app.ui.ViewUtils5;
import app.ui.WindowFocusListener;
import app.ui.WindowFocusTransmitter;
import app.ui.XModelFactory;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.tux.navigation.TuxNavBar;
import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.ad.feed.adexperience.acesurvey.AdFollowUpAceSurveyVM;
import com.ss.android.ugc.aweme.ad.feed.card.FeedAdLynxCard;
import com.ss.android.ugc.aweme.ad.feed.dialog.FeedAdDislikeSubReasonDialog;
import com.ss.android.ugc.aweme.ad.feed.dialog.FeedAdDislikeSubReasonV2Dialog;
import com.ss.android.ugc.aweme.compliance.api.services.consent.ITpcConsentService;
import com.ss.android.ugc.aweme.crossplatform.activity.MixActivityContainer;
import com.ss.android.ugc.aweme.fe.method.feeds.pojo.FeedsResponse;
import com.ss.android.ugc.aweme.feed.assem.live.LiveNoticeCTAButtonAssem;
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.minis.request.SocialRelationshipApi;
import com.ss.android.ugc.aweme.setting.services.ISettingService;
import com.ss.android.ugc.aweme.ui.RewardAdContainer;
import com.ss.android.ugc.aweme.wiki.AddWikiActivity;
import com.ss.android.ugc.aweme.wiki.CheckAnchorModerationResultResponse;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.json.JSONObject;

// Dispatches to one of several subscriber callbacks, selected by type.
public class SwitchConsumer3 implements Consumer2 {

   /**
    * Selects the handler in accept: codes 0 to 30 each map to one handler, and any other value
    * makes accept do nothing. It is final, so an instance's route cannot change after
    * construction.
    */
   public final int type;
   /**
    * Context the selected handler casts and works on: a view model, activity, callback, completion
    * block or holder, depending on type. No handler in this class reassigns it.
    */
   public Object target;

   /**
    * Pairs the context with its handler code. Nothing here checks that target's runtime type
    * matches what that code's handler casts to.
    */
   public SwitchConsumer3(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   /**
    * Ignores the emitted value and shows a fixed string resource as a toast on the target assem.
    */
   public static final void liveNoticeRequestNext(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("LiveNoticeCTAButtonAssem@2d4.requestNextLiveNotice$2");
      ((LiveNoticeCTAButtonAssem) consumer.target).showToast(R.string.wpw);
      TraceLogger.end("LiveNoticeCTAButtonAssem@2d4.requestNextLiveNotice$2");
   }

   /**
    * Records that a vote option was chosen for this ad by storing true under the creative id
    * written as decimal text; for example, creative id 42 is stored under the key "42".
    */
   public static final void voteCardOptionEvent(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("FeedAdLynxCard@1c05.onGetVoteCardOptionEvent$disposable$1");
      CommonAdData data = ((FeedAdLynxCard) consumer.target).adData;
      // Nothing is stored when the ad data or its creative id is null, so the unboxing below
      // cannot meet a null.
      if (data != null) {
         Long creativeId = data.getCreativeId();
         if (creativeId != null) {
            FeedAdLynxCard card = (FeedAdLynxCard) consumer.target;
            long longValue = creativeId;
            card.voteStore.storeBoolean(String.valueOf(longValue), true);
         }
      }
      TraceLogger.end("FeedAdLynxCard@1c05.onGetVoteCardOptionEvent$disposable$1");
   }

   /**
    * Handles a failed load-more. It clears the loading flag first, so a new load can start even if
    * a listener throws, then tells each non-null notify listener.
    */
   public static final void feedsLoadMoreFailed(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("FeedsFEBridgeModel@3052.loadMore$3");
      Throwable error = (Throwable) value;
      BaseModel model = (FeedsModel) consumer.target;
      model.mIsLoading = false;
      List mNotifyListeners = model.mNotifyListeners;
      if (mNotifyListeners != null) {
         for (FeedsNotifyListener listener : (List<FeedsNotifyListener>) mNotifyListeners) {
            if (listener != null) {
               // Only Exception instances are passed on; an Error or other non-Exception throwable
               // reaches listeners as null.
               listener.onFailed(error instanceof Exception ? (Exception) error : null);
            }
         }
      }
      TraceLogger.end("FeedsFEBridgeModel@3052.loadMore$3");
   }

   /**
    * Handles a failed delegated request by pushing a notification status whose eventName is
    * feeds_status_failed, at level 3, then clearing the loading flag.
    */
   public static final void feedsDelegateRequestFailed(SwitchConsumer3 consumer, Object value) {
      try {
         TraceLogger.begin("FeedsFEBridgeModel@3052.delegateRequest$3");
         StatusSender sender = ((FeedsModel) consumer.target).statusSender;
         JSONObject object = new JSONObject();
         object.put("eventName", "feeds_status_failed");
         sender.sendStatus("notification", object, 3);
         ((FeedsModel) consumer.target).mIsLoading = false;
         TraceLogger.end("FeedsFEBridgeModel@3052.delegateRequest$3");
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so this throw is reached only as far as the compiler is
         // concerned; checked JSON exceptions leave the method unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Forwards the value unchanged to the wrapped Kotlin function. The two timer variants differ
    * only in their trace label.
    */
   public static final void mrcTimerEnsureDisposable1(SwitchConsumer3 consumer, Object value) {
      Function1 callback = (Function1) consumer.target;
      TraceLogger.begin("MRCTimer@59a4.ensureDisposable$1L");
      callback.invoke(value);
      TraceLogger.end("MRCTimer@59a4.ensureDisposable$1L");
   }

   public static final void mrcTimerEnsureDisposable2(SwitchConsumer3 consumer, Object value) {
      Function1 callback = (Function1) consumer.target;
      TraceLogger.begin("MRCTimer@59a4.ensureDisposable$2L");
      callback.invoke(value);
      TraceLogger.end("MRCTimer@59a4.ensureDisposable$2L");
   }

   /**
    * Answers a successful set-storage call with status code 0 and no other data, without reading
    * the emitted value. The reply reaches the target completion block through the bridge success
    * helper.
    */
   public static final void setUserCloudStorageSuccess(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("MinisUserStorageAPIMethodIDL@fec9.handle$1$setUserCloudStorageTask$1");
      StorageResultModel result = (StorageResultModel) ModelFactory.create(StorageResultModel.class, null);
      SetUserCloudStorageResponse response = (SetUserCloudStorageResponse) ModelFactory.create(SetUserCloudStorageResponse.class, null);
      response.setStatusCode(0);
      result.setSetUserCloudStorageResponse(response);
      BridgeCallbacks.onSuccess((CompletionBlock) consumer.target, result);
      TraceLogger.end("MinisUserStorageAPIMethodIDL@fec9.handle$1$setUserCloudStorageTask$1");
   }

   /**
    * Turns a failed set-storage call into a failure reply. An ApiServerException2 supplies both
    * status code and message; any other throwable gets code 1000 and its own message. The
    * get-friend, get-user and remove failure handlers below repeat these steps with their own
    * response types and result slots.
    */
   public static final void setUserCloudStorageFailed(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("MinisUserStorageAPIMethodIDL@fec9.handle$1$setUserCloudStorageTask$2");
      Throwable error = (Throwable) value;
      StorageResultModel result = XModelFactory.create(StorageResultModel.class);
      SetUserCloudStorageResponse response = XModelFactory.create(SetUserCloudStorageResponse.class);
      boolean isApiError = error instanceof ApiServerException2;
      if (isApiError && error != null) {
         ApiServerException2 apiError = (ApiServerException2) error;
         response.setStatusCode(apiError.getErrorCode());
         response.setStatusMsg(apiError.getErrorMsg());
      } else {
         // Example: an exception whose message is "timeout" that is not an API error yields
         // statusCode 1000 and statusMsg "timeout".
         response.setStatusCode(1000);
         response.setStatusMsg(error.getMessage());
      }
      result.setSetUserCloudStorageResponse(response);
      CompletionBlock block = (CompletionBlock) consumer.target;
      // The message for onFailure is worked out again here rather than read from the response;
      // only the non-API branch turns a null message into an empty string.
      String errorMsg;
      if (isApiError && error != null) {
         errorMsg = ((ApiServerException2) error).getErrorMsg();
      } else {
         errorMsg = error.getMessage();
         if (errorMsg == null) {
            errorMsg = "";
         }
      }
      // The leading 0 passed to onFailure is fixed and does not depend on the status code placed
      // in the response.
      block.onFailure(0, errorMsg, result);
      TraceLogger.end("MinisUserStorageAPIMethodIDL@fec9.handle$1$setUserCloudStorageTask$2");
   }

   /**
    * Same failure mapping as the set-storage case, but the response is stored in the
    * friend-storage slot of the result model.
    */
   public static final void getFriendCloudStorageFailed(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("MinisUserStorageAPIMethodIDL@fec9.handle$getFriendCloudStorageTask$2");
      Throwable error = (Throwable) value;
      StorageResultModel result = XModelFactory.create(StorageResultModel.class);
      FriendStorageResponseModel response = XModelFactory.create(FriendStorageResponseModel.class);
      boolean isApiError = error instanceof ApiServerException2;
      if (isApiError && error != null) {
         ApiServerException2 apiError = (ApiServerException2) error;
         response.setStatusCode(apiError.getErrorCode());
         response.setStatusMsg(apiError.getErrorMsg());
      } else {
         response.setStatusCode(1000);
         response.setStatusMsg(error.getMessage());
      }
      result.setGetFriendCloudStorageResponse(response);
      CompletionBlock block = (CompletionBlock) consumer.target;
      String errorMsg;
      if (isApiError && error != null) {
         errorMsg = ((ApiServerException2) error).getErrorMsg();
      } else {
         errorMsg = error.getMessage();
         if (errorMsg == null) {
            errorMsg = "";
         }
      }
      block.onFailure(0, errorMsg, result);
      TraceLogger.end("MinisUserStorageAPIMethodIDL@fec9.handle$getFriendCloudStorageTask$2");
   }

   /**
    * Maps a successful get-storage reply into the bridge model: status 0 plus one UserStorageEntry
    * per key-value item, in the order the server sent them.
    */
   public static final void getUserCloudStorageSuccess(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("MinisUserStorageAPIMethodIDL@fec9.handle$getUserCloudStorageTask$1");
      SocialRelationshipApi.MinisGetUserCloudStorageResponse apiResponse = (SocialRelationshipApi.MinisGetUserCloudStorageResponse) value;
      StorageResultModel result = (StorageResultModel) ModelFactory.create(StorageResultModel.class, null);
      GetUserCloudStorageResponse response = (GetUserCloudStorageResponse) ModelFactory.create(GetUserCloudStorageResponse.class, null);
      response.setStatusCode(0);
      List<SocialRelationshipApi.UserCloudStorageKVData> data = apiResponse.data;
      // When the server's data list is null, setData is never called, so the response keeps
      // whatever default the factory gave it; an empty server list yields an empty data list.
      if (data != null) {
         EmptyList2 emptyList = EmptyList2.INSTANCE;
         // A new ArrayList seeded from the shared empty-list instance, so adding entries changes
         // only this copy.
         ArrayList list = new ArrayList<>(emptyList);
         for (SocialRelationshipApi.UserCloudStorageKVData item : data) {
            UserStorageEntry entry = (UserStorageEntry) ModelFactory.create(UserStorageEntry.class, null);
            entry.setKey(item.key);
            entry.setValue(item.value);
            list.add(entry);
         }
         response.setData(list);
      }
      result.setGetUserCloudStorageResponse(response);
      BridgeCallbacks.onSuccess((CompletionBlock) consumer.target, result);
      TraceLogger.end("MinisUserStorageAPIMethodIDL@fec9.handle$getUserCloudStorageTask$1");
   }

   /**
    * Same error mapping as the set-storage failure, stored in the get-user slot of the result
    * model.
    */
   public static final void getUserCloudStorageFailed(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("MinisUserStorageAPIMethodIDL@fec9.handle$getUserCloudStorageTask$2");
      Throwable error = (Throwable) value;
      StorageResultModel result = XModelFactory.create(StorageResultModel.class);
      GetUserCloudStorageResponse response = XModelFactory.create(GetUserCloudStorageResponse.class);
      boolean isApiError = error instanceof ApiServerException2;
      if (isApiError && error != null) {
         ApiServerException2 apiError = (ApiServerException2) error;
         response.setStatusCode(apiError.getErrorCode());
         response.setStatusMsg(apiError.getErrorMsg());
      } else {
         response.setStatusCode(1000);
         response.setStatusMsg(error.getMessage());
      }
      result.setGetUserCloudStorageResponse(response);
      CompletionBlock block = (CompletionBlock) consumer.target;
      String errorMsg;
      if (isApiError && error != null) {
         errorMsg = ((ApiServerException2) error).getErrorMsg();
      } else {
         errorMsg = error.getMessage();
         if (errorMsg == null) {
            errorMsg = "";
         }
      }
      block.onFailure(0, errorMsg, result);
      TraceLogger.end("MinisUserStorageAPIMethodIDL@fec9.handle$getUserCloudStorageTask$2");
   }

   /**
    * Reports a successful removal with status 0 only; the emitted value is not read.
    */
   public static final void removeUserCloudStorageSuccess(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("MinisUserStorageAPIMethodIDL@fec9.handle$removeUserCloudStorageTask$1");
      StorageResultModel result = (StorageResultModel) ModelFactory.create(StorageResultModel.class, null);
      RemoveUserCloudStorageResponse response = (RemoveUserCloudStorageResponse) ModelFactory.create(RemoveUserCloudStorageResponse.class, null);
      response.setStatusCode(0);
      result.setRemoveUserCloudStorageResponse(response);
      BridgeCallbacks.onSuccess((CompletionBlock) consumer.target, result);
      TraceLogger.end("MinisUserStorageAPIMethodIDL@fec9.handle$removeUserCloudStorageTask$1");
   }

   /**
    * Disposes the dialog's pending subscription when its event arrives, ignoring the value; the
    * dialog's disposable must be non-null at that point.
    */
   public static final void dislikeV2OnClick4(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("FeedAdDislikeSubReasonV2Dialog@6d20.onClick$4");
      ((FeedAdDislikeSubReasonV2Dialog) consumer.target).disposable.dispose();
      TraceLogger.end("FeedAdDislikeSubReasonV2Dialog@6d20.onClick$4");
   }

   /**
    * Same error mapping as the other storage failures, stored in the remove slot of the result
    * model.
    */
   public static final void removeUserCloudStorageFailed(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("MinisUserStorageAPIMethodIDL@fec9.handle$removeUserCloudStorageTask$2");
      Throwable error = (Throwable) value;
      StorageResultModel result = XModelFactory.create(StorageResultModel.class);
      RemoveUserCloudStorageResponse response = XModelFactory.create(RemoveUserCloudStorageResponse.class);
      boolean isApiError = error instanceof ApiServerException2;
      if (isApiError && error != null) {
         ApiServerException2 apiError = (ApiServerException2) error;
         response.setStatusCode(apiError.getErrorCode());
         response.setStatusMsg(apiError.getErrorMsg());
      } else {
         response.setStatusCode(1000);
         response.setStatusMsg(error.getMessage());
      }
      result.setRemoveUserCloudStorageResponse(response);
      CompletionBlock block = (CompletionBlock) consumer.target;
      String errorMsg;
      if (isApiError && error != null) {
         errorMsg = ((ApiServerException2) error).getErrorMsg();
      } else {
         errorMsg = error.getMessage();
         if (errorMsg == null) {
            errorMsg = "";
         }
      }
      block.onFailure(0, errorMsg, result);
      TraceLogger.end("MinisUserStorageAPIMethodIDL@fec9.handle$removeUserCloudStorageTask$2");
   }

   /**
    * Runs the consent initializer only when the result asks for setup and the global consent flag
    * is on. It then calls get on result.result before releasing the container's consent
    * subscription.
    */
   public static final void consentInitResult(SwitchConsumer3 consumer, Object value) {
      MixActivityContainer container = (MixActivityContainer) consumer.target;
      ConsentInitResult result = (ConsentInitResult) value;
      if (result.needsInit && ConsentFlags.enabled) {
         result.initializer.run();
      }
      // If this get throws, the method exits before the disposal below, and the subscription stays
      // held.
      result.result.get();
      // Disposing after the first result makes this a one-shot hook; a null disposable means
      // nothing is held to release.
      Disposable4 disposable = container.consentDisposable;
      if (disposable != null) {
         disposable.dispose();
      }
   }

   /**
    * Variant that receives the consent service itself, starts its consent setup, and then releases
    * the same container subscription.
    */
   public static final void tpcConsentServiceReady(SwitchConsumer3 consumer, Object value) {
      MixActivityContainer container = (MixActivityContainer) consumer.target;
      ITpcConsentService service = (ITpcConsentService) value;
      service.initConsent();
      Disposable4 disposable = container.consentDisposable;
      if (disposable != null) {
         disposable.dispose();
      }
   }

   /**
    * Detaches the prewarmed container from its holder and clears the view task's cached view, kit
    * view, context, params and listener, so no cached object is reachable through them after
    * disposal. The emitted value is ignored.
    */
   public static final void preWarmDispose(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("IABPreWarmContainerTask@1a89.dispose$2");
      PreWarmContainer container = (PreWarmContainer) consumer.target;
      container.holder.container = null;
      CreateViewTask task = container.viewTask;
      task.cachedView = null;
      task.cachedKitView = null;
      task.cachedContext = null;
      task.cachedParams = null;
      task.cachedListener = null;
      TraceLogger.end("IABPreWarmContainerTask@1a89.dispose$2");
   }

   /**
    * Releases the dialog's subscription once the event fires; this and the next handler differ
    * only in their trace label.
    */
   public static final void dislikeOnViewHolderClick2(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("FeedAdDislikeSubReasonDialog@5707.onViewHolderClick$2");
      ((FeedAdDislikeSubReasonDialog) consumer.target).disposable.dispose();
      TraceLogger.end("FeedAdDislikeSubReasonDialog@5707.onViewHolderClick$2");
   }

   public static final void dislikeOnViewHolderClick3(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("FeedAdDislikeSubReasonDialog@5707.onViewHolderClick$3");
      ((FeedAdDislikeSubReasonDialog) consumer.target).disposable.dispose();
      TraceLogger.end("FeedAdDislikeSubReasonDialog@5707.onViewHolderClick$3");
   }

   /**
    * Forwards only the inBackground flag of a background-switch event to the boolean callback.
    */
   public static final void rewardHostBackgroundSwitch(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("TTRewardAdHostUtils@c35.registerBackgroundSwitchListener$1");
      BackgroundSwitchEvent event = (BackgroundSwitchEvent) value;
      ((BooleanCallback10) consumer.target).onChanged(event.inBackground);
      TraceLogger.end("TTRewardAdHostUtils@c35.registerBackgroundSwitchListener$1");
   }

   /**
    * Shows the container's dialog fragment on the host page's fragment manager. The fragment tag
    * is "SparkPopup#" followed by the hash of the spark view's container id; for example, a hash
    * of 12345 gives "SparkPopup#12345". Nothing is shown when the page has no fragment manager.
    */
   public static final void pnsSparkShow(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("PNSSparkWebContainerBuilder@2cab.show$1$3$1");
      FragmentManager manager = ((ScenePageHost) value).getFragmentManager();
      if (manager != null) {
         PnsWebContainer container = (PnsWebContainer) consumer.target;
         DialogFragment fragment = container.dialogFragment;
         DialogFragment dialog = fragment == null ? null : fragment;
         StringBuilder builder = StringBuilderUtils.obtain().append("SparkPopup#");
         SparkView sparkView = container.sparkView;
         dialog.show(manager, StringBuilderUtils.release(builder.append((sparkView != null ? sparkView : null).containerId.hashCode())));
      }
      TraceLogger.end("PNSSparkWebContainerBuilder@2cab.show$1$3$1");
   }

   /**
    * Sets the search ad card's live status from the fetched room. A room id of 0 gives status 2,
    * and any other id gives 1.
    */
   public static final void searchAdLiveStatus(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("SearchAdModuleExtKt@1f4b.initLiveStatus$1");
      int liveStatus;
      if (((NewLiveRoomStruct) value).id == 0L) {
         liveStatus = 2;
      } else {
         liveStatus = 1;
      }
      SearchAdModule module = (SearchAdModule) consumer.target;
      // The card state is replaced by a copy carrying the new status; the other copyWith arguments
      // are the same fixed values used on the failure path.
      module.setCardState(SearchAdCardState.copyWith((SearchAdCardState) module.getCardState().getValue(), false, liveStatus, 0, 125));
      StringBuilderUtils.release(StringBuilderUtils.obtain().append("initLiveStatus = ").append(liveStatus));
      int logLevel = SearchAdDebugLogRef.level;
      TraceLogger.end("SearchAdModuleExtKt@1f4b.initLiveStatus$1");
   }

   /**
    * On failure the card falls back to status 2, the same value a room with id 0 produces.
    */
   public static final void searchAdLiveStatusFailed(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("SearchAdModuleExtKt@1f4b.initLiveStatus$2");
      SearchAdModule module = (SearchAdModule) consumer.target;
      module.setCardState(SearchAdCardState.copyWith((SearchAdCardState) module.getCardState().getValue(), false, 2, 0, 125));
      StringBuilderUtils.release(StringBuilderUtils.obtain().append("initLiveStatus = ").append(2));
      int logLevel = SearchAdDebugLogRef.level;
      TraceLogger.end("SearchAdModuleExtKt@1f4b.initLiveStatus$2");
   }

   public static final void dislikeV2OnClick5(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("FeedAdDislikeSubReasonV2Dialog@6d20.onClick$5");
      ((FeedAdDislikeSubReasonV2Dialog) consumer.target).disposable.dispose();
      TraceLogger.end("FeedAdDislikeSubReasonV2Dialog@6d20.onClick$5");
   }

   /**
    * Logs the score event through the view model's ad logger when one is set; the result value is
    * not read.
    */
   public static final void aceSurveyScoreResult(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("AdFollowUpAceSurveyVM@3980.sendScoreRequest$1$result$2");
      AdLogger2 logger = ((AdFollowUpAceSurveyVM) consumer.target).adLogger;
      if (logger != null) {
         logger.logAd((AdLogEvent3) AceSurveyLogType.SCORE_EVENT);
      }
      TraceLogger.end("AdFollowUpAceSurveyVM@3980.sendScoreRequest$1$result$2");
   }

   /**
    * Logs the open failure with its message, then disposes the subscription held in the value box.
    */
   public static final void samsungQipOpenFailed(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("SamsungPageServiceImpl@8330.tryReportQipOpen$2");
      Throwable error = (Throwable) value;
      AppLog.e("SamsungPageService", StringBuilderUtils.release(StringBuilderUtils.obtain().append("openAppsByQIP t: ").append(error.getMessage())));
      Disposable element = (Disposable) ((ValueBox) consumer.target).element;
      if (element != null) {
         element.dispose();
      }
      ((ValueBox) consumer.target).element = null;
      TraceLogger.end("SamsungPageServiceImpl@8330.tryReportQipOpen$2");
   }

   /**
    * Pauses the reward ad when the app goes to the background and resumes it on return, but only
    * if it was playing when it left. Nothing happens while no controller is attached.
    */
   public static final void rewardAdBackgroundSwitch(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("RewardAdContainer@bb61.backgroundSwitchEventListener$2$1");
      BackgroundSwitchEvent event = (BackgroundSwitchEvent) value;
      RewardAdController controller = ((RewardAdContainer) consumer.target).rewardAdController;
      if (controller != null) {
         boolean inBackground = event.inBackground;
         boolean currentRewardResume = controller.getCurrentRewardResume();
         // lastResume carries the state between events. Example: going to the background with
         // resume=true stores true and pauses; returning then sees true and resumes. If the ad was
         // already paused, true is never stored, so returning leaves it paused.
         if (inBackground) {
            ((RewardAdContainer) consumer.target).lastResume = currentRewardResume;
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("backgroundSwitchEventListener inBackground=true, currentResume=")
                    .append(currentRewardResume));
            if (currentRewardResume) {
               // The controller is read from the container again rather than reusing the local;
               // the foreground branch does the same.
               RewardAdController currentController = ((RewardAdContainer) consumer.target).rewardAdController;
               if (currentController != null) {
                  currentController.onRewardAdPause(null);
               }
            }
         } else {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("backgroundSwitchEventListener inBackground=false, lastResume != ")
                    .append(((RewardAdContainer) consumer.target).lastResume));
            RewardAdContainer container = (RewardAdContainer) consumer.target;
            if (container.lastResume) {
               RewardAdController currentController = container.rewardAdController;
               if (currentController != null) {
                  currentController.onRewardAdResume(null);
               }
            }
         }
      }
      TraceLogger.end("RewardAdContainer@bb61.backgroundSwitchEventListener$2$1");
   }

   /**
    * Sends the focus flag to every listener still reachable through its reference. Cleared
    * references are skipped but stay in the list.
    */
   public static final void windowFocusChanged(SwitchConsumer3 consumer, Object value) {
      WindowFocusTransmitter transmitter = (WindowFocusTransmitter) consumer.target;
      Boolean hasFocus = (Boolean) value;
      TraceLogger.begin("WindowFocusTransmitter@7865.<init>$1L");
      // A CopyOnWriteArrayList is iterated over a snapshot, so listeners added or removed during
      // the loop do not disturb it.
      for (Reference reference : (CopyOnWriteArrayList<Reference>) (CopyOnWriteArrayList) transmitter.listeners) {
         if (reference.get() != null) {
            ((WindowFocusListener) reference.get()).onWindowFocusChanged(hasFocus);
         }
      }
      TraceLogger.end("WindowFocusTransmitter@7865.<init>$1L");
   }

   /**
    * On resume, refreshes the page chrome only when the hybrid page's URL differs from the last
    * loaded one or a refresh is forced. When neither holds, the method only traces.
    */
   public static final void addWikiOnResume(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("AddWikiActivity@9242.onResume$subscribe$1");
      AddWikiActivity activity = (AddWikiActivity) consumer.target;
      HybridContext context = activity.hybridContext;
      String noLanguage = null;
      ListenableFuture<CheckAnchorModerationResultResponse> future = null;
      String currentUrl = context != null ? RawUrlResolver.getUrl(context) : null;
      HybridContext latestContext = activity.hybridContext;
      // TextUtils.equals treats two nulls as equal, so a missing URL both now and last time counts
      // as unchanged.
      if (!TextUtils.equals(latestContext != null ? RawUrlResolver.getUrl(latestContext) : null, activity.lastLoadedUrl) || activity.forceRefresh) {
         // Recorded before the rest of the work, so a later resume with the same URL skips all of
         // it unless forceRefresh is set.
         activity.lastLoadedUrl = currentUrl;
         HybridContext urlContext = activity.hybridContext;
         String url;
         if (urlContext != null) {
            url = RawUrlResolver.getUrl(urlContext);
         } else {
            url = null;
         }
         // The parsed URI feeds both the subtitle's host text and the home-page pattern check
         // below.
         Uri uri = UriProtector.parse(url);
         String title = "";
         if (TextUtils.isEmpty("")) {
            String pageTitle = activity.pageTitle;
            if (pageTitle != null) {
               title = pageTitle;
            }
         }
         // Falls back to the anchor type when there is no page title; for example, a null
         // pageTitle with anchorType "book" gives the title "book".
         if (TextUtils.isEmpty(title)) {
            title = activity.anchorType;
         }
         StringBuilderUtils.release(StringBuilderUtils.obtain().append("mt_").append(activity.anchorType));
         // The app language is read from the settings service again on each refresh and cached on
         // the activity; a null language goes to the moderation request as null.
         String appLanguage = ServiceManager.get().getService(ISettingService.class).getAppLanguage();
         activity.appLanguage = appLanguage;
         // A moderation check starts only when moderation is enabled. Otherwise moderationFuture
         // is set to null, which drops any earlier request's future.
         if (activity.moderationEnabled) {
            int businessType = activity.anchorBusinessType;
            String requestLanguage = appLanguage != null ? appLanguage : noLanguage;
            String anchorKey = activity.anchorKey;
            future = AnchorService2.api.checkModerationResult(businessType, url, title, requestLanguage, anchorKey);
         }
         activity.moderationFuture = future;
         String shownTitle;
         // The title replaces the nav title when it is non-empty and either moderation is on or no
         // nav title is set yet. Without moderation, an existing nav title is therefore kept.
         if (title != null && title.length() != 0 && (activity.moderationEnabled || (shownTitle = activity.navTitle) == null || shownTitle.length() == 0)) {
            activity.navTitle = title;
            TuxNavBar bar = activity.navBar;
            if (bar != null) {
               NavTitle navTitle = new NavTitle();
               navTitle.title = title;
               // The subtitle is a localized string whose "%@" placeholder is replaced with the
               // host produced by formatHost from the current URL.
               navTitle.subtitle = StringsKt.replace(activity.getString(R.string.dap), "%@", activity.formatHost(uri.toString()), false);
               bar.setNavTitle(navTitle);
            }
         }
         // The regex must match the whole URI string. On such a page with moderation on, the
         // action view shows (0 is Android's visible value), close is shown, back follows
         // navigation state and more is hidden.
         if (activity.moderationEnabled && new Regex(activity.homeUrlPattern).matches(uri.toString())) {
            ViewUtils5.setVisibility(0, activity.getActionView());
            activity.setNavButtonVisible("close", true);
            activity.setNavButtonVisible("back", activity.isNavigationEnabled());
            activity.setNavButtonVisible("more", false);
         } else {
            // Everywhere else the action view is gone (8 is Android's gone value), back is shown,
            // and close and more follow their own flags.
            ViewUtils5.setVisibility(8, activity.getActionView());
            activity.setNavButtonVisible("close", activity.isNavigationEnabled());
            activity.setNavButtonVisible("back", true);
            activity.setNavButtonVisible("more", activity.isMoreEnabled());
         }
         // Reports the request with entry context read from the launching intent, status 1 and the
         // elapsed milliseconds since startTime; a startTime 1500 ms ago gives a duration of 1500.
         if (activity.reportEnabled) {
            ParamsBuilder params = new ParamsBuilder();
            params.put("enter_from", AddWikiActivity.getIntentString(activity.getIntent(), "enter_from"));
            params.put("anchor_type", activity.anchorType);
            params.put("anchor_entry", AddWikiActivity.getIntentString(activity.getIntent(), "anchor_entry"));
            params.put("author_id", AddWikiActivity.getIntentString(activity.getIntent(), "author_id"));
            params.put("group_id", AddWikiActivity.getIntentString(activity.getIntent(), "group_id"));
            params.putInt(1, "status");
            params.putLong(System.currentTimeMillis() - activity.startTime, "duration");
            EventTracker43.onEvent("request_anchor_detail", params.params);
         }
      }
      TraceLogger.end("AddWikiActivity@9242.onResume$subscribe$1");
   }

   /**
    * Forwards the event value unchanged to the registered listener function.
    */
   public static final void adCipEvent(SwitchConsumer3 consumer, Object value) {
      TraceLogger.begin("AdCIPServiceImpl@9327.addEventListener$1$disposable$1");
      ((Function1) consumer.target).invoke(value);
      TraceLogger.end("AdCIPServiceImpl@9327.addEventListener$1$disposable$1");
   }

   /**
    * Handles a successful load-more: sends a status to the front end, lets the model take in the
    * response, tags the activity's content view with the model, then clears the loading flag and
    * notifies listeners. Checked exceptions from the JSON calls are rethrown unwrapped.
    */
   public static final void feedsLoadMoreSuccess(SwitchConsumer3 consumer, Object value) {
      try {
         TraceLogger.begin("FeedsFEBridgeModel@3052.loadMore$2");
         FeedsResponse response = (FeedsResponse) value;
         StatusSender sender = ((FeedsModel) consumer.target).statusSender;
         JSONObject object = new JSONObject();
         FeedsModel model = (FeedsModel) consumer.target;
         JSONObject data = new JSONObject();
         // The payload carries react_id, page and has_more, plus the list converted by
         // JsonParser2.toJson under exist_list_raw, all nested under "data" with eventName
         // feeds_status_change and eventType 1.
         data.put("react_id", model.reactId);
         data.put("page", model.page);
         data.put("has_more", response.hasMore);
         data.put("exist_list_raw", JsonParser2.toJson(response.list));
         object.put("data", data);
         object.put("eventName", "feeds_status_change");
         object.put("eventType", 1);
         // The status is sent before handleData runs; if sending throws, the response is not
         // handled and the loading flag stays set.
         sender.sendStatus("notification", object, 3);
         ((FeedsModel) consumer.target).handleData(response);
         FeedsModel feedsModel = (FeedsModel) consumer.target;
         Activity activity = feedsModel.activity;
         if (activity != null) {
            // Tagging the root content view lets code that holds only the view find this model
            // under that id; nothing is tagged when the model has no activity.
            activity.findViewById(android.R.id.content).setTag(R.id.c9f, feedsModel);
         }
         // Listeners run only after handleData, so each onSuccess call comes after the response
         // has been passed to the model.
         BaseModel baseModel = (FeedsModel) consumer.target;
         baseModel.mIsLoading = false;
         List mNotifyListeners = baseModel.mNotifyListeners;
         if (mNotifyListeners != null) {
            for (FeedsNotifyListener listener : (List<FeedsNotifyListener>) mNotifyListeners) {
               if (listener != null) {
                  listener.onSuccess();
               }
            }
         }
         TraceLogger.end("FeedsFEBridgeModel@3052.loadMore$2");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Passes this instance to the static handler so it can read target; each case returns at once,
    * so only one handler runs per value.
    */
   @Override
   public final void accept(Object value) {
      switch (this.type) {
      case 0:
         liveNoticeRequestNext((SwitchConsumer3) this, value);
         return;
      case 1:
         voteCardOptionEvent((SwitchConsumer3) this, value);
         return;
      case 2:
         dislikeV2OnClick4((SwitchConsumer3) this, value);
         return;
      case 3:
         dislikeV2OnClick5((SwitchConsumer3) this, value);
         return;
      case 4:
         samsungQipOpenFailed((SwitchConsumer3) this, value);
         return;
      case 5:
         rewardAdBackgroundSwitch((SwitchConsumer3) this, value);
         return;
      case 6:
         windowFocusChanged((SwitchConsumer3) this, value);
         return;
      case 7:
         addWikiOnResume((SwitchConsumer3) this, value);
         return;
      case 8:
         adCipEvent((SwitchConsumer3) this, value);
         return;
      case 9:
         feedsLoadMoreSuccess((SwitchConsumer3) this, value);
         return;
      case 10:
         feedsLoadMoreFailed((SwitchConsumer3) this, value);
         return;
      case 11:
         feedsDelegateRequestFailed((SwitchConsumer3) this, value);
         return;
      case 12:
         mrcTimerEnsureDisposable1((SwitchConsumer3) this, value);
         return;
      case 13:
         mrcTimerEnsureDisposable2((SwitchConsumer3) this, value);
         return;
      case 14:
         setUserCloudStorageSuccess((SwitchConsumer3) this, value);
         return;
      case 15:
         setUserCloudStorageFailed((SwitchConsumer3) this, value);
         return;
      case 16:
         getFriendCloudStorageFailed((SwitchConsumer3) this, value);
         return;
      case 17:
         getUserCloudStorageSuccess((SwitchConsumer3) this, value);
         return;
      case 18:
         getUserCloudStorageFailed((SwitchConsumer3) this, value);
         return;
      case 19:
         removeUserCloudStorageSuccess((SwitchConsumer3) this, value);
         return;
      case 20:
         removeUserCloudStorageFailed((SwitchConsumer3) this, value);
         return;
      case 21:
         consentInitResult((SwitchConsumer3) this, value);
         return;
      case 22:
         tpcConsentServiceReady((SwitchConsumer3) this, value);
         return;
      case 23:
         preWarmDispose((SwitchConsumer3) this, value);
         return;
      case 24:
         dislikeOnViewHolderClick2((SwitchConsumer3) this, value);
         return;
      case 25:
         dislikeOnViewHolderClick3((SwitchConsumer3) this, value);
         return;
      case 26:
         rewardHostBackgroundSwitch((SwitchConsumer3) this, value);
         return;
      case 27:
         pnsSparkShow((SwitchConsumer3) this, value);
         return;
      case 28:
         searchAdLiveStatus((SwitchConsumer3) this, value);
         return;
      case 29:
         searchAdLiveStatusFailed((SwitchConsumer3) this, value);
         return;
      case 30:
         aceSurveyScoreResult((SwitchConsumer3) this, value);
         return;
      // Unknown type codes drop the value without any effect.
      default:
         return;
      }
   }

   // Rethrows a checked exception without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the throwable leaves unchanged whatever its
      // kind. The declared RuntimeException return type lets callers write throw sneakyThrow(...)
      // to end a path for the compiler.
      throw (T) thrown;
   }
}
