/*
 * Turns several feed response shapes into a FeedItemList by one shared path. It copies
 * status_code, has_more, the aweme list and status_msg (plus a log-pb struct for two shapes) into
 * a ProtoFeedResponse, hands that to ConvertHelper, and sometimes keeps the proto on the list as
 * pbData. The final kind field picks the converter in apply. The owner field supplies each
 * converter's context: a boxed pull type for kinds 0, 1 and 5, a RecommendApiParam for kinds 2 to
 * 4, and a FeedRequestParams3 for kind 6. Kinds 0 to 5 log failures and return an empty list; kind
 * 6 reports them and rethrows.
 */
package Y;

import app.ui.AppContextHolder5;
import app.ui.AwemeStructV2;
import app.ui.CardInfo6;
import app.ui.DramaFeedResponse;
import app.ui.ErrorReporter22;
import app.ui.EventParams6;
import app.ui.EventLogger4;
import app.ui.FeedConstants2;
import app.ui.FeedLogger;
import app.ui.FeedRequestParams3;
import app.ui.FeedResponse5;
import app.ui.FeedResponse6;
import app.ui.FeedPayload;
import app.ui.FeedPayload2;
import app.ui.FeedPayload3;
import app.ui.Function3;
import app.ui.LogPbInfo;
import app.ui.LogPbInfo2;
import app.ui.LogPbStructV2Proto;
import app.ui.LogUtils2;
import app.ui.ProtoFeedResponse;
import app.ui.RawFeedResponse;
import app.ui.RecommendApiParam;
import app.ui.SharedPrefsProvider2;
import app.ui.VideoConfig;
import app.ui.WrappedException4;

import android.os.SystemClock;
import android.util.Log;

import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.tiktok.ConvertHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one kind of conversion; kind is fixed at construction, while owner is a
 * public mutable field read on every apply call, so changing it changes later conversions.
 */
public class FeedResponseConverter implements Function3 {
   public final int kind;
   /**
    * In kinds 0 to 5 the owner and value casts sit before the try block, so a wrong type throws
    * ClassCastException straight to the caller instead of producing an empty list; kind 6 casts
    * owner inside its try.
    */
   public Object owner;

   public static final Object convertFeed6(FeedResponseConverter function, Object value) {
      Integer pullType = (Integer)function.owner;
      FeedResponse6 response = (FeedResponse6)value;
      SystemClock.elapsedRealtime();
      FeedItemList itemList;
      try {
         LogPbInfo logPb;
         LogPbStructV2Proto protoLogPb;
         // The log-pb struct is built only when the response, its log_pb and its impr_id are all
         // present; otherwise null goes into the proto's log-pb slot.
         if (response != null && (logPb = response.log_pb) != null && logPb.impr_id != null) {
            protoLogPb = new LogPbStructV2Proto(response.log_pb.impr_id);
         } else {
            protoLogPb = null;
         }

         // Only the status code, has_more, aweme list, log-pb struct and status message are
         // copied; four slots get fresh empty ArrayLists and every other slot is null.
         ProtoFeedResponse protoResponse = new ProtoFeedResponse(response.status_code, null, null, response.has_more, response.aweme_list, null, null, null, null, protoLogPb, null, null, new ArrayList(), response.status_msg, null, new ArrayList(), null, null, null, null, null, null, null, new ArrayList(), null, null, null, null, null, null, null, null, null, new ArrayList(), null);
         itemList = ConvertHelper.com$ss$ugc$tiktok$proto$aweme_v2_feed_response$$com$ss$android$ugc$aweme$feed$model$FeedItemList(protoResponse, null);
         // Any non-null pull type attaches pbData here, whereas the other converters require pull
         // type 8; with a null owner the list is returned without it.
         if (pullType != null && itemList != null) {
            itemList.pbData = protoResponse;
         }
      } catch (Throwable error) {
         EventParams6 eventParams = new EventParams6();
         String stackTrace = Log.getStackTraceString(error);
         eventParams.params.put("errMsg", stackTrace);
         EventLogger4.logEvent("service_monitor", "log_bean_copy_convert_error", eventParams.build());
         WrappedException4 wrapped = new WrappedException4(error);
         FeedLogger.INSTANCE.logError("common_feed", wrapped);
         ErrorReporter22.report(wrapped);
         return new FeedItemList();
      }

      SystemClock.elapsedRealtime();
      return itemList;
   }

