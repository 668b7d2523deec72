/*
 * Keeps a registry of font style data and a cache of loaded Typefaces, filling both from font
 * effects that are fetched and downloaded through the host canvas controller. parseFontEffect
 * turns an effect's extra JSON into style data, merges it into fontStyles and tries to load a font
 * file from the unzipped effect. loadAllStyles and getTypeface load on demand from a stored
 * localPath. preloadFonts finds which requested fonts are not yet cached, starts a download or a
 * panel fetch for each, and reports a Boolean through onComplete. preloadFonts, getTypeface and
 * parseFontEffect look keys up through normalizeFontKey, while loadAllStyles uses each style's
 * getFontKey() as it is.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas;
import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData;
import com.google.gson.Gson;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class FontManager {

   /**
    * Each call is synchronized and entries keep their insertion order; parseFontEffect adds
    * entries under the normalized font key.
    */
   public static final Map<String, BoardTextFontStyleData> fontStyles = Collections.synchronizedMap(new LinkedHashMap<>());
   /**
    * preloadFonts treats a key found here as already available and skips loading it.
    */
   public static final ConcurrentHashMap<String, Typeface> typefaceCache = new ConcurrentHashMap<>();
   public static String defaultFontKey = "default";
   public static String alternateFontKey = "default";

   /**
    * Normalizes the requested names, drops empty and duplicate keys, and collects those without a
    * cached typeface; for example ["Open Sans", "OPEN SANS", ""] reduces to the single key
    * "OPENSANS". When nothing is missing, each font is reported to FontPerformanceReporter and
    * onComplete gets TRUE. A null context reports each font with CONTEXT_NULL and gives FALSE.
    */
   public static void preloadFonts(Context context, List<String> fonts, Function1 onComplete) {
      ArrayList<String> keys = new ArrayList<>(CollectionHelper.sizeOrDefault(fonts, 10));
      for (String font : fonts) {
         keys.add(normalizeFontKey(font));
      }

      ArrayList<String> nonEmptyKeys = new ArrayList<>();
      for (String key : keys) {
         if (key.length() > 0) {
            nonEmptyKeys.add(key);
         }
      }

      List distinctKeys = ListUtils17.distinctList(nonEmptyKeys);
      ArrayList<String> missingKeys = new ArrayList<>();
      for (Object item : distinctKeys) {
         String key = (String) item;
         if (!TextUtils.isEmpty(key)) {
            String normalized = key != null ? normalizeFontKey(key) : null;
            if (typefaceCache.get(normalized) != null) {
               continue;
            }
         }
         missingKeys.add(key);
      }

      if (missingKeys.isEmpty()) {
         for (String font : fonts) {
            FontPerformanceReporter.reportFontPerformance(new BoardFontMetricsData(font, true, 0L, null, 12));
         }
         onComplete.invoke(Boolean.TRUE);
         return;
      }

      if (context == null) {
         FontException.Companion.getClass();
         FontException error = FontException.CONTEXT_NULL;
         for (String font : fonts) {
            FontPerformanceReporter.reportFontPerformance(new BoardFontMetricsData(font, true, 0L, error, 4));
         }
         onComplete.invoke(Boolean.FALSE);
         return;
      }

      // The remaining count starts at the number of missing keys. Together with the shared result
      // flag it goes to the completion object, which every per-key callback reports into.
      IntHolder remaining = new IntHolder();
      remaining.element = missingKeys.size();
      BooleanHolder resultFlag = new BooleanHolder();
      GiftStudioFlutterPlatformPlugin2 completion = new GiftStudioFlutterPlatformPlugin2(remaining, onComplete, resultFlag);
      for (String key : missingKeys) {
         FontLoadCallbackAdapter loadCallback = new FontLoadCallbackAdapter(completion, resultFlag);
         String fontKey = normalizeFontKey(key);
         // Checked again because the cache may have been filled since the first scan; a hit
         // succeeds immediately.
         if (typefaceCache.get(fontKey) != null) {
            FontPerformanceReporter.reportFontPerformance(new BoardFontMetricsData(fontKey, true, 0L, null, 12));
            loadCallback.onSuccess();
            continue;
         }
         // A known style with an attached effect is downloaded directly, which needs both a
         // context and a canvas controller.
         if (!TextUtils.isEmpty(fontKey)) {
            BoardTextFontStyleData styleData = fontStyles.get(fontKey != null ? normalizeFontKey(fontKey) : null);
            if (styleData != null && styleData.effect != null
                    && ServiceLocator26.getService(IHostMultiCanvas.class).getController() != null) {
               downloadFont(context, styleData, new FontDataCallbackAdapter(loadCallback));
               continue;
            }
         }
         // Otherwise the whole font panel is fetched, and the listener gets the start time, the
         // key, the context and the callback. Without a controller the key fails at once.
         long startTime = System.currentTimeMillis();
         CanvasController controller = ServiceLocator26.getService(IHostMultiCanvas.class).getController();
         if (controller != null) {
            controller.fetchEffectPanel("pcs_font_panel", false, new EffectFetchListener8(startTime, fontKey, context, loadCallback));
            continue;
         }
         loadCallback.onFail();
      }
   }

   /**
    * Calls onLoaded synchronously when loadAllStyles finds any style. Otherwise it subscribes to
    * the style list on the observe scheduler and passes onLoaded to both the success consumer and
    * the error consumer.
    */
   public static void loadFontPanel(Function0 onLoaded) {
      if (!loadAllStyles().isEmpty()) {
         onLoaded.invoke();
         return;
      }
      RxStream.create(new FontStyleListSource<>(false))
              .observeOn(SchedulerProvider.observeScheduler())
              .subscribe(new FontPanelSuccessConsumer<>(onLoaded), new FontPanelErrorConsumer<>(onLoaded));
   }

   /**
    * Type 1 selects alternateFontKey and any other value selects defaultFontKey; both start as
    * "default".
    */
   public static String getDefaultFont(int type) {
      if (type == 1) {
         return alternateFontKey;
      }
      return defaultFontKey;
   }

   /**
    * Sets loadState on each non-null style: 1 when its typeface is cached or loads from localPath,
    * and 2 otherwise, for example when the file is missing or the font key is empty. Returns an
    * empty list when there are no styles, and otherwise a new list of all values.
    */
   public static List<BoardTextFontStyleData> loadAllStyles() {
      Map<String, BoardTextFontStyleData> styles = fontStyles;
      if (styles.isEmpty()) {
         return new ArrayList<>();
      }
      for (BoardTextFontStyleData styleData : styles.values()) {
         if (styleData != null) {
            if (!TextUtils.isEmpty(styleData.getFontKey()) && typefaceCache.get(styleData.getFontKey()) != null) {
               styleData.loadState = 1;
               continue;
            }
            String path = styleData.localPath;
            if (path == null) {
               path = "";
            }
            Typeface typeface = loadTypeface(path);
            String fontKey = styleData.getFontKey();
            if (fontKey == null || fontKey.length() <= 0) {
               fontKey = null;
            }
            if (typeface != null && fontKey != null) {
               typefaceCache.put(fontKey, typeface);
               styleData.loadState = 1;
               continue;
            }
            styleData.loadState = 2;
         }
      }
      return new ArrayList<>(fontStyles.values());
   }

   /**
    * Returns null for a null or empty name, and also whenever the cache is empty, even if a style
    * with a loadable localPath exists. Otherwise a cache miss falls back to the style's localPath
    * and caches the typeface that loads.
    */
   public static Typeface getTypeface(String font) {
      if (font == null) {
         return null;
      }
      if (TextUtils.isEmpty(font)) {
         return null;
      }
      ConcurrentHashMap<String, Typeface> cache = typefaceCache;
      if (cache.isEmpty()) {
         return null;
      }
      String fontKey = normalizeFontKey(font);
      Typeface typeface = cache.get(fontKey);
      if (typeface == null) {
         BoardTextFontStyleData styleData = fontStyles.get(fontKey);
         if (styleData != null) {
            String path = styleData.localPath;
            if (path != null) {
               Typeface loaded = loadTypeface(path);
               if (loaded != null) {
                  cache.put(fontKey, loaded);
                  typeface = loaded;
               }
            }
         }
      }
      return typeface;
   }

   /**
    * Returns null instead of throwing for an empty path, a file that does not exist, or a creation
    * error; the error is logged.
    */
   public static Typeface loadTypeface(String path) {
      if (TextUtils.isEmpty(path)) {
         return null;
      }
      if (!new LocalFile(path).exists()) {
         return null;
      }
      try {
         return ViewUtils2.createTypeface(path);
      } catch (Exception e) {
         ViewUtils2.logException(e);
         return null;
      }
   }

   /**
    * Returns null when there is no controller or Gson, when the parse yields nothing, when the key
    * is null, or when anything throws (the exception is logged). A returned style always carries
    * this effect, but its loadState is set only when a font file actually loads.
    */
   public static BoardTextFontStyleData parseFontEffect(Effect effect) {
      try {
         CanvasController controller = ServiceLocator26.getService(IHostMultiCanvas.class).getController();
         if (controller != null) {
            Gson gson = controller.getGson();
            if (gson != null) {
               BoardTextFontStyleData parsed = gson.fromJson(effect.getExtra(), BoardTextFontStyleData.class);
               BoardTextFontStyleData styleData = parsed;
               if (styleData != null) {
                  String fontKey = parsed.getFontKey() != null ? normalizeFontKey(parsed.getFontKey()) : null;
                  if (fontKey != null) {
                     BoardTextFontStyleData existing = fontStyles.get(fontKey);
                     // An existing entry is updated in place rather than replaced, so anything
                     // holding that object sees the new values. Its identifier is stored
                     // normalized, so "Open Sans" becomes "OPENSANS".
                     if (existing == null) {
                        fontStyles.put(fontKey, styleData);
                     } else {
                        // Refresh the known entry with the parsed values
                        String identifier = parsed.getFontKey();
                        String normalized;
                        if (identifier != null) {
                           normalized = StringsKt.replace(identifier.toUpperCase(Locale.ROOT), " ", "", false);
                        } else {
                           normalized = null;
                        }
                        existing.fontIdentifier = normalized;
                        existing.fontDisplayName = parsed.fontDisplayName;
                        existing.fileName = parsed.fileName;
                        existing.fontSize = parsed.fontSize;
                        styleData = existing;
                     }
                     styleData.effect = effect;
                     ConcurrentHashMap<String, Typeface> cache = typefaceCache;
                     // Loading is tried only when no typeface is cached for the key and the unzip
                     // path is a valid directory; the declared fileName under that directory is
                     // tried first.
                     if (cache.get(fontKey) == null && !TextUtils.isEmpty(effect.getUnzipPath())
                             && FileUtils2.isValidDirectory(effect.getUnzipPath())) {
                        StringBuilder builder = StringBuilderUtils.newBuilder().append(effect.getUnzipPath());
                        String separator = File.separator;
                        Typeface typeface = loadTypeface(StringBuilderUtils.build(builder.append(separator)
                                .append(styleData.fileName)));
                        if (typeface != null) {
                           styleData.localPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                   .append(effect.getUnzipPath()).append(separator)
                                   .append(styleData.fileName));
                           styleData.loadState = 1;
                           cache.put(fontKey, typeface);
                           return styleData;
                        }
                        // Fall back to the first loadable font file in the unzipped effect
                        File[] files = new LocalFile(effect.getUnzipPath()).listFiles();
                        ObjectArrayIterator iterator = new ObjectArrayIterator<>(files);
                        while (iterator.hasNext()) {
                           File file = (File) iterator.next();
                           if (file.isFile() && !StringsKt.endsWith(file.getAbsolutePath(), ".json", false)) {
                              Typeface fileTypeface = loadTypeface(file.getAbsolutePath());
                              if (fileTypeface != null) {
                                 styleData.localPath = file.getAbsolutePath();
                                 styleData.loadState = 1;
                                 typefaceCache.put(fontKey, fileTypeface);
                                 return styleData;
                              }
                           }
                        }
                     }
                     // Returned even when no font file loaded, with loadState left as it was.
                     return styleData;
                  }
               }
            }
         }
      } catch (Exception e) {
         ViewUtils2.logException(e);
      }
      return null;
   }

   /**
    * Does nothing, and never calls onLoaded, when context is null or no canvas controller exists.
    */
   public static void fetchFontPanel(Context context, Function1 onLoaded) {
      if (context == null) {
         return;
      }
      CanvasController controller = ServiceLocator26.getService(IHostMultiCanvas.class).getController();
      if (controller != null) {
         controller.fetchEffectPanel("pcs_font_panel", false, new FontChannelLoadListener(onLoaded));
      }
   }

   /**
    * Uses the same guards as fetchFontPanel: with a null context or no controller the callback is
    * never invoked.
    */
   public static void downloadFont(Context context, BoardTextFontStyleData styleData, FontDownloadCallback5 callback) {
      if (context == null) {
         return;
      }
      long startTime = System.currentTimeMillis();
      CanvasController controller = ServiceLocator26.getService(IHostMultiCanvas.class).getController();
      if (controller != null) {
         controller.downloadEffect(styleData.effect, new FontDownloadListener3(callback, startTime, styleData));
      }
   }

   /**
    * Uses Locale.ROOT so the result does not depend on the device locale, and removes only spaces;
    * for example "Noto sans Bold" becomes "NOTOSANSBOLD". A null font throws NullPointerException.
    */
   public static String normalizeFontKey(String font) {
      return StringsKt.replace(font.toUpperCase(Locale.ROOT), " ", "", false);
   }
}
