/*
 * Holds a fallback EffectLanguageMap, built from an empty map and the string source, plus a lazily
 * wrapped value.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.sticker.abtest.EffectLanguageMap;

public final class EffectLanguageMapHolder {
    public static final EffectLanguageMap effectLanguageMap = new EffectLanguageMap(MapUtilsKt.emptyMap(), "source");
    public static final DeferredValue2 effectLanguageMapLazy = LazyFactory2.lazyOf(Effec2.get$arr$(6));
}