   /**
    * Kind 1: same flow as convertFeed6, but it reads the awemes field, passes no log-pb struct,
    * and also sends the wrapped error to LogUtils2 on failure.
    */
   public static final Object convertDrama(FeedResponseConverter function, Object value) {
      Integer pullType = (Integer)function.owner;
      DramaFeedResponse response = (DramaFeedResponse)value;
      SystemClock.elapsedRealtime();
      FeedItemList itemList;
      try {
         // A null response throws NullPointerException here, and the catch turns it into an empty
         // list.
         ProtoFeedResponse protoResponse = new ProtoFeedResponse(response.status_code, null, null, response.has_more, response.awemes, null, null, null, null, null, null, null, new ArrayList(), response.status_msg, null, new ArrayList(), null, null, null, null, null, null, null, new ArrayList(), null, null, null, null, null, null, null, null, null, new ArrayList(), null);
         itemList = ConvertHelper.com$ss$ugc$tiktok$proto$aweme_v2_feed_response$$com$ss$android$ugc$aweme$feed$model$FeedItemList(protoResponse, null);
         // The proto response is kept on the list only for pull type 8.
         if (pullType != null && pullType.intValue() == 8 && itemList != null) {
            itemList.pbData = protoResponse;
         }
      } catch (Throwable error) {
         EventParams6 eventParams = new EventParams6();
         String stackTrace = Log.getStackTraceString(error);
         eventParams.params.put("errMsg", stackTrace);
         EventLogger4.logEvent("service_monitor", "log_bean_copy_convert_error", eventParams.build());
         WrappedException4 wrapped = new WrappedException4(error);
         FeedLogger.INSTANCE.logError("common_feed", wrapped);
         ErrorReporter22.report(wrapped);
         LogUtils2.logException(wrapped);
         return new FeedItemList();
      }

      SystemClock.elapsedRealtime();
      return itemList;
   }

   /**
    * Kind 2: the pull type comes from the RecommendApiParam owner and is read inside the try. A
    * null owner therefore throws only after conversion has succeeded, so the converted list is
    * dropped and an empty one is returned. On failure this kind also rewrites the pb_convert_flag
    * preferences.
    */
   public static final Object convertPayloadA(FeedResponseConverter function, Object value) {
      RecommendApiParam apiParam = (RecommendApiParam)function.owner;
      FeedPayload payload = (FeedPayload)value;
      SystemClock.elapsedRealtime();
      FeedItemList itemList;
      try {
         ProtoFeedResponse protoResponse = new ProtoFeedResponse(payload.status_code, null, null, payload.has_more, payload.awemes, null, null, null, null, null, null, null, new ArrayList(), payload.status_msg, null, new ArrayList(), null, null, null, null, null, null, null, new ArrayList(), null, null, null, null, null, null, null, null, null, new ArrayList(), null);
         itemList = ConvertHelper.com$ss$ugc$tiktok$proto$aweme_v2_feed_response$$com$ss$android$ugc$aweme$feed$model$FeedItemList(protoResponse, null);
         Integer pullType = apiParam.pullType;
         if (pullType != null && pullType.intValue() == 8 && itemList != null) {
            itemList.pbData = protoResponse;
         }
      } catch (Throwable error) {
         EventParams6 eventParams = new EventParams6();
         String stackTrace = Log.getStackTraceString(error);
         eventParams.params.put("errMsg", stackTrace);
         EventLogger4.logEvent("service_monitor", "log_bean_copy_convert_error", eventParams.build());
         WrappedException4 wrapped = new WrappedException4(error);
         FeedLogger.INSTANCE.logError("common_feed", wrapped);
         ErrorReporter22.report(wrapped);
         LogUtils2.logException(wrapped);
         // Records the conversion failure in the pb_convert_flag preferences.
         SharedPrefsProvider2.getSharedPreferences(AppContextHolder5.context, 0, "pb_convert_flag").edit().clear().putBoolean(FeedConstants2.PB_CONVERT_FLAG_KEY, true).commit();
         return new FeedItemList();
      }

      SystemClock.elapsedRealtime();
      return itemList;
   }

