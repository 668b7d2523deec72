/*
 * Keeps one font cache per panel name, holding style data parsed from effect JSON and the Typeface
 * objects loaded for it, both keyed by font file name, plus two selected-font slots. Fetch results
 * flow through onPrefetchSuccess into parseAndRegisterEffect and mergeStyleData, and typefaces are
 * loaded lazily from the effect's unzip folder when a lookup asks for them. The static finders
 * search managers in a fixed order: the pro panel, each entry of panelKeys, the language manager
 * when its gate is on, and finally the "textfont" manager. Text-motion animations tied to a font
 * are fetched separately on submitted tasks, and their progress is tracked in motionData.status
 * and reported through applyMotionCallback.
 */
package app.ui;

import Y.ACallableS178S0300000_7;
import Y.ACallableS215S0200000_7;
import Y.ACallableS216S0200000_8;
import Y.ACallableS400S0100000_7;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextMotionData;
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FontStyleManager {

/**
 * Font keys that isFallbackFont treats as fallbacks; "default" is also the initial value of both
 * font-key slots and what getFontName returns on a miss.
 */
public static final String[] fallbackFontNames = {
        "default",
        "Proxima-Nova-Semibold.otf"
};

/**
 * Panels searched by the static finders after the pro panel and before the language and "textfont"
 * managers, in list order.
 */
public static final List<String> panelKeys = Arrays.asList(
        "photomode_designer_textfont",
        "text_template_typeface"
);

/**
 * One manager per panel name, created lazily by getInstance; releaseAllPanels clears the cached
 * panels but leaves these instances in place.
 */
public static final Map<String, FontStyleManager> instances = new ConcurrentHashMap<>();

/**
 * Keyed by TextFontStyleData.fileName, and insertion order is kept, so "first" in getAllStyleData
 * and selectFirstFont means the first entry inserted. Iterating this synchronized view needs a
 * lock on the map, as getAllStyleData does.
 */
public final Map<String, TextFontStyleData> styleDataMap =
        Collections.synchronizedMap(new LinkedHashMap<>());
/**
 * Loaded typefaces, keyed by the same fileName as styleDataMap even when the font was found under
 * a different file name in the unzip folder.
 */
public final Map<String, Typeface> typefaceMap = new ConcurrentHashMap<>();
/**
 * Resource ids of the effects from the last prefetch, recorded only when GateLima is enabled;
 * parseFontStyleData uses them to tell panel effects from others.
 */
public final ConcurrentHashSet resourceIds = new ConcurrentHashSet();
/**
 * Set true by onPrefetchSuccess and reset to false when getLanguageManager sees the app language
 * change.
 */
public final AtomicBoolean prefetchSucceeded = new AtomicBoolean(false);

/**
 * Slot chosen by every index other than 1 (0, 2 or -1 all map here); slot 1 uses secondaryFontKey.
 */
public String primaryFontKey = "default";
public String secondaryFontKey = "default";

/**
 * One-shot listener: onPrefetchSuccess calls it with a snapshot of the style data and then clears
 * it, but only when the map is not empty.
 */
public ResultCallback19<List<TextFontStyleData>> fetchCallback;
/**
 * Language seen at construction or at the last getLanguageManager call, compared there to decide
 * whether the caches are stale.
 */
public String appLanguage;
public final String panelName;

public FontStyleManager(String panelName) {
    this.panelName = panelName;
    this.appLanguage = ServiceLocator30.get().getAppLanguage();
}

/**
 * The lookup runs under the class lock, so two callers asking for the same panel name get the same
 * instance. Instances are never removed from the map here.
 */
public static synchronized FontStyleManager getInstance(String panelName) {
    FontStyleManager existing = instances.get(panelName);
    if (existing == null) {
        synchronized (FontStyleManager.class) {
            existing = instances.get(panelName);
            if (existing == null) {
                existing = new FontStyleManager(panelName);
                instances.put(panelName, existing);
            }
        }
    }
    return Objects.requireNonNull(existing);
}

/**
 * With the gate on, a change of app language since the last call clears all four per-manager
 * caches, so style data and typefaces for the old language are not served; the first call after
 * construction clears nothing because the constructor already stored the language. With the gate
 * off, the "textfont" manager is returned and no language check is done.
 */
public static synchronized FontStyleManager getLanguageManager() {
    if (LanguageFontGate.isEnabled()) {
        FontStyleManager manager = getInstance("language_text_font");
        String currentLanguage = ServiceLocator30.get().getAppLanguage();
        String historyLanguage = manager.appLanguage;
        if (historyLanguage != null && !historyLanguage.equals(currentLanguage)) {
            manager.styleDataMap.clear();
            manager.typefaceMap.clear();
            manager.resourceIds.clear();
            manager.prefetchSucceeded.set(false);
        }
        manager.appLanguage = currentLanguage;
        return manager;
    }
    return getInstance("textfont");
}

/**
 * hasTypeface is not a pure check: it may load the typeface from the effect's unzip folder, so
 * each probe can touch the file system. The final "textfont" lookup is returned as is and may be
 * null.
 */
public static Typeface getTypefaceByName(String fontName) {
    FontStyleManager proPanelManager = getInstance("editor_pro_font_panel");
    if (proPanelManager.hasTypeface(fontName)) {
        return proPanelManager.getTypeface(fontName);
    }
    for (String panelKey : panelKeys) {
        FontStyleManager panelManager = getInstance(panelKey);
        if (panelManager.hasTypeface(fontName)) {
            return panelManager.getTypeface(fontName);
        }
    }
    if (LanguageFontGate.isEnabled()) {
        FontStyleManager langManager = getInstance("language_text_font");
        if (langManager.hasTypeface(fontName)) {
            return langManager.getTypeface(fontName);
        }
    }
    return getInstance("textfont").getTypeface(fontName);
}

/**
 * Here the argument is matched against fontName in the style data rather than against the
 * file-name key, and only the language and "textfont" managers are searched. The language
 * manager's hasTypeface check uses the file-name key, so a name found only by fontName falls
 * through to "textfont".
 */
public static Typeface lookupTypefaceByFontName(String fontName) {
    if (LanguageFontGate.isEnabled()) {
        FontStyleManager manager = getInstance("language_text_font");
        if (manager.hasTypeface(fontName)) {
            return manager.getTypefaceByFontName(fontName);
        }
    }
    return getInstance("textfont").getTypefaceByFontName(fontName);
}

/**
 * Reverse lookup by Typeface equality in the same manager order; the "textfont" fallback returns
 * "default" when nothing matches.
 */
public static String findFontName(Typeface target) {
    FontStyleManager proPanelManager = getInstance("editor_pro_font_panel");
    if (proPanelManager.containsTypeface(target)) {
        return proPanelManager.getFontName(target);
    }
    for (String panelKey : panelKeys) {
        FontStyleManager panelManager = getInstance(panelKey);
        if (panelManager.containsTypeface(target)) {
            return panelManager.getFontName(target);
        }
    }
    if (LanguageFontGate.isEnabled()) {
        FontStyleManager langManager = getInstance("language_text_font");
        if (langManager.containsTypeface(target)) {
            return langManager.getFontName(target);
        }
    }
    return getInstance("textfont").getFontName(target);
}

/**
 * Same search order as getTypefaceByName, but hasStyleData does not load fonts, so this lookup
 * only reads the maps.
 */
public static TextFontStyleData findStyleData(String fontName) {
    FontStyleManager proPanelManager = getInstance("editor_pro_font_panel");
    if (proPanelManager.hasStyleData(fontName)) {
        return proPanelManager.getStyleData(fontName);
    }
    for (String panelKey : panelKeys) {
        FontStyleManager panelManager = getInstance(panelKey);
        if (panelManager.hasStyleData(fontName)) {
            return panelManager.getStyleData(fontName);
        }
    }
    if (LanguageFontGate.isEnabled()) {
        FontStyleManager langManager = getInstance("language_text_font");
        if (langManager.hasStyleData(fontName)) {
            return langManager.getStyleData(fontName);
        }
    }
    return getInstance("textfont").getStyleData(fontName);
}

/**
 * Each manager resolves the index through its own font-key slots, so index 1 can mean a different
 * font in each manager; the first manager holding style data for its own key wins.
 */
public static TextFontStyleData findStyleDataByIndex(int index) {
    FontStyleManager proPanelManager = getInstance("editor_pro_font_panel");
    if (proPanelManager.hasStyleData(proPanelManager.getFontKey(index))) {
        return proPanelManager.getStyleData(proPanelManager.getFontKey(index));
    }
    for (String panelKey : panelKeys) {
        FontStyleManager panelManager = getInstance(panelKey);
        if (panelManager.hasStyleData(panelManager.getFontKey(index))) {
            return panelManager.getStyleData(panelManager.getFontKey(index));
        }
    }
    if (LanguageFontGate.isEnabled()) {
        FontStyleManager langManager = getInstance("language_text_font");
        if (langManager.hasStyleData(langManager.getFontKey(index))) {
            return langManager.getStyleData(langManager.getFontKey(index));
        }
    }
    return getInstance("textfont").getStyleDataAt(index);
}

/**
 * Like findStyleDataByIndex, but hasTypeface also loads the typeface for that manager's key on
 * demand, and the "textfont" fallback returns Typeface.DEFAULT_BOLD instead of null.
 */
public static Typeface getTypefaceByIndex(int index) {
    FontStyleManager proPanelManager = getInstance("editor_pro_font_panel");
    if (proPanelManager.hasTypeface(proPanelManager.getFontKey(index))) {
        return proPanelManager.getTypeface(proPanelManager.getFontKey(index));
    }
    for (String panelKey : panelKeys) {
        FontStyleManager panelManager = getInstance(panelKey);
        if (panelManager.hasTypeface(panelManager.getFontKey(index))) {
            return panelManager.getTypeface(panelManager.getFontKey(index));
        }
    }
    if (LanguageFontGate.isEnabled()) {
        FontStyleManager langManager = getInstance("language_text_font");
        if (langManager.hasTypeface(langManager.getFontKey(index))) {
            return langManager.getTypeface(langManager.getFontKey(index));
        }
    }
    return getInstance("textfont").getTypefaceAt(index);
}

/**
 * The result depends only on the path; the getInstance calls create the named managers if missing
 * but none of their state is read. Returns null for an empty path or a file that does not exist.
 */
public static Typeface resolveTypefaceByPath(String filePath) {
    getInstance("editor_pro_font_panel");
    Typeface typeface = loadTypefaceFromPath(filePath);
    if (typeface != null) {
        return typeface;
    }
    if (LanguageFontGate.isEnabled()) {
        getInstance("language_text_font");
        typeface = loadTypefaceFromPath(filePath);
        if (typeface != null) {
            return typeface;
        }
    }
    getInstance("textfont");
    return loadTypefaceFromPath(filePath);
}

// Motion status: 1 ready, 3 loading, 4 failed, 5 no animation resource
public static void applyMotionCallback(TextFontStyleData fontStyleData, TextMotionCallback callback) {
    // With no motion resource id the status is set to 5 and the callback is not called.
    if (fontStyleData == null) {
        ToolsLog.warn(TextStickerType.FONT, "font data is null");
        return;
    }
    if (TextUtils.isEmpty(fontStyleData.textAnimResourceId)) {
        ToolsLog.warn(TextStickerType.FONT, "textAnimResourceId is null");
        fontStyleData.motionData.status = 5;
        return;
    }
    // A status that claims loaded while the effect or path is missing is turned into failed (4)
    // before dispatch, and this happens even when callback is null.
    if (fontStyleData.motionData.isLoaded() && (fontStyleData.motionData.effect == null || TextUtils.isEmpty(fontStyleData.motionData.path))) {
        fontStyleData.motionData.status = 4;
    }
    if (callback != null) {
        // Any other status, such as the initial value, leads to no callback at all.
        int status = fontStyleData.motionData.status;
        if (status == 1) {
            callback.onMotionData(fontStyleData.motionData);
        } else if (status == 3) {
            callback.onLoading();
        } else if (status == 4) {
            callback.onFail();
        } else if (status == 5) {
            callback.onMotionEnd();
        }
    }
}

/**
 * getLanguageManager runs on each loop pass; only the first pass can clear caches, since it stores
 * the current language.
 */
public static boolean isFallbackFont(int index) {
    String[] names = fallbackFontNames;
    for (String name : names) {
        if (name.equals(getLanguageManager().getFontKey(index))) {
            return true;
        }
    }
    return false;
}

/**
 * When an entry for the same fileName exists, its object is updated in place so references held
 * elsewhere see the new values, and fields not copied here (downloadState, fontPath, motionData,
 * notInPanel) keep their old values. Either way the effect is replaced and the object stored in
 * the map is returned.
 */
public final TextFontStyleData mergeStyleData(TextFontStyleData newData, Effect effect) {
    TextFontStyleData existing = this.styleDataMap.get(newData.fileName);
    if (existing == null) {
        this.styleDataMap.put(newData.fileName, newData);
    } else {
        existing.fileName = newData.fileName;
        existing.fontName = newData.fontName;
        existing.fontSize = newData.fontSize;
        existing.title = newData.title;
        existing.enableBgColor = newData.enableBgColor;
        existing.enableMaskBlurLightColor = newData.enableMaskBlurLightColor;
        existing.textAnimResourceId = newData.textAnimResourceId;
        existing.extraConfig = newData.extraConfig;
        existing.extraData = newData.extraData;
        newData = existing;
    }
    newData.effect = effect;
    return newData;
}

/**
 * Returns 0 when no style data exists for the primary key.
 */
public final int getFontSize() {
    TextFontStyleData styleData = this.styleDataMap.get(this.primaryFontKey);
    return styleData != null ? styleData.fontSize : 0;
}

/**
 * Loads the typeface on demand first, then reads the cache rather than the load result, since
 * loadTypefaceFromEffect returns null when the typeface is already cached.
 */
public final Typeface getPrimaryTypeface() {
    if (this.styleDataMap.get(this.primaryFontKey) != null) {
        loadTypefaceFromEffect(this.styleDataMap.get(this.primaryFontKey));
    }
    return this.typefaceMap.get(this.primaryFontKey) != null
            ? this.typefaceMap.get(this.primaryFontKey)
            : Typeface.DEFAULT_BOLD;
}

/**
 * Only index 1 reads the secondary slot; every other index goes through getPrimaryTypeface, and
 * both fall back to Typeface.DEFAULT_BOLD.
 */
public final Typeface getTypefaceAt(int index) {
    if (index == 1) {
        if (this.styleDataMap.get(this.secondaryFontKey) != null) {
            loadTypefaceFromEffect(this.styleDataMap.get(this.secondaryFontKey));
        }
        return this.typefaceMap.get(this.secondaryFontKey) != null
                ? this.typefaceMap.get(this.secondaryFontKey)
                : Typeface.DEFAULT_BOLD;
    }
    return getPrimaryTypeface();
}

public final TextFontStyleData getStyleDataAt(int index) {
    return this.styleDataMap.get(getFontKey(index));
}

public final String getFontKey(int index) {
    return index == 1 ? this.secondaryFontKey : this.primaryFontKey;
}

public final void setFontKey(int index, String fontKey) {
    if (index == 1) {
        this.secondaryFontKey = fontKey;
    } else {
        this.primaryFontKey = fontKey;
    }
}

/**
 * Returns null when the list is empty or its first entry is not downloaded; the call to
 * getAllStyleData may refresh download states first.
 */
public final String getFirstFontFileName() {
    List<TextFontStyleData> allStyleData = getAllStyleData();
    if (!allStyleData.isEmpty() && ListProtector.get(allStyleData, 0).isDownloaded()) {
        return ListProtector.get(allStyleData, 0).fileName;
    }
    return null;
}

public final TextFontStyleData getStyleData(String fileName) {
    if (TextUtils.isEmpty(fileName)) {
        return null;
    }
    return this.styleDataMap.get(fileName);
}

/**
 * An unknown non-empty name yields the first entry instead of null, so callers always get some
 * font while any style data exists; an empty name still yields null.
 */
public final TextFontStyleData getStyleDataOrFirst(String fileName) {
    if (TextUtils.isEmpty(fileName)) {
        return null;
    }
    if (this.styleDataMap.containsKey(fileName)) {
        return this.styleDataMap.get(fileName);
    }
    if (this.styleDataMap.size() > 0) {
        return ListProtector.get(getAllStyleData(), 0);
    }
    return null;
}

/**
 * For panels that EffectPlatform reports as text-font panels, this also refreshes each entry's
 * downloadState: 1 when a typeface is cached or loads from fontPath (and it is then cached),
 * otherwise 2. The returned list is a new copy, so callers can change it without touching the map.
 */
public final List<TextFontStyleData> getAllStyleData() {
    if (this.styleDataMap.size() == 0) {
        return new ArrayList<>();
    }
    if (EffectPlatform.isTextFont(this.panelName, false)) {
        synchronized (this.styleDataMap) {
        for (TextFontStyleData data : this.styleDataMap.values()) {
            if (data != null) {
                if (!TextUtils.isEmpty(data.fileName) && this.typefaceMap.get(data.fileName) != null) {
                    data.downloadState = 1;
                } else {
                    Typeface typeface = loadTypefaceFromPath(data.fontPath);
                    if (typeface != null) {
                        this.typefaceMap.put(data.fileName, typeface);
                        data.downloadState = 1;
                    } else {
                        data.downloadState = 2;
                    }
                }
            }
        }
        }
    }
    return new ArrayList<>(this.styleDataMap.values());
}

/**
 * Linear scan by Typeface equality; a null typeface or no match gives "default".
 */
public final String getFontName(Typeface typeface) {
    for (String name : this.typefaceMap.keySet()) {
        if (typeface != null && typeface.equals(this.typefaceMap.get(name))) {
            return name;
        }
    }
    return "default";
}

/**
 * Returns null while the typeface cache is empty, even if style data exists, so loading on demand
 * only starts once at least one typeface is cached.
 */
public final Typeface getTypeface(String fileName) {
    if (TextUtils.isEmpty(fileName)) {
        return null;
    }
    if (this.typefaceMap.size() == 0) {
        return null;
    }
    Typeface typeface = this.typefaceMap.get(fileName);
    if (typeface == null && this.styleDataMap.get(fileName) != null) {
        return loadTypefaceFromEffect(this.styleDataMap.get(fileName));
    }
    return typeface;
}

/**
 * The first entry whose fontName matches decides the result, in insertion order; its typeface is
 * then looked up by fileName.
 */
public final Typeface getTypefaceByFontName(String fontName) {
    if (TextUtils.isEmpty(fontName)) {
        return null;
    }
    if (this.styleDataMap.size() == 0) {
        return null;
    }
    for (TextFontStyleData data : this.styleDataMap.values()) {
        if (fontName.equals(data.fontName)) {
            return getTypeface(data.fileName);
        }
    }
    return null;
}

/**
 * Besides answering, this loads the typeface from the effect's unzip folder when style data exists
 * but no typeface is cached yet.
 */
public final boolean hasTypeface(String fileName) {
    if (TextUtils.isEmpty(fileName)) {
        return false;
    }
    if (this.styleDataMap.get(fileName) != null) {
        loadTypefaceFromEffect(this.styleDataMap.get(fileName));
    }
    return this.typefaceMap.get(fileName) != null;
}

public final boolean hasStyleData(String fileName) {
    if (TextUtils.isEmpty(fileName)) {
        return false;
    }
    return this.styleDataMap.get(fileName) != null;
}

/**
 * Names that are null are skipped, and a null argument never matches.
 */
public final Boolean containsTypeface(Typeface typeface) {
    for (String name : this.typefaceMap.keySet()) {
        if (typeface != null && name != null && typeface.equals(this.typefaceMap.get(name))) {
            return true;
        }
    }
    return false;
}

/**
 * The file must exist before the typeface is created; creation errors are logged and turned into
 * null, so callers only need a null check.
 */
public static Typeface loadTypefaceFromPath(String filePath) {
    if (TextUtils.isEmpty(filePath)) {
        return null;
    }
    if (!new LocalFile(filePath).exists()) {
        return null;
    }
    try {
        return ViewUtils5.createTypeface(filePath);
    } catch (Exception e) {
        ToolsLog.error(TextStickerType.FONT, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("loadType error path: ").append(filePath)), e);
        return null;
    }
}

