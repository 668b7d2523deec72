package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowInsets;

import com.ss.android.ugc.aweme.im.common.model.GroupCheckMsg;
import com.ss.android.ugc.aweme.im.saas.host.api.infra.IMInfraService;

public final class DisplayUtils3 {
   /**
    * Returns the server error code, the network layer's internal code, or -1 for any other
    * throwable or null.
    */
   public static final int getNetworkErrorCode(Throwable error) {
      if (error instanceof ApiServerException2) {
         return ((ErrorCodeProvider)error).getErrorCode();
      } else {
         return error instanceof NetworkUnavailableException ? ((NetworkUnavailableException)error).getCronetInternalErrorCode() : -1;
      }
   }

   /**
    * With API 35 or above and the infra service present, this subtracts the system bar insets from
    * the window height. Otherwise it uses the screen height.
    */
   public static final int getContentHeight(Context context) {
      Activity activity = TuxDialogHelper.findActivity(context);
      // Falls back to the current host's activity. If any link is missing, the plain screen height
      // is returned.
      if (activity == null) {
         ScenePageHost host = ActivityStack2.getCurrentHost();
         if (host == null) {
            return ScreenUtils3.getScreenHeight(context);
         }

         Activity hostActivity = host.getActivity();
         if (hostActivity == null) {
            return ScreenUtils3.getScreenHeight(context);
         }

         activity = TuxDialogHelper.findActivity(hostActivity);
         if (activity == null) {
            return ScreenUtils3.getScreenHeight(context);
         }
      }

      IMInfraService service = InfraServiceProvider.getInfraService();
      if (service != null) {
         service.ensureInit();
         if (Build.VERSION.SDK_INT >= 35) {
            LiveSettingsHolder3.getSettings();
            WindowMetricsInfo metrics = RectMeasurer.computeWindowMetrics(activity);
            InsetsValues insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            // Window height without the system bars
            return metrics.getBounds().height() - insets.top - insets.bottom;
         }
      }

      return ScreenUtils3.getScreenHeight(activity);
   }

   /**
    * True only when the check message parses and its status code is present and not 0. Every other
    * case gives false.
    */
   public static final boolean hasFailureStatus(ApiError2 error) {
      if (error != null) {
         String checkMsg = error.getCheckMsg();
         if (checkMsg != null) {
            Object parsed;
            try {
               parsed = (GroupCheckMsg)GsonUtils6.fromJson(GroupCheckMsg.class, checkMsg);
               Result2.constructor_impl(parsed);
            } catch (Throwable e) {
               parsed = new ResultFailure(e);
               Result2.constructor_impl(parsed);
            }

            // A parse failure becomes null here, so malformed JSON counts as no message.
            GroupCheckMsg msg = (GroupCheckMsg)(Result2.isFailure_impl(parsed) ? null : parsed);
            if (msg != null && msg.getStatusCode() != null) {
               Integer statusCode = msg.getStatusCode();
               if (statusCode == null || statusCode != 0) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   /**
    * Status 0 gives SUCCESS, and any other or absent status gives BUSINESS_FAIL. A null error, a
    * null message or a parse failure gives ABNORMAL_FAIL.
    */
   public static final ResultStatus6 getResultStatus(ApiError2 error) {
      if (error != null) {
         String checkMsg = error.getCheckMsg();
         if (checkMsg != null) {
            Object parsed;
            try {
               parsed = (GroupCheckMsg)GsonUtils6.fromJson(GroupCheckMsg.class, checkMsg);
               Result2.constructor_impl(parsed);
            } catch (Throwable e) {
               parsed = new ResultFailure(e);
               Result2.constructor_impl(parsed);
            }

            GroupCheckMsg msg = (GroupCheckMsg)(!Result2.isFailure_impl(parsed) ? parsed : null);
            if (msg != null) {
               Integer statusCode = msg.getStatusCode();
               return statusCode != null && statusCode == 0 ? ResultStatus6.SUCCESS : ResultStatus6.BUSINESS_FAIL;
            }
         }
      }

      return ResultStatus6.ABNORMAL_FAIL;
   }

   /**
    * Prefers the check message's status code and falls back to the error's own code. A null error
    * gives 0.
    */
   public static final int resolveStatusCode(ApiError2 error) {
      if (error == null) {
         return 0;
      } else {
         String checkMsg = error.getCheckMsg();
         if (checkMsg != null) {
            Object parsed;
            try {
               parsed = (GroupCheckMsg)GsonUtils6.fromJson(GroupCheckMsg.class, checkMsg);
               Result2.constructor_impl(parsed);
            } catch (Throwable e) {
               parsed = new ResultFailure(e);
               Result2.constructor_impl(parsed);
            }

            GroupCheckMsg msg = (GroupCheckMsg)(!Result2.isFailure_impl(parsed) ? parsed : null);
            if (msg != null) {
               Integer statusCode = msg.getStatusCode();
               if (statusCode != null) {
                  return statusCode;
               }
            }
         }

         return error.getCode();
      }
   }
}