   /**
    * Kind 3: the same as convertPayloadA except that the value is a FeedPayload3.
    */
   public static final Object convertPayloadC(FeedResponseConverter function, Object value) {
      RecommendApiParam apiParam = (RecommendApiParam)function.owner;
      FeedPayload3 payload = (FeedPayload3)value;
      SystemClock.elapsedRealtime();
      FeedItemList itemList;
      try {
         ProtoFeedResponse protoResponse = new ProtoFeedResponse(payload.status_code, null, null, payload.has_more, payload.awemes, null, null, null, null, null, null, null, new ArrayList(), payload.status_msg, null, new ArrayList(), null, null, null, null, null, null, null, new ArrayList(), null, null, null, null, null, null, null, null, null, new ArrayList(), null);
         itemList = ConvertHelper.com$ss$ugc$tiktok$proto$aweme_v2_feed_response$$com$ss$android$ugc$aweme$feed$model$FeedItemList(protoResponse, null);
         Integer pullType = apiParam.pullType;
         if (pullType != null && pullType.intValue() == 8 && itemList != null) {
            itemList.pbData = protoResponse;
         }
      } catch (Throwable error) {
         EventParams6 eventParams = new EventParams6();
         String stackTrace = Log.getStackTraceString(error);
         eventParams.params.put("errMsg", stackTrace);
         EventLogger4.logEvent("service_monitor", "log_bean_copy_convert_error", eventParams.build());
         WrappedException4 wrapped = new WrappedException4(error);
         FeedLogger.INSTANCE.logError("common_feed", wrapped);
         ErrorReporter22.report(wrapped);
         LogUtils2.logException(wrapped);
         // clear() is applied before the put when commit runs, so the preference file ends up
         // holding only PB_CONVERT_FLAG_KEY set to true; commit writes synchronously on the
         // calling thread.
         SharedPrefsProvider2.getSharedPreferences(AppContextHolder5.context, 0, "pb_convert_flag").edit().clear().putBoolean(FeedConstants2.PB_CONVERT_FLAG_KEY, true).commit();
         return new FeedItemList();
      }

      SystemClock.elapsedRealtime();
      return itemList;
   }

   /**
    * Kind 4: the same as convertPayloadA except that the value is a FeedPayload2.
    */
   public static final Object convertPayloadB(FeedResponseConverter function, Object value) {
      RecommendApiParam apiParam = (RecommendApiParam)function.owner;
      FeedPayload2 payload = (FeedPayload2)value;
      SystemClock.elapsedRealtime();
      FeedItemList itemList;
      try {
         ProtoFeedResponse protoResponse = new ProtoFeedResponse(payload.status_code, null, null, payload.has_more, payload.awemes, null, null, null, null, null, null, null, new ArrayList(), payload.status_msg, null, new ArrayList(), null, null, null, null, null, null, null, new ArrayList(), null, null, null, null, null, null, null, null, null, new ArrayList(), null);
         itemList = ConvertHelper.com$ss$ugc$tiktok$proto$aweme_v2_feed_response$$com$ss$android$ugc$aweme$feed$model$FeedItemList(protoResponse, null);
         Integer pullType = apiParam.pullType;
         if (pullType != null && pullType.intValue() == 8 && itemList != null) {
            itemList.pbData = protoResponse;
         }
      } catch (Throwable error) {
         EventParams6 eventParams = new EventParams6();
         String stackTrace = Log.getStackTraceString(error);
         eventParams.params.put("errMsg", stackTrace);
         EventLogger4.logEvent("service_monitor", "log_bean_copy_convert_error", eventParams.build());
         WrappedException4 wrapped = new WrappedException4(error);
         FeedLogger.INSTANCE.logError("common_feed", wrapped);
         ErrorReporter22.report(wrapped);
         LogUtils2.logException(wrapped);
         SharedPrefsProvider2.getSharedPreferences(AppContextHolder5.context, 0, "pb_convert_flag").edit().clear().putBoolean(FeedConstants2.PB_CONVERT_FLAG_KEY, true).commit();
         return new FeedItemList();
      }

      SystemClock.elapsedRealtime();
      return itemList;
   }