/**
 * Returns null both on failure and when a typeface is already cached for data.fileName; callers
 * that need the typeface read typefaceMap afterwards. data.effect must be set, as mergeStyleData
 * does.
 */
public final Typeface loadTypefaceFromEffect(final TextFontStyleData data) {
    Effect effect = data.effect;
    if (this.typefaceMap.get(data.fileName) != null) {
        return null;
    }
    if (!TextUtils.isEmpty(effect.getUnzipPath()) && EmptyStringChecker.exists(effect.getUnzipPath())) {
        // First try the exact file name, for example unzip path "/a/font" and fileName "X.otf"
        // give "/a/font/X.otf".
        Typeface typeface = loadTypefaceFromPath(effect.getUnzipPath() + File.separator + data.fileName);
        if (typeface != null) {
            data.fontPath = effect.getUnzipPath() + File.separator + data.fileName;
            data.downloadState = 1;
            this.typefaceMap.put(data.fileName, typeface);
            return typeface;
        }
        // Fall back to any font file found in the unzipped folder
        String[] fontFileExtensions = {"ttf", "otf", "woff", "woff2", "eot", "fon", "fnt", "pfb", "pfm", "svg"};
        // The first listed file with a known extension (compared in lower case, so "A.TTF"
        // matches) that loads wins; its real path goes into fontPath, but the cache key stays
        // data.fileName.
        for (File file : new LocalFile(effect.getUnzipPath()).listFiles()) {
            if (file.isFile()) {
                String extension = FileUtils10.getExtension(file).toLowerCase();
                if (Arrays.asList(fontFileExtensions).contains(extension)) {
                    Typeface typeface2 = loadTypefaceFromPath(file.getAbsolutePath());
                    if (typeface2 != null) {
                        data.fontPath = file.getAbsolutePath();
                        data.downloadState = 1;
                        this.typefaceMap.put(data.fileName, typeface2);
                        return typeface2;
                    }
                }
            }
        }
    }
    return null;
}

