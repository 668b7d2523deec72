/*
 * Resolves host services and settings for live UI theming and typography, caching each in a
 * volatile field. Nearly every getter does nothing until hostEnvironment is non-null. Until then
 * it returns the field's unresolved value (null, 0, false or -1). A host service that answers null
 * or 0 leaves that value in place, so the next call asks again. Theme choice runs from
 * isDesignEnabled through the ThemeChecker from getThemeChecker into getThemeStyle, which picks
 * the dark or light overlay. Static helpers turn style ids into font weights and typefaces, and
 * cap font scaling across a view tree.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.livesetting.other.LiveSheetAnimationParamsOptSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveQuizDialogInterceptDegradeSetting;
import com.bytedance.android.livesdkapi.avoidance.setting.LiveNotifySlardarSampleRateSetting;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.android.livesdkapi.host.IHostConfig;
import com.bytedance.android.livesdkapi.host.IHostResource;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.Map;

public final class LiveThemeManager {
   public static volatile boolean globalOptionEnabled;
   public static volatile boolean globalFeatureEnabled;
   public static volatile boolean globalSettingEnabled;
   /**
    * Numeric font weight per style name. Only regular, bold and medium have entries, so every
    * other name falls back to 400 in createTypefaceForStyle.
    */
   public static volatile Map<String, Integer> fontWeightMap = new HashMap<>();
   /**
    * Style id to style name, filled in the static block for ids 1 to 8. Any other id gives null.
    */
   public static volatile SparseArray<String> fontStyleNames = new SparseArray<>();
   public Context appContext;
   public volatile LocaleHolder localeHolder;
   public volatile DrawableProvider colorProvider;
   public volatile LiveResourceHost resourceHost;
   public volatile LiveResourceHost sizeProvider;
   /**
    * Holds the value from getResourceMode. 0 means unresolved, so a host that reports 0 is queried
    * again on each call.
    */
   public volatile int cachedDensity;
   public volatile boolean quizInterceptEnabled;
   /**
    * Once set, isQuizInterceptEnabled stops reading the setting and returns quizInterceptEnabled
    * as cached.
    */
   public volatile boolean quizInterceptChecked;
   public volatile boolean optionEnabled;
   public volatile boolean optionChecked;
   public volatile boolean designEnabled;
   /**
    * Marks designEnabled as already resolved by isDesignEnabled.
    */
   public volatile boolean isPending;
   public volatile boolean animOptEnabled;
   public volatile boolean animOptChecked;
   /**
    * Both overlay fields use 0 as unresolved. The overlay getters then return a built-in fallback
    * style instead.
    */
   public volatile int lightOverlayRes;
   public volatile int darkOverlayRes;
   public volatile DefaultDesignHelper themeProvider;
   public volatile EventLogger21 textHelper;
   public volatile DesignPlaceholder designPlaceholder;
   public volatile boolean featureEnabled;
   public volatile boolean featureChecked;
   public DefaultTypographyHelper typographyHelper;
   public volatile TooltipMarker hostEnvironment;
   /**
    * -1 marks the setting as not yet read. Any negative value makes getSampleRate read it again.
    */
   public volatile double sampleRate = -1.0;
   public volatile int defaultLevel = 2;

   static {
      // Only id 2 (bold, 700) and id 7 (medium, 500) reach a weight other than 400. The italic and
      // light names have no entry in fontWeightMap, so ids 1, 3, 4, 5, 6 and 8 all resolve to 400.
      fontStyleNames.put(1, "regular");
      fontStyleNames.put(2, "bold");
      fontStyleNames.put(3, "boldItalic");
      fontStyleNames.put(4, "italic");
      fontStyleNames.put(5, "light");
      fontStyleNames.put(6, "lightItalic");
      fontStyleNames.put(7, "medium");
      fontStyleNames.put(8, "mediumItalic");
      fontWeightMap.put("regular", 400);
      fontWeightMap.put("bold", 700);
      fontWeightMap.put("medium", 500);
   }

   public LiveThemeManager() {
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, Resources.getSystem().getDisplayMetrics());
   }

   /**
    * Walks the view tree depth first and sets a cap of 1.0 on each ScalableTextView2 it reaches.
    * This stops the host scale from enlarging their text, while scales below 1.0 still apply.
    */
   public static void applyMaxFontScale(View view) {
      if (view instanceof ScalableTextView2) {
         ((ScalableTextView2)view).setMaxFontScaleRate(1.0F);
      } else if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;

         for(int index = 0; index < group.getChildCount(); ++index) {
            applyMaxFontScale(group.getChildAt(index));
         }
      }

   }

   /**
    * Converts textSize from pixels to dp, using system resources when context is null. It then
    * passes 28 when the size is at least 17dp and 17 otherwise. Example: 51px at density 3.0 is
    * 17dp, so 28 is chosen; 48px gives 16dp and 17.
    */
   public static Typeface createTypeface(Context context, int weight, float textSize) {
      Resources resources;
      if (context != null) {
         resources = context.getResources();
      } else {
         resources = Resources.getSystem();
      }

      float sizeDp = textSize / resources.getDisplayMetrics().density;
      return TypefaceFactory2.createFont(weight, sizeDp >= 17.0F ? 28.0F : 17.0F, 0.0F, sizeDp);
   }

   /**
    * Maps style id to name to weight. An unknown id yields a null name, which containsKey reports
    * absent, so the weight falls back to 400. Example: style 7 gives medium, which gives 500.
    */
   public static Typeface createTypefaceForStyle(float textSize, int style, Context context, boolean unused) {
      String styleName = fontStyleNames.get(style);
      int weight = fontWeightMap.containsKey(styleName) ? fontWeightMap.get(styleName).intValue() : 400;
      return createTypeface(context, weight, textSize);
   }

   /**
    * Stores the flag under styleId in the shared flags map. Registering the same id again replaces
    * the earlier flag.
    */
   public static void registerStyle(int styleId, EnabledFlag2 flag) {
      Map<Integer, StyleFlag> flags = SharedStateHolder8.INSTANCE.sharedState.flags;
      flags.put(styleId, flag);
   }

   /**
    * Returns null while hostEnvironment is null. After the first creation, the same instance is
    * returned.
    */
   public final DesignHelper getDesignHelper() {
      if (this.themeProvider == null && this.hostEnvironment != null) {
         this.hostEnvironment.getClass();
         this.themeProvider = new DefaultDesignHelper();
      }

      return this.themeProvider;
   }

   /**
    * Asks ServiceLocator26 for IHostAppContext. If the service is missing, the field stays null
    * and the lookup repeats on later calls.
    */
   public final Context getAppContext() {
      if (this.appContext == null && this.hostEnvironment != null) {
         this.hostEnvironment.getClass();
         IHostAppContext hostAppContext = ServiceLocator26.get(IHostAppContext.class);
         Context context;
         if (hostAppContext != null) {
            context = hostAppContext.context();
         } else {
            context = null;
         }

         this.appContext = context;
      }

      return this.appContext;
   }

   /**
    * The host's resource host serves as the ThemeChecker for the three theme checks below. A null
    * answer is retried on the next call.
    */
   public final ThemeChecker getThemeChecker() {
      if (this.resourceHost == null && this.hostEnvironment != null) {
         this.hostEnvironment.getClass();
         IHostResource hostResource = ServiceLocator26.get(IHostResource.class);
         LiveResourceHost host;
         if (hostResource != null) {
            host = hostResource.resourceHost();
         } else {
            host = null;
         }

         this.resourceHost = host;
      }

      return this.resourceHost;
   }

   /**
    * While the cached overlay is 0, the lookup repeats and the built-in fallback style is
    * returned. The warning is logged only when getDesignHelper yields an instance, and that call
    * may create one as a side effect.
    */
   public final int getDarkThemeOverlay() {
      if (this.darkOverlayRes == 0 && this.hostEnvironment != null) {
         this.hostEnvironment.getClass();
         IHostResource hostResource = ServiceLocator26.get(IHostResource.class);
         int overlay;
         if (hostResource != null) {
            overlay = hostResource.darkThemeOverlay();
         } else {
            overlay = 0;
         }

         this.darkOverlayRes = overlay;
      }

      if (this.darkOverlayRes != 0) {
         return this.darkOverlayRes;
      } else {
         if (this.getDesignHelper() != null) {
            Logger26.warn("DesignManager", "Dark theme overlay is not set.");
         }

         return R.style.u0;
      }
   }

   /**
    * A non-null result is what lets isLargeFontScale and ScalableTextView2.scaleTextSize read the
    * host font scale.
    */
   public final CardMarker4 getTypographyHelper() {
      if (this.typographyHelper == null && this.hostEnvironment != null) {
         this.hostEnvironment.getClass();
         this.typographyHelper = new DefaultTypographyHelper();
      }

      return this.typographyHelper;
   }

   /**
    * Uses the same resolve-and-retry pattern as getAppContext, through
    * IHostResource.colorProvider.
    */
   public final DrawableProvider getColorProvider() {
      if (this.colorProvider == null && this.hostEnvironment != null) {
         this.hostEnvironment.getClass();
         IHostResource hostResource = ServiceLocator26.get(IHostResource.class);
         DrawableProvider provider;
         if (hostResource != null) {
            provider = hostResource.colorProvider();
         } else {
            provider = null;
         }

         this.colorProvider = provider;
      }

      return this.colorProvider;
   }

   public final int getResourceMode() {
      if (this.cachedDensity == 0 && this.hostEnvironment != null) {
         this.hostEnvironment.getClass();
         IHostResource hostResource = ServiceLocator26.get(IHostResource.class);
         int mode;
         if (hostResource != null) {
            mode = hostResource.resourceMode();
         } else {
            mode = 0;
         }

         this.cachedDensity = mode;
      }

      return this.cachedDensity;
   }

   /**
    * Builds a new TooltipEnvironment on every call, without caching. Returns null without a host
    * environment.
    */
   public final TooltipEnvironment createSheetHelper() {
      if (this.hostEnvironment != null) {
         this.hostEnvironment.getClass();
         return new TooltipEnvironment();
      }

      return null;
   }

   /**
    * Mirrors getDarkThemeOverlay, using the light overlay and its own fallback style and warning.
    */
   public final int getLightThemeOverlay() {
      if (this.lightOverlayRes == 0 && this.hostEnvironment != null) {
         this.hostEnvironment.getClass();
         IHostResource hostResource = ServiceLocator26.get(IHostResource.class);
         int overlay;
         if (hostResource != null) {
            overlay = hostResource.lightThemeOverlay();
         } else {
            overlay = 0;
         }

         this.lightOverlayRes = overlay;
      }

      if (this.lightOverlayRes != 0) {
         return this.lightOverlayRes;
      } else {
         if (this.getDesignHelper() != null) {
            Logger26.warn("DesignManager", "Light theme overlay is not set.");
         }

         return R.style.u2;
      }
   }

   /**
    * Returns -1 without a host. If the setting itself returns a negative value, the field stays
    * below 0 and the setting is read on every call.
    */
   public final double getSampleRate() {
      if (this.sampleRate < 0.0 && this.hostEnvironment != null) {
         this.hostEnvironment.getClass();
         this.sampleRate = LiveNotifySlardarSampleRateSetting.getValue();
      }

      return this.sampleRate;
   }

   /**
    * Creates an EventLogger21 once, caches it in textHelper and returns it as a DialogInfo6.
    */
   public final DialogInfo6 getTextHelper() {
      if (this.textHelper == null && this.hostEnvironment != null) {
         this.hostEnvironment.getClass();
         this.textHelper = new EventLogger21();
      }

      return this.textHelper;
   }

   /**
    * Picks the dark overlay only when the checker reports dark and also allows animation for this
    * context. Dark without animation, no checker, or design disabled all yield the light overlay.
    */
   public final int getThemeStyle(Context context) {
      int style;
      if (this.shouldUseDarkTheme(context) && this.shouldUseAnimation(context)) {
         style = this.getDarkThemeOverlay();
      } else {
         style = this.getLightThemeOverlay();
      }

      return style;
   }

   /**
    * Returns false when design is disabled or no checker resolves; otherwise returns the checker's
    * isLight answer.
    */
   public final boolean shouldUseLightTheme(Context context) {
      boolean result = false;
      if (!this.isDesignEnabled()) {
         return false;
      } else {
         ThemeChecker checker = this.getThemeChecker();
         boolean isLight = result;
         if (checker != null) {
            isLight = result;
            if (checker.isLight(context)) {
               isLight = true;
            }
         }

         return isLight;
      }
   }

   /**
    * Uses the same gating as shouldUseLightTheme, with the checker's isDark answer.
    */
   public final boolean shouldUseDarkTheme(Context context) {
      boolean result = false;
      if (!this.isDesignEnabled()) {
         return false;
      } else {
         ThemeChecker checker = this.getThemeChecker();
         boolean isDark = result;
         if (checker != null) {
            isDark = result;
            if (checker.isDark(context)) {
               isDark = true;
            }
         }

         return isDark;
      }
   }

   /**
    * Turns true permanently on the first call made after hostEnvironment is set. Before that it
    * returns false, which makes all three theme checks false.
    */
   public final boolean isDesignEnabled() {
      if (!this.isPending && this.hostEnvironment != null) {
         this.hostEnvironment.getClass();
         this.designEnabled = true;
         this.isPending = true;
      }

      return this.designEnabled;
   }

   /**
    * Uses the same gating with allowsAnimation. getThemeStyle needs this true, together with dark,
    * to choose the dark overlay.
    */
   public final boolean shouldUseAnimation(Context context) {
      boolean result = false;
      if (!this.isDesignEnabled()) {
         return false;
      } else {
         ThemeChecker checker = this.getThemeChecker();
         boolean allows = result;
         if (checker != null) {
            allows = result;
            if (checker.allowsAnimation(context)) {
               allows = true;
            }
         }

         return allows;
      }
   }

   /**
    * Uses the same one-shot pattern as isDesignEnabled: false before a host environment exists,
    * true from then on.
    */
   public final boolean isAnimOptEnabled() {
      if (!this.animOptChecked && this.hostEnvironment != null) {
         this.hostEnvironment.getClass();
         this.animOptEnabled = true;
         this.animOptChecked = true;
      }

      return this.animOptEnabled;
   }

   /**
    * Not cached: reads the setting on every call while a host environment exists.
    */
   public final boolean isSheetAnimationEnabled() {
      if (this.hostEnvironment == null) {
         return false;
      }

      this.hostEnvironment.getClass();
      return LiveSheetAnimationParamsOptSetting.INSTANCE.getValue();
   }

   /**
    * Inverts the degrade setting, so intercept is on exactly when degrade is off. The result is
    * read once and cached. Without a host it returns false and tries again next call.
    */
   public final boolean isQuizInterceptEnabled() {
      if (!this.quizInterceptChecked && this.hostEnvironment != null) {
         this.hostEnvironment.getClass();
         boolean enabled;
         if (!LiveQuizDialogInterceptDegradeSetting.INSTANCE.getValue()) {
            enabled = true;
         } else {
            enabled = false;
         }

         this.quizInterceptEnabled = enabled;
         this.quizInterceptChecked = true;
      }

      return this.quizInterceptEnabled;
   }

   /**
    * True only when the typography helper exists, IHostConfig resolves, and its scale is strictly
    * above 1.0. A scale of exactly 1.0 counts as not large.
    */
   public final boolean isLargeFontScale() {
      if (this.getTypographyHelper() != null) {
         IHostConfig config = ServiceLocator26.get(IHostConfig.class);
         if (config != null && config.fontScaleInfo().getScale() > 1.0F) {
            return true;
         }
      }

      return false;
   }
}
