/*
 * Adapts single-result network callbacks (subscribe, success, error) to a target chosen by an
 * integer consumerType fixed at construction. Types 0 to 2 share one behaviour: the target is a
 * two-argument Kotlin function that gets (value, null) on success or (null, error) on failure.
 * Types 3, 4 and 6 format a message and hand a success flag plus a NetworkResponse to a
 * LinkResponseCallback, DmShareContentCallback or AdPlacementValidateCallback. Type 5 pushes a
 * shoutouts order into a view model. Subscribe hooks do no work on the target, and every type
 * except 5 skips a null target.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.model.iaa.MinisAdPlacementValidateResponse;
import com.ss.android.ugc.aweme.shoutouts.model.ShoutoutsOrderGetResp;
import com.ss.android.ugc.aweme.shoutouts.player.ShoutoutsPlayViewModel;

import kotlin.jvm.functions.Function2;

public class ResponseConsumer implements ScanObserver {
   /**
    * Selects the handler in each interface method; values outside 0 to 6 make every callback a
    * no-op.
    */
   public final int consumerType;
   public Object target;

   public ResponseConsumer(Object target, int consumerType) {
      this.consumerType = consumerType;
      this.target = target;
   }

   @Override
   public final void onError(Throwable e) {
      switch(this.consumerType) {
      case 0:
         onErrorType0(this, e);
         break;
      case 1:
         onErrorType1(this, e);
         break;
      case 2:
         onErrorType2(this, e);
         break;
      case 3:
         onMinisLinkError(this, e);
         break;
      case 4:
         onDmShareContentError(this, e);
         break;
      case 5:
         onShoutoutsOrderError(this, e);
         break;
      case 6:
         onMinisLinkParseDataError(this, e);
      }

   }

   @Override
   public final void onSubscribe(Disposable d) {
      switch(this.consumerType) {
      case 0:
         onSubscribeType0(this, d);
         break;
      case 1:
         onSubscribeType1(this, d);
         break;
      case 2:
         onSubscribeType2(this, d);
         break;
      case 3:
         onMinisLinkSubscribe(this, d);
         break;
      case 4:
         onDmShareContentSubscribe(this, d);
         break;
      case 5:
         onShoutoutsOrderSubscribe(this, d);
         break;
      case 6:
         onMinisLinkParseDataSubscribe(this, d);
      }

   }

   @Override
   public final void onSuccess(Object t) {
      switch(this.consumerType) {
      case 0:
         onSuccessType0(this, t);
         break;
      case 1:
         onSuccessType1(this, t);
         break;
      case 2:
         onSuccessType2(this, t);
         break;
      case 3:
         // The cast happens here, so a success value of the wrong class throws ClassCastException
         // before reaching the handler.
         onMinisLinkSuccess(this, (NetworkResponse)t);
         break;
      case 4:
         onDmShareContentSuccess(this, (NetworkResponse)t);
         break;
      case 5:
         onShoutoutsOrderSuccess(this, (ShoutoutsOrderGetResp)t);
         break;
      case 6:
         onMinisLinkParseDataSuccess(this, (NetworkResponse)t);
      }

   }

   /**
    * Success puts the value first with null as the error; the error handlers below use the
    * opposite order, with null first and the throwable second.
    */
   public static final void onSuccessType2(ResponseConsumer consumer, Object p) {
      Function2 callback = (Function2)consumer.target;
      if(callback != null) {
         callback.invoke(p, null);
      }

   }

   public static final void onSuccessType1(ResponseConsumer consumer, Object p) {
      Function2 callback = (Function2)consumer.target;
      if(callback != null) {
         callback.invoke(p, null);
      }

   }

   public static final void onSuccessType0(ResponseConsumer consumer, Object p) {
      Function2 callback = (Function2)consumer.target;
      if(callback != null) {
         callback.invoke(p, null);
      }

   }

   public static final void onErrorType2(ResponseConsumer consumer, Throwable e) {
      Function2 callback = (Function2)consumer.target;
      if(callback != null) {
         callback.invoke(null, e);
      }

   }

   public static final void onErrorType1(ResponseConsumer consumer, Throwable e) {
      Function2 callback = (Function2)consumer.target;
      if(callback != null) {
         callback.invoke(null, e);
      }

   }

   public static final void onErrorType0(ResponseConsumer consumer, Throwable e) {
      Function2 callback = (Function2)consumer.target;
      if(callback != null) {
         callback.invoke(null, e);
      }

   }

   public static final void onSubscribeType2(ResponseConsumer consumer, Disposable it) {
   }

   public static final void onSubscribeType1(ResponseConsumer consumer, Disposable it) {
   }

   public static final void onSubscribeType0(ResponseConsumer consumer, Disposable it) {
   }

   public static final void onMinisLinkParseDataSuccess(ResponseConsumer consumer, NetworkResponse data) {
      // The message includes the status code from the MinisAdPlacementValidateResponse payload, or
      // null when the payload is absent.
      StringBuilder builder = StringBuilderUtils.newStringBuilder().append("fetchMinisLinkParseData, onSuccess, statusCode:");
      MinisAdPlacementValidateResponse response = (MinisAdPlacementValidateResponse)data.data;
      StringBuilderUtils.release(builder.append(response != null ? response.statusCode : null).append(", data:").append(data));
      Integer errorCode = data.errorCode;
      // Success needs an errorCode of exactly 0. An errorCode of 0 reports true, while 5 or a
      // missing errorCode reports false. The received response goes to the callback either way,
      // with no throwable.
      if(errorCode != null && errorCode.intValue() == 0) {
         AdPlacementValidateCallback callback = (AdPlacementValidateCallback)consumer.target;
         if(callback != null) {
            callback.onResult(true, data, null);
         }
      } else {
         AdPlacementValidateCallback callback = (AdPlacementValidateCallback)consumer.target;
         if(callback != null) {
            callback.onResult(false, data, null);
            return;
         }
      }

   }

   public static final void onMinisLinkParseDataError(ResponseConsumer consumer, Throwable e) {
      int logLevel = LogSettings.level;
      StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("fetchMinisLinkParseData, onError:").append(e));
      // No reply arrived, so a NetworkResponse is built from -1, null and false values. This gives
      // the callback a response object alongside the throwable.
      NetworkResponse response = new NetworkResponse<>(null, Integer.valueOf(-1), false, null, false);
      AdPlacementValidateCallback callback = (AdPlacementValidateCallback)consumer.target;
      if(callback != null) {
         callback.onResult(false, response, e);
      }

   }

   public static final void onMinisLinkParseDataSubscribe(ResponseConsumer consumer, Disposable disposable) {
      int logLevel = LogSettings.level;
   }

   public static final void onShoutoutsOrderSuccess(ResponseConsumer consumer, ShoutoutsOrderGetResp it) {
      // Only status code 0 publishes orderStruct to orderLiveData; any other code leaves its
      // current value. This path requires a non-null ShoutoutsPlayViewModel target.
      if(it.statusCode == 0) {
         ((ShoutoutsPlayViewModel)consumer.target).orderLiveData.setValue(it.orderStruct);
      }

   }

   /**
    * Errors are dropped, so orderLiveData keeps whatever it held.
    */
   public static final void onShoutoutsOrderError(ResponseConsumer consumer, Throwable e) {
   }

   public static final void onDmShareContentError(ResponseConsumer consumer, Throwable e) {
      int logLevel = LogSettings.level;
      StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("fetchContentPbForDMShare, onError:").append(e));
      // Uses the same kind of placeholder response as the link error path, reported with false;
      // the DmShareContentCallback gets no throwable.
      NetworkResponse response = new NetworkResponse<>(null, Integer.valueOf(-1), false, null, false);
      DmShareContentCallback callback = (DmShareContentCallback)consumer.target;
      if(callback != null) {
         callback.onResponse(false, response);
      }

   }

   public static final void onShoutoutsOrderSubscribe(ResponseConsumer consumer, Disposable disposable) {
   }

   public static final void onMinisLinkSubscribe(ResponseConsumer consumer, Disposable disposable) {
      int logLevel = LogSettings.level;
   }

   public static final void onMinisLinkError(ResponseConsumer consumer, Throwable e) {
      int logLevel = LogSettings.level;
      StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("fetchMinisLink, onError:").append(e));
      // The link callback gets false and a response built from -1, null and false values; the
      // throwable appears only in the message.
      NetworkResponse response = new NetworkResponse<>(null, Integer.valueOf(-1), false, null, false);
      LinkResponseCallback callback = (LinkResponseCallback)consumer.target;
      if(callback != null) {
         callback.onResponse(false, response);
      }

   }

   public static final void onDmShareContentSuccess(ResponseConsumer consumer, NetworkResponse data) {
      int logLevel = LogSettings.level;
      // Only the payload (data.data) goes into the message, but the whole response is passed on
      // with true.
      StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("fetchContentPbForDMShare, onSuccess:").append(data.data));
      DmShareContentCallback callback = (DmShareContentCallback)consumer.target;
      if(callback != null) {
         callback.onResponse(true, data);
      }

   }

   public static final void onMinisLinkSuccess(ResponseConsumer consumer, NetworkResponse data) {
      int logLevel = LogSettings.level;
      // Unlike the DM-share path, the whole response is formatted into the message; the callback
      // then gets true.
      StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("fetchMinisLink, onSuccess, data:").append(data));
      LinkResponseCallback callback = (LinkResponseCallback)consumer.target;
      if(callback != null) {
         callback.onResponse(true, data);
      }

   }

   public static final void onDmShareContentSubscribe(ResponseConsumer consumer, Disposable disposable) {
      int logLevel = LogSettings.level;
   }
}