/**
 * A null context ends the call without invoking the callback. The start time and first-fetch flag
 * go to the listener; the pre-download path asks for the panel directly, the other path submits a
 * task built from the listener.
 */
public final void fetchFontList(Context context, Boolean isPreDownload, Boolean isFirstFetch, ResultCallback19<List<TextFontStyleData>> onResultCallback) {
    if (context == null) {
        return;
    }
    Logger7.log(this.panelName, "start fetch font data");
    final long startTime = System.currentTimeMillis();
    final FontListFetchListener listener = new FontListFetchListener(this, startTime, isFirstFetch, onResultCallback);
    if (isPreDownload.booleanValue()) {
        GlobalHolder.getCachedWh().fetchPanel(this.panelName, true, false, listener);
    } else {
        TaskExecutor9.submit(new ACallableS215S0200000_7(listener, this, 7));
    }
}

/**
 * The fetch is skipped when the typeface is already cached under fileName here, or when the static
 * lookup finds a font whose fontName equals fileName; in that case onSuccess is called right away
 * on the calling thread.
 */
public final void loadFontEffect(String effectId, String fileName, FontLoadContext loadContext, ResultCallback18 callback) {
    if (this.typefaceMap.get(fileName) == null && lookupTypefaceByFontName(fileName) == null) {
        GlobalHolder.getCachedWh().fetchEffectById(effectId, new HashMap<>(), new FontEffectFetchListener(this, callback, loadContext));
        return;
    }
    callback.onSuccess();
}

