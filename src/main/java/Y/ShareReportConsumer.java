/*
 * Routes six kinds of asynchronous results. Kind 0 finishes building an external share group link,
 * kinds 1 and 2 forward a network result or error to an _03sK and report its timing, kinds 3 and 4
 * do the same with a detailed network event report, and kind 5 completes a kids-mode video report.
 * The fields are reused per kind, so each handler casts them to the types it needs. sharePackage
 * holds an AwemeSharePackage, an _03sK or a Context, and params holds an _03KS, a Map or a
 * DialogAction3. Every duration is System.currentTimeMillis() minus startTime, in milliseconds.
 */
package Y;

import X.ResultFailure;
import X.Result2;
import X.GsonHelper2;
import X._03KS;
import X.EventBus2;
import X._03sK;
import X.TextEvent;
import X.EventParams6;
import X.NetworkEventReporter;
import X.TraceLogger;
import X.Consumer2;
import X.NetworkErrorUtils;
import X.EventUploader;
import X.KidsReportHelper;
import X.KidsApiMonitor;
import X.EmailInputView;
import X.SharePackageUtils;
import X.DialogAction3;
import X.RequestHelper;
import X.IoScheduler2;
import X.MainScheduler;
import X.ActivityResolver2;
import X.ToastBuilder6;

import android.app.Activity;
import android.content.Context;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.kids.commonfeed.report.ReportAwemeManager;
import com.ss.android.ugc.aweme.kids.commonfeed.report.api.ReportApi;
import com.ss.android.ugc.aweme.network.model.BaseResponse;
import com.ss.android.ugc.aweme.network.model.LogPbBean;
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONObject;

public class ShareReportConsumer implements Consumer2 {
   public final int kind;
   /**
    * A type that does not match the kind makes the handler's cast throw ClassCastException.
    */
   public Object sharePackage;
   public long startTime;
   public Object params;
   /**
    * A link id for kinds 0 to 4, but the aweme id for kind 5, where it is marked as reported and
    * posted on the event bus.
    */
   public String linkId;

   public static final void handleShareLink(ShareReportConsumer consumer, Object result) {
      String traceTag = "ExternalShareGroupUtils@7fa9.getExternalShareGroupLink$4";
      TraceLogger.begin(traceTag);
      // Before the content is built, the package records a fail flag of 0 and the time spent; for
      // example, a startTime 1200 ms ago stores link_duration 1200.
      String groupLink = (String) result;
      ((AwemeSharePackage) consumer.sharePackage).extras.putInt("external_share_group_invitation_fail", 0);
      ((AwemeSharePackage) consumer.sharePackage).extras.putLong("link_duration", System.currentTimeMillis() - consumer.startTime);
      _03KS continuation = (_03KS) consumer.params;
      AwemeSharePackage sharePackage = (AwemeSharePackage) consumer.sharePackage;
      String linkId = consumer.linkId;
      // Combines the package, the received link and the link id into share text, keeping only its
      // content string.
      String shareContent = SharePackageUtils.buildShareContent(sharePackage, groupLink, linkId).content;
      Result2.constructor_impl(shareContent);
      // The waiting continuation resumes with the built text, not with the raw link.
      continuation.resumeWith(shareContent);
      TraceLogger.end(traceTag);
   }

   public static final void handleNetworkResult(ShareReportConsumer consumer, Object result) {
      String traceTag = "ComplianceBizNetworkMonitorKt@aa09.networkMonitor$1$1";
      TraceLogger.begin(traceTag);
      ((_03sK) consumer.sharePackage).onNext(result);
      // The time is read after the result has been forwarded, so the reported duration includes
      // the forwarding.
      long currentTime = System.currentTimeMillis();
      RequestHelper.reportSuccess(currentTime - consumer.startTime, consumer.linkId, (Map) consumer.params);
      TraceLogger.end(traceTag);
   }

   public static final void handleNetworkError(ShareReportConsumer consumer, Object result) {
      String traceTag = "ComplianceBizNetworkMonitorKt@aa09.networkMonitor$1$2";
      TraceLogger.begin(traceTag);
      Throwable error = (Throwable) result;
      ((_03sK) consumer.sharePackage).onError(error);
      // Errors are forwarded before the failure report, in the same order as the success path.
      long currentTime = System.currentTimeMillis();
      RequestHelper.reportFailure(currentTime - consumer.startTime, consumer.linkId, error, (Map) consumer.params);
      TraceLogger.end(traceTag);
   }

   public static final void handlePreciseSuccess(ShareReportConsumer consumer, Object result) {
      String traceTag = "PnSPrivacyPreciseMonitorKt@6d0b.preciseNetworkMonitor$1$1";
      TraceLogger.begin(traceTag);
      ((_03sK) consumer.sharePackage).onNext(result);
      long currentTime = System.currentTimeMillis();
      String imprId;
      // The impression id comes from the log_pb of the network BaseResponse; otherwise it comes
      // from the log id in the extra of the other BaseResponse type. Any other result or missing
      // field gives "".
      if (result instanceof BaseResponse) {
         LogPbBean logPb = ((BaseResponse) result).getLogPb();
         if (logPb == null || (imprId = logPb.getImprId()) == null) {
            imprId = "";
         }
      } else {
         com.ss.android.ugc.aweme.base.api.BaseResponse.ServerTimeExtra extra;
         if (!(result instanceof com.ss.android.ugc.aweme.base.api.BaseResponse)
               || (extra = ((com.ss.android.ugc.aweme.base.api.BaseResponse) result).extra) == null
               || (imprId = extra.logid) == null) {
            imprId = "";
         }
      }

      String linkId = consumer.linkId;
      long duration = currentTime - consumer.startTime;
      Map params = (Map) consumer.params;
      // The whole result is serialized to JSON and sent with the event.
      String responseJson = GsonProtectorUtils.toJson(GsonHelper2.getGson(), result);

      try {
         // A success is reported as type 0 with a null error code and an empty message.
         NetworkEventReporter.report(0, duration, null, linkId, "", imprId, responseJson, params);
         Result2.constructor_impl(Unit.INSTANCE);
      } catch (Throwable e) {
         Result2.constructor_impl(new ResultFailure(e));
      }

      TraceLogger.end(traceTag);
   }