   /**
    * Kind 5: the same as convertDrama with a FeedResponse5 value; the boxed pull type from owner
    * must equal 8 for pbData to be kept.
    */
   public static final Object convertFeed5(FeedResponseConverter function, Object value) {
      Integer pullType = (Integer)function.owner;
      FeedResponse5 response = (FeedResponse5)value;
      SystemClock.elapsedRealtime();
      FeedItemList itemList;
      try {
         ProtoFeedResponse protoResponse = new ProtoFeedResponse(response.status_code, null, null, response.has_more, response.awemes, null, null, null, null, null, null, null, new ArrayList(), response.status_msg, null, new ArrayList(), null, null, null, null, null, null, null, new ArrayList(), null, null, null, null, null, null, null, null, null, new ArrayList(), null);
         itemList = ConvertHelper.com$ss$ugc$tiktok$proto$aweme_v2_feed_response$$com$ss$android$ugc$aweme$feed$model$FeedItemList(protoResponse, null);
         if (pullType != null && pullType.intValue() == 8 && itemList != null) {
            itemList.pbData = protoResponse;
         }
      } catch (Throwable error) {
         EventParams6 eventParams = new EventParams6();
         String stackTrace = Log.getStackTraceString(error);
         eventParams.params.put("errMsg", stackTrace);
         EventLogger4.logEvent("service_monitor", "log_bean_copy_convert_error", eventParams.build());
         WrappedException4 wrapped = new WrappedException4(error);
         FeedLogger.INSTANCE.logError("common_feed", wrapped);
         ErrorReporter22.report(wrapped);
         LogUtils2.logException(wrapped);
         return new FeedItemList();
      }

      SystemClock.elapsedRealtime();
      return itemList;
   }

   /**
    * Kind 6 is the only converter that tolerates a null response and the only one that passes
    * failures on to its caller.
    */
   public static final Object convertRaw(FeedResponseConverter function, Object value) {
      RawFeedResponse response = (RawFeedResponse)value;
      SystemClock.elapsedRealtime();
      FeedItemList itemList;
      try {
         Object responseAdapter = ProtoFeedResponse.ADAPTER;
         String missingStatusMessage = null;
         // Every field read is guarded, so a null response yields a proto with a null status code,
         // has_more, aweme list and status message instead of throwing.
         Integer statusCode = response != null ? response.status_code : null;
         Integer hasMore;
         List<AwemeStructV2> awemeList;
         if (response != null) {
            hasMore = response.has_more;
            awemeList = response.aweme_list;
         } else {
            hasMore = null;
            awemeList = null;
         }

         Object logPbAdapter = LogPbStructV2Proto.ADAPTER;
         LogPbInfo2 logPb;
         String imprId;
         if (response != null && (logPb = response.log_pb) != null) {
            imprId = logPb.impr_id;
         } else {
            imprId = null;
         }

         // Unlike convertFeed6, this converter always builds a log-pb struct, holding a null
         // impr_id when the response or its log_pb is missing.
         LogPbStructV2Proto protoLogPb = new LogPbStructV2Proto(imprId);
         ArrayList<AwemeStructV2> firstAwemeList = new ArrayList<>();
         String statusMessage = response != null ? response.status_msg : missingStatusMessage;
         ArrayList<AwemeStructV2> secondAwemeList = new ArrayList<>();
         ArrayList<CardInfo6> cardInfoList = new ArrayList<>();
         ArrayList<VideoConfig> videoConfigList = new ArrayList<>();
         ProtoFeedResponse protoResponse = new ProtoFeedResponse(statusCode, null, null, hasMore, awemeList, null, null, null, null, protoLogPb, null, null, firstAwemeList, statusMessage, null, secondAwemeList, null, null, null, null, null, null, null, cardInfoList, null, null, null, null, null, null, null, null, null, videoConfigList, null);
         itemList = ConvertHelper.com$ss$ugc$tiktok$proto$aweme_v2_feed_response$$com$ss$android$ugc$aweme$feed$model$FeedItemList(protoResponse, null);
         // Owner is cast inside the try here, so a wrong owner type is wrapped and reported like
         // any other failure.
         if (((FeedRequestParams3)function.owner).pullType == 8 && itemList != null) {
            itemList.pbData = protoResponse;
         }
      } catch (Throwable error) {
         WrappedException4 wrapped = new WrappedException4(error);
         ErrorReporter22.reportWithScene(wrapped, "feedapi");
         throw wrapped;
      }

      SystemClock.elapsedRealtime();
      return itemList;
   }

   public FeedResponseConverter(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   /**
    * Dispatches on kind and passes this instance so the converter can read owner; kinds outside 0
    * to 6 return null without touching value.
    */
   @Override
   public final Object apply(Object value) {
      switch (this.kind) {
         case 0:
            return convertFeed6(this, value);
         case 1:
            return convertDrama(this, value);
         case 2:
            return convertPayloadA(this, value);
         case 3:
            return convertPayloadC(this, value);
         case 4:
            return convertPayloadB(this, value);
         case 5:
            return convertFeed5(this, value);
         case 6:
            return convertRaw(this, value);
         default:
            return null;
      }
   }
}