/**
 * Only an empty style list triggers a fetch; the first-fetch flag is the inverse of
 * MetricsFeatureGate.
 */
public final void fetchIfNeeded(Context context) {
    if (ListUtils12.isListEmpty(getAllStyleData())) {
        fetchFontListAsync(context, !MetricsFeatureGate.isEnabled());
    }
}

public final void fetchFontListAsync(Context context, Boolean first) {
    fetchFontList(context, false, first, null);
}

/**
 * Skips effects whose font is already cached, that have no fileName, or that have no unzip path.
 * Parse errors are logged and otherwise ignored.
 */
public final void parseFontStyleData(Effect effect) {
    try {
        TextFontStyleData newData = GsonProtectorUtils.fromJson(AppServices.getGson(), effect.getExtra(), TextFontStyleData.class);
        if (!TextUtils.isEmpty(newData.fileName) && this.typefaceMap.get(newData.fileName) == null && !TextUtils.isEmpty(effect.getUnzipPath())) {
            TextFontStyleData existing;
            // With GateLima on and a known set of panel resource ids, an effect outside that set
            // is only added when no entry exists and is marked notInPanel; an existing entry is
            // not updated.
            if (GateLima.isEnabled() && !this.resourceIds.isEmpty() && !this.resourceIds.contains(effect.getResourceId())) {
                existing = this.styleDataMap.get(newData.fileName);
                if (existing == null) {
                    existing = mergeStyleData(newData, effect);
                    existing.notInPanel = true;
                }
            } else {
                existing = mergeStyleData(newData, effect);
            }
            // existing is never null here, because mergeStyleData returns the stored object.
            loadTypefaceFromEffect(existing);
        }
    } catch (RuntimeException e) {
        ToolsLog.error(TextStickerType.FONT, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("parseTextFontStyleData err: ").append(e.getMessage())), e);
    }
}