   public static final void handlePreciseError(ShareReportConsumer consumer, Object result) {
      String traceTag = "PnSPrivacyPreciseMonitorKt@6d0b.preciseNetworkMonitor$1$2";
      TraceLogger.begin(traceTag);
      Throwable error = (Throwable) result;
      ((_03sK) consumer.sharePackage).onError(error);
      long currentTime = System.currentTimeMillis();
      String linkId = consumer.linkId;
      long duration = currentTime - consumer.startTime;
      Map params = (Map) consumer.params;
      String errorJson = GsonProtectorUtils.toJson(GsonHelper2.getGson(), error);

      try {
         // resolveError supplies the numeric code and message, while the error type and log id
         // come from NetworkErrorUtils.
         Pair<Integer, String> errorInfo = RequestHelper.resolveError(error);
         int errorCode = ((Number) errorInfo.getFirst()).intValue();
         String errorMessage = errorInfo.getSecond();
         NetworkEventReporter.report(NetworkErrorUtils.getErrorType(error), duration, errorCode, linkId, errorMessage, NetworkErrorUtils.getLogId(error), errorJson, params);
         Result2.constructor_impl(Unit.INSTANCE);
      } catch (Throwable e) {
         Result2.constructor_impl(new ResultFailure(e));
      }

      TraceLogger.end(traceTag);
   }

   public static final void handleAwemeReport(ShareReportConsumer consumer, Object result) {
      String traceTag = "ReportDialog@eed0.handleAwameReport$1";
      TraceLogger.begin(traceTag);
      // Any non-zero status_code shows the failure dialog and skips all success steps; the API
      // call below is still reported.
      if (((com.ss.android.ugc.aweme.base.api.BaseResponse) result).status_code != 0) {
         KidsReportHelper.showFailure((Context) consumer.sharePackage, (DialogAction3) consumer.params);
      } else {
         Context context = (Context) consumer.sharePackage;
         String awemeId = consumer.linkId;
         DialogAction3 dialog = (DialogAction3) consumer.params;
         EmailInputView emailInput = KidsReportHelper.emailInput;
         if (emailInput.hasEmail()) {
            // Send the report to the parent's e-mail address
            String email = KidsReportHelper.emailInput.getEmail();
            // The request runs on the IO scheduler and its results arrive on the main thread; the
            // two ParentEmailConsumer instances, kinds 43 and 44, are the success and error
            // subscribers.
            ReportApi.service.reportEmailToParent(email, "{\"is_kids_mode\": true}").subscribeOn(IoScheduler2.io())
                  .observeOn(MainScheduler.mainThread())
                  .subscribe(new ParentEmailConsumer(dialog, context, 43), new ParentEmailConsumer(dialog, context, 44));
         } else {
            // Without a saved e-mail a toast is shown, but only if the context resolves to an
            // Activity.
            Activity activity = ActivityResolver2.getActivity(context);
            if (activity != null) {
               ToastBuilder6 toast = new ToastBuilder6(activity);
               toast.setMessage(R.string.kbs);
               toast.show();
            }
         }

         // This runs whether or not an e-mail was sent: the aweme is marked reported and a
         // TextEvent carrying its id is posted.
         ReportAwemeManager.getInstance().markReported(awemeId);
         EventBus2.post(new TextEvent(awemeId));
         EventParams6 eventParams = new EventParams6();
         eventParams.map.put("object_type", "video");
         eventParams.map.put("is_success", 1);
         // The selected reasons are copied into a list and stored as its string form, such as "[2,
         // 5]".
         eventParams.map.put("reason_id", (new ArrayList(KidsReportHelper.selectedReasons)).toString());
         JSONObject event = eventParams.build();
         EventUploader.logEvent("submit_report_reason", event);
      }

      // Reached on both the success and failure branches, passing the original startTime.
      KidsApiMonitor.reportApiCall(-1, 0, consumer.startTime, "kids_api_report");
      TraceLogger.end(traceTag);
   }

   @Override
   public final void accept(Object result) {
      // Kinds outside 0 to 5 ignore the result.
      switch (this.kind) {
         case 0:
            handleShareLink(this, result);
            return;
         case 1:
            handleNetworkResult(this, result);
            return;
         case 2:
            handleNetworkError(this, result);
            return;
         case 3:
            handlePreciseSuccess(this, result);
            return;
         case 4:
            handlePreciseError(this, result);
            return;
         case 5:
            handleAwemeReport(this, result);
            return;
         default:
            return;
      }
   }

   public ShareReportConsumer(long startTime, Object sharePackage, String linkId, Object params, int kind) {
      this.kind = kind;
      this.sharePackage = sharePackage;
      this.startTime = startTime;
      this.params = params;
      this.linkId = linkId;
   }
}
