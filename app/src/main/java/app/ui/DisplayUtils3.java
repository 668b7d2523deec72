package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

import com.ss.android.ugc.aweme.im.common.model.GroupCheckMsg;
import com.ss.android.ugc.aweme.im.saas.host.api.infra.IMInfraService;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import java.util.Locale;

import kotlin.ResultKt;

/**
 * Static helpers that resolve resources through the host context from ServiceLocator26. Most
 * return null or 0 when no host context is available.
 */
public final class DisplayUtils3 {
   /**
    * Returns the server error code, the network layer's internal code, or -1 for any other
    * throwable or null.
    */
   public static final int getNetworkErrorCode(Throwable error) {
      if (error instanceof ApiServerException2) {
         return ((ApiException4)error).getErrorCode();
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
            return ScreenUtils.getScreenHeight(context);
         }

         Activity hostActivity = host.getActivity();
         if (hostActivity == null) {
            return ScreenUtils.getScreenHeight(context);
         }

         activity = TuxDialogHelper.findActivity(hostActivity);
         if (activity == null) {
            return ScreenUtils.getScreenHeight(context);
         }
      }

      IMInfraService service = InfraServiceProvider.getInfraService();
      if (service != null) {
         service.ensureInit();
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            LiveSettingsHolder3.getSettings();
            WindowMetricsInfo metrics = RectMeasurer.computeWindowMetrics(activity);
            Insets insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            // Window height without the system bars
            return metrics.getBounds().height() - insets.top - insets.bottom;
         }
      }

      return ScreenUtils.getScreenHeight(activity);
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
               parsed = ResultKt.createFailure(e);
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
               parsed = ResultKt.createFailure(e);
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
               parsed = ResultKt.createFailure(e);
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


    /**
     * Captured once when the class loads. Later density changes are not seen here, while
     * getScreenHeight and getScreenWidth read fresh values.
     */
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    public static final DisplayMetrics metrics = displayMetrics;

    /**
     * Zero means not yet computed, so a real height of zero is looked up again on every call.
     */
    public static int statusBarHeightCache = 0;
    public static volatile int rtlChecked = 0;
    public static boolean supportsRtl = false;
    public static String brand = null;

    /**
     * Starts at 1, the value of Configuration.ORIENTATION_PORTRAIT.
     */
    public static int orientationMode = 1;

    /**
     * Can only move the mode to portrait, and only when the host configuration currently reports
     * portrait. It never moves the mode away from portrait.
     */
    public static void resetOrientation() {
        if (orientationMode != 1) {
            Context hostContext = getHostContext();
            if (hostContext != null
                    && hostContext.getResources() != null
                    && hostContext.getResources().getConfiguration() != null
                    && hostContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                orientationMode = Configuration.ORIENTATION_PORTRAIT;
            }
        }
    }

    /**
     * Example: 90 px at density 3.0 gives 30 dp.
     */
    public static float px2dp(int px) {
        return px / displayMetrics.density;
    }

    public static int dipToPxInt(float dp) {
        return (int) dipToPxFloat(dp);
    }

    /**
     * The +0.5 makes the int truncation in dipToPxInt round to nearest. Example: 10 dp at density
     * 2.625 gives 26.75, so 26 px as an int. The float result includes the 0.5 as well.
     */
    public static float dipToPxFloat(float dp) {
        return dp * displayMetrics.density + 0.5f;
    }

    public static int getHostThemedColor(int attrResId) {
        return getThemedColor(attrResId, getHostContext());
    }

    /**
     * Without a context the result is 0, which reads as a fully transparent color.
     */
    public static int getThemedColor(int attrResId, Context context) {
        if (context == null) {
            return 0;
        }
        return ThemeAttrResolver2.resolveThemeAttribute(attrResId, context);
    }

    /**
     * Locale.ROOT keeps the lowercase result independent of the device locale. It is computed once
     * and cached.
     */
    public static String getBrand() {
        if (brand == null) {
            brand = Build.BRAND.toLowerCase(Locale.ROOT);
        }
        return brand;
    }

    public static String getStringResource(int resId) {
        Context context = getHostContext();
        if (context != null) {
            return context.getString(resId);
        }
        return null;
    }

    public static String getStringFormatted(int resId, Object... formatArgs) {
        Context context = getHostContext();
        if (context != null) {
            return context.getString(resId, formatArgs);
        }
        return null;
    }

    public static int getDimensionPx(int resId) {
        Context context = getHostContext();
        if (context != null && context.getResources() != null) {
            return (int) context.getResources().getDimension(resId);
        }
        return 0;
    }

    public static int getColorResource(int resId) {
        Context context = getHostContext();
        if (context != null && context.getResources() != null) {
            return context.getResources().getColor(resId);
        }
        return 0;
    }

    /**
     * A missing '#' is added, so "ff0000" parses as "#ff0000". Empty or unparseable input returns
     * defaultColor.
     */
    public static int parseColorOr(int defaultColor, String colorHex) {
        if (!TextUtils.isEmpty(colorHex)) {
            try {
                if (!colorHex.startsWith("#")) {
                    colorHex = "#" + colorHex;
                }
                defaultColor = Color.parseColor(colorHex);
            } catch (IllegalArgumentException ignored) {

            }
        }
        return defaultColor;
    }

    public static Context getHostContext() {
        IHostAppContext appContext = ServiceLocator26.get(IHostAppContext.class);
        if (appContext != null) {
            return appContext.context();
        }
        return null;
    }

    /**
     * Each call returns a new wrapper of the host context with the light theme overlay applied.
     */
    public static Context getHostThemedContext() {
        IHostAppContext appContext = ServiceLocator26.get(IHostAppContext.class);
        if (appContext != null) {
            return new ContextThemeWrapper(appContext.context(), StaticInstanceHolder.instance.getLightThemeOverlay());
        }
        return null;
    }

    /**
     * The top activity is preferred only once fontWeightReady is set; otherwise the host context
     * is used. Any exception while loading yields null.
     */
    public static Drawable getDrawableResource(int resId) {
        Activity activity = null;
        if (DesignManager.fontWeightReady) {
            activity = ServiceLocator26.get(IHostAction.class).getTopActivity();
        }

        Context context = activity;

        if (context == null) {
            context = getHostContext();
        }

        try {
            if (context != null && context.getResources() != null) {
                return context.getResources().getDrawable(resId);
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Lookup failures yield null instead of throwing.
     */
    public static String getQuantityString2(int baseRes, int count) {
        Context context = getHostContext();
        if (context != null) {
            try {
                return context.getResources().getQuantityString(baseRes, count);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static String getQuantityStringFormatted(int baseRes, int count, Object... formatArgs) {
        Context context = getHostContext();
        if (context != null) {
            try {
                return context.getResources().getQuantityString(baseRes, count, formatArgs);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static Resources getResourcesOrNull() {
        Context context = getHostContext();
        if (context == null) {
            return null;
        }
        return context.getResources();
    }

    /**
     * A null activity yields a DisplayMetrics with all fields zero, so getRealHeight returns 0.
     */
    public static DisplayMetrics getRealMetrics2(FragmentActivity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (activity == null) {
            return displayMetrics;
        }
        WindowManager windowManager = activity.getWindowManager();

        ApiCallHooks.hookWindowManager(
                windowManager,
                new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYH5R57mRFKD6uIga/NEGIoNoo", null))
                .getRealMetrics(displayMetrics);

        return displayMetrics;
    }

    public static int getRealHeight(FragmentActivity activity) {
        return getRealMetrics2(activity).heightPixels;
    }

    /**
     * Example: screen height 2340 minus status bar 84 gives 2256.
     */
    public static int getContentHeight() {
        return getScreenHeight() - getStatusBarHeight();
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * When the mode is portrait this always reports portrait. Otherwise it follows the host
     * configuration, and false when that configuration is unavailable.
     */
    public static boolean isPortrait() {
        boolean portrait = false;
        Context context = getHostContext();
        if (context == null
                || getHostContext().getResources() == null
                || getHostContext().getResources().getConfiguration() == null) {
            if (orientationMode == Configuration.ORIENTATION_PORTRAIT) {
                portrait = true;
            }
        } else if (orientationMode == Configuration.ORIENTATION_PORTRAIT
                || getHostContext().getResources()
                .getConfiguration()
                .orientation == Configuration.ORIENTATION_PORTRAIT) {
            portrait = true;
        }
        return portrait;
    }

    /**
     * True only when the application flag bit 4194304 is set and the locale is right-to-left, or
     * the configured language is "ar". The flag is read once and cached.
     */
    public static boolean isRtl() {
        boolean rtl = false;
        Context context = getHostContext();
        if (context == null) {
            return false;
        }
        if (rtlChecked == 0) {
            int flags = getHostContext()
                    .getApplicationInfo()
                    .flags;
            boolean supportsRtl = (flags & 4194304) == 4194304;
            DisplayUtils3.supportsRtl = supportsRtl;
            rtlChecked = 1;
        }
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
                || (getResourcesOrNull() != null
                && ViewUtils5.languageOf(getResourcesOrNull().getConfiguration().locale).equals("ar"))) {
            rtl = true;
        }
        return supportsRtl && rtl;
    }

    public static float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics);
    }

    /**
     * Unwraps ContextWrapper chains down to an Activity or Application. An activity that is
     * finishing counts as dead; any other base context counts as alive.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return false;
            } else {
                return !activity.isFinishing();
            }
        } else if (context instanceof Application) {
            return true;
        } else if (context instanceof ContextWrapper) {
            return isContextAlive(((ContextWrapper) context).getBaseContext());
        } else {
            return true;
        }
    }

    /**
     * Reads the platform "status_bar_height" dimension; 0 when the identifier is not found.
     */
    public static int getStatusBarHeight() {
        if (statusBarHeightCache == 0) {
            int height = 0;
            Context context = getHostContext();
            if (context != null) {
                int sysStatusBarId = ViewUtils5.getResourceIdentifier(context.getResources(), "status_bar_height", "dimen", "android");
                if (sysStatusBarId > 0) {
                    height = context.getResources().getDimensionPixelSize(sysStatusBarId);
                }
            }
            statusBarHeightCache = height;
        }
        return statusBarHeightCache;
    }

    // The names that callers use for the acts above.

    public static float dpToPx(float dp) {
        return dipToPxFloat(dp);
    }

    public static float dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static float dp2px(float dp) {
        return dpToPx(dp);
    }

    public static float dp2Px(float dp) {
        return dpToPx(dp);
    }

    public static float dip2Px(float dp) {
        return dpToPx(dp);
    }

    public static float dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static float dipToPixels(float dp) {
        return dpToPx(dp);
    }

    public static float toPx(float dp) {
        return dpToPx(dp);
    }

    public static float toPixels(float dp) {
        return dpToPx(dp);
    }

    public static float dp(float dp) {
        return dpToPx(dp);
    }

    public static float dip(float dp) {
        return dpToPx(dp);
    }

    public static float dpFloat(float dp) {
        return dpToPx(dp);
    }

    public static float getDp(float dp) {
        return dpToPx(dp);
    }

    public static float dpToPxFloat(float dp) {
        return dpToPx(dp);
    }

    public static float addDpOffset(float dp) {
        return dpToPx(dp);
    }

    public static int dpToPxInt(float dp) {
        return dipToPxInt(dp);
    }

    public static float spToPx(float sp) {
        return sp2px(sp);
    }

    public static float getTextSize(float sp) {
        return sp2px(sp);
    }

    public static float getTextSize(int sp) {
        return getTextSize((float) sp);
    }

    public static String getString(int resId) {
        return getStringResource(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getStringFormatted(resId, formatArgs);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return getStringFormatted(resId, formatArgs);
    }

    public static String formatString(int resId, Object... formatArgs) {
        return getStringFormatted(resId, formatArgs);
    }

    public static String getQuantityString(int baseRes, int count) {
        return getQuantityString2(baseRes, count);
    }

    public static String getQuantityString(int baseRes, int count, Object... formatArgs) {
        return getQuantityStringFormatted(baseRes, count, formatArgs);
    }

    public static int getDimensionPixelSize(int resId) {
        return getDimensionPx(resId);
    }

    public static float getDimension(int resId) {
        Resources resources = getResourcesOrNull();
        return resources != null ? resources.getDimension(resId) : 0f;
    }

    public static int getColor(int resId) {
        return getColorResource(resId);
    }

    public static int getColorFromAttr(int attrResId, Context context) {
        return getThemedColor(attrResId, context);
    }

    public static int parseColor(int defaultColor, String colorHex) {
        return parseColorOr(defaultColor, colorHex);
    }

    public static Context getContext() {
        return getHostContext();
    }

    public static boolean isLandscape() {
        return !isPortrait();
    }

    public static void init() {
        resetOrientation();
    }

    public static ResultStatus6 resolveResultStatus(ApiError2 error) {
        return getResultStatus(error);
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void hide(View view) {
        setVisibility(view, View.GONE);
    }
}