/**
 * Returns the freshly parsed object, which after a merge is not the one stored in the map; null is
 * returned on any parse error, and onPrefetchSuccess adds that null to its list as is.
 */
public final TextFontStyleData parseAndRegisterEffect(Effect effect) {
    try {
        TextFontStyleData styleData = (TextFontStyleData) AppServices.getGson().fromJson(effect.getExtra(), TextFontStyleData.class);
        if (styleData != null && !TextUtils.isEmpty(styleData.fileName)) {
            TextFontStyleData existing = mergeStyleData(styleData, effect);
            // Text-font panels load the typeface now; other panels only mark the entry downloaded
            // when the unzip folder exists.
            if (EffectPlatform.isTextFont(this.panelName, false)) {
                loadTypefaceFromEffect(existing);
            } else if (!TextUtils.isEmpty(effect.getUnzipPath()) && EmptyStringChecker.exists(effect.getUnzipPath())) {
                existing.downloadState = 1;
            }
            FontDownloadListener callback = GlobalHolder.fontDataListener;
            if (callback != null) {
                callback.onFontResult(existing, true, null);
            }
            return styleData;
        }
        return styleData;
    } catch (Exception e) {
        ToolsLog.error(TextStickerType.FONT, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("parseTextFontStyleData err: ").append(e.getMessage())), e);
        return null;
    }
}

/**
 * onPrefetchSuccess passes its isPreDownload flag here as isFirstFetch. The skip rule from the
 * lazy constant applies only when the flag is false; otherwise motions for all fonts are requested
 * in one batch unless TextMotionPreloadGate says to skip.
 */
public final void handlePreDownload(Boolean isFirstFetch, List<TextFontStyleData> allTextFonts) {
    if (!isFirstFetch) {
        if ((Boolean) ConstantHolder102.lazyValue.getValue()) {
            ToolsLog.log(TextStickerType.FONT, "EditStickerFontStyleManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CancelTextMotionPreDownloadExp.isEnable() = ").append(((Boolean) ConstantHolder102.lazyValue.getValue()).booleanValue()).append(", skip download text motions.")));
            return;
        }
    }
    if (!TextMotionPreloadGate.shouldSkip()) {
        downloadTextMotions(allTextFonts, null, 0);
    }
}

/**
 * Leaves both slots unchanged when the list is empty or its first entry is not downloaded.
 */
public final void selectFirstFont(int index) {
    List<TextFontStyleData> allStyleData = getAllStyleData();
    if (!allStyleData.isEmpty() && ListProtector.get(allStyleData, 0).isDownloaded()) {
        setFontKey(index, ListProtector.get(allStyleData, 0).fileName);
    }
}

/**
 * When the typeface is cached, the callback gets onSuccess and then onResult(true) on the calling
 * thread; otherwise work goes to a submitted FontDownloadTask with an empty list to fill.
 */
public final void loadFont(String fontKey, ResultCallback18 callback, Boolean canDownloadMotion) {
    if (this.typefaceMap.get(fontKey) == null) {
        ToolsLog.warn(TextStickerType.FONT, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("text font ").append(fontKey).append(" is null")));
        final List<TextFontStyleData> allTextFonts = new ArrayList<>();
        TaskExecutor9.submit(new FontDownloadTask(this, allTextFonts, fontKey, callback, canDownloadMotion));
    } else {
        TextFontStyleData styleData = this.styleDataMap.get(fontKey);
        if (canDownloadMotion.booleanValue()) {
            downloadTextMotion(styleData, null, 0);
        }
        callback.onSuccess();
        callback.onResult(true);
    }
}

/**
 * A font without a motion resource id gets status 5, and an already loaded motion is dispatched at
 * once through applyMotionCallback. Otherwise the status becomes 3 and onLoading fires before the
 * task is submitted, so the callback sees loading before any result.
 */
public final void downloadTextMotion(final TextFontStyleData fontStyleData, final TextMotionCallback callback, final int requestCallType) {
    if (fontStyleData == null) {
        ToolsLog.info(TextStickerType.FONT, "text data is null");
        return;
    }
    if (TextUtils.isEmpty(fontStyleData.textAnimResourceId)) {
        fontStyleData.motionData.status = 5;
        return;
    }
    if (fontStyleData.motionData.isLoaded()) {
        applyMotionCallback(fontStyleData, callback);
        return;
    }
    if (TextUtils.isEmpty(fontStyleData.textAnimResourceId)) {
        ToolsLog.info(TextStickerType.FONT, "textAnimResourceId is null");
        fontStyleData.motionData.status = 5;
        return;
    }
    // The request names the "text_motion" panel and holds a single resource id.
    HashMap<String, Object> parameters = new HashMap<>();
    parameters.put("panel", "text_motion");
    final ArrayList<String> tempResourceIds = new ArrayList<>();
    tempResourceIds.add(fontStyleData.textAnimResourceId);
    fontStyleData.motionData.status = 3;
    if (callback != null) {
        callback.onLoading();
    }
    TaskExecutor9.submit(new SingleTextMotionDownloadTask(this, tempResourceIds, parameters, fontStyleData, callback, requestCallType));
}

/**
 * Entries are split three ways: no motion id gets status 5, a loaded motion is dispatched at once,
 * the rest are requested. Null entries are skipped.
 */
public final void downloadTextMotions(List<TextFontStyleData> styleDataList, final TextMotionCallback callback, final int requestCallType) {
    if (styleDataList != null && !styleDataList.isEmpty()) {
        // A set, so fonts sharing one motion resource id cause one request; for example, three
        // fonts using ids A, A and B request only A and B.
        final HashSet<String> resourceIds = new HashSet<>();
        final List<TextFontStyleData> validStyleDataList = new ArrayList<>();
        for (TextFontStyleData styleData : styleDataList) {
            if (styleData != null) {
                if (TextUtils.isEmpty(styleData.textAnimResourceId)) {
                    styleData.motionData.status = 5;
                } else if (styleData.motionData.isLoaded()) {
                    applyMotionCallback(styleData, callback);
                } else {
                    resourceIds.add(styleData.textAnimResourceId);
                    validStyleDataList.add(styleData);
                }
            }
        }
        if (resourceIds.isEmpty()) {
            ToolsLog.warn(TextStickerType.FONT, "No valid textAnimResourceIds found");
            return;
        }
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("panel", "text_motion");
        for (TextFontStyleData styleData2 : validStyleDataList) {
            styleData2.motionData.status = 3;
        }
        // onLoading fires once for the whole batch, not once per font; the full input list also
        // goes to the task together with the filtered one.
        if (callback != null) {
            callback.onLoading();
        }
        TaskExecutor9.submit(new TextMotionDownloadTask(this, resourceIds, parameters, validStyleDataList, callback, requestCallType, styleDataList));
    } else {
        ToolsLog.warn(TextStickerType.FONT, "text data list is null or empty");
    }
}

/**
 * Every effect of the panel is parsed and merged before the one-shot callback runs, so it sees the
 * complete map.
 */
public final void onPrefetchSuccess(EffectChannelResponse response, Boolean isPreDownload) {
    List<Effect> effects = EffectResponseUtils.getEffects(response, panelName);
    List<TextFontStyleData> allTextFonts = new ArrayList<>();
    for (Effect effect : effects) {
        allTextFonts.add(parseAndRegisterEffect(effect));
        if (GateLima.isEnabled()) {
            resourceIds.add(effect.getResourceId());
        }
    }
    Logger7.log(this.panelName, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("prefetchOnSuccess, typeDataMaps.size = ").append(this.styleDataMap.size()).append(";")));
    this.prefetchSucceeded.set(true);
    // If the map is still empty the callback is kept for a later success.
    if (this.fetchCallback != null && !this.styleDataMap.isEmpty()) {
        this.fetchCallback.accept(new ArrayList(this.styleDataMap.values()));
        this.fetchCallback = null;
    }
    EffectReporter5.INSTANCE.reportFetch("text", "", "", !effects.isEmpty());
    // Mode 3 submits a task for the first font only when that font is not downloaded yet.
    if (StudioPreloadFontPerfFeature.getOptimizeMode() == 3) {
        ToolsLog.log(TextStickerType.FONT, "EditStickerFontStyleManager", "downloadTextFontForFirstItem is supported, download the first text font.");
        List<TextFontStyleData> dataList = getAllStyleData();
        if (dataList.isEmpty() || ListProtector.get(dataList, 0).isDownloaded()) {
            ToolsLog.log(TextStickerType.FONT, "EditStickerFontStyleManager", "downloadTextFontForFirstItem is supported, the first text font already downloaded.");
        } else {
            final TextFontStyleData data = ListProtector.get(dataList, 0);
            TaskExecutor9.submit(new ACallableS216S0200000_8(this, data, 5));
        }
    }
    handlePreDownload(isPreDownload, allTextFonts);
    // Mode 4 or PrefetchToggle skips the font download step; otherwise the first entry not marked
    // downloaded makes one task get submitted, and the break keeps it to one task per success.
    if (StudioPreloadFontPerfFeature.getOptimizeMode() == 4 || PrefetchToggle.isEnabled()) {
        ToolsLog.log(TextStickerType.FONT, "EditStickerFontStyleManager", "CancelTextFontPreDownloadExp is disable, skip download text font.");
    } else {
        for (TextFontStyleData data2 : this.styleDataMap.values()) {
            if (data2.downloadState != 1) {
                ToolsLog.info(TextStickerType.FONT, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("text font ").append(data2.fontName).append(" is not available, triggering download.")));
                final List<TextFontStyleData> allTextFonts3 = new ArrayList<>();
                TaskExecutor9.submit(new ACallableS178S0300000_7(this, allTextFonts3, isPreDownload, 8));
                break;
            }
        }
    }
    // Submitted on every success, after the steps above.
    TaskExecutor9.submit(new ACallableS400S0100000_7(this, 34));
}

/**
 * Fills motion data from the effect's extra JSON and marks it ready (1) only when the unzip folder
 * exists; a null effect, a missing folder or a parse error all end with status 4.
 */
public static void parseTextMotionEffect(TextFontStyleData data, Effect effect) {
    if (effect != null) {
        try {
            TextMotionData motionData = (TextMotionData) AppServices.getGson().fromJson(effect.getExtra(), TextMotionData.class);
            data.motionData.motionType = motionData.motionType;
            // The parsed duration is scaled by 1,000,000, so 1.5 becomes 1,500,000.
            data.motionData.motionDuration = motionData.motionDuration * 1000000.0f;
            data.motionData.autoWrapLine = motionData.autoWrapLine;
            data.motionData.effect = effect;
            if (!TextUtils.isEmpty(effect.getUnzipPath()) && EmptyStringChecker.exists(effect.getUnzipPath())) {
                data.motionData.path = effect.getUnzipPath();
                data.motionData.status = 1;
                return;
            }
            ToolsLog.reportError(TextStickerType.FONT, data.fontName + " parseTextMotionPath err");
        } catch (Exception e) {
            ToolsLog.error(TextStickerType.FONT, data.fontName + "parseTextMotionData err: " + e.getMessage(), e);
        }
    }
    data.motionData.status = 4;
}

/**
 * Clears the cached panels for "textfont", the language panel, the pro panel and every entry of
 * panelKeys; the managers and their maps in memory are not touched.
 */
public static void releaseAllPanels() {
    GlobalHolder.getCachedWh().clearPanel("textfont");
    GlobalHolder.getCachedWh().clearPanel("language_text_font");
    GlobalHolder.getCachedWh().clearPanel("editor_pro_font_panel");
    for (String panelKey : panelKeys) {
        GlobalHolder.getCachedWh().clearPanel(panelKey);
    }
}
}
