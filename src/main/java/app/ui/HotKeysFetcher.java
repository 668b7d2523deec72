/*
 * Builds a map from i18n hot keys to their stored strings and hands it to the emitter. The stored
 * key names are read as a JSON array from one Keva entry, the setting's default keys are appended,
 * and each key is then looked up in the i18n Keva store. Keys with no value or an empty value are
 * left out.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.LiveI18nHotKeysDefaultSetting;
import com.bytedance.keva.Keva;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public final class HotKeysFetcher<T> implements ResponseSource {
    public static final HotKeysFetcher INSTANCE = new HotKeysFetcher();

    @Override
    public final void subscribe(final ResolveEmitter it) {
        ConcurrentHashMap map = new ConcurrentHashMap();
        ArrayList hotKeys = new ArrayList();
        try {
            String value = ((Keva) I18nVersionStore.kevaLazy.getValue()).getString("keva_key_live_i18n_hot_keys", "[]");
            hotKeys.addAll((Collection) GsonHolder3.getGson().fromJson(value, new HotKeysListType().getType()));
        } catch (Exception e) {
            Logger26.logError("i18n_translation", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("error when fetch hotKeys from keva, err = ").append(e)));
        }

        hotKeys.addAll(LiveI18nHotKeysDefaultSetting.INSTANCE.getValue().defaultHotKeys);
        for (String key : (ArrayList<String>) hotKeys) {
            String value2 = I18nVersionStore.getKeva().getString(key, "");
            if (value2 != null && value2.length() != 0) {
                map.put(key, value2);
            }
        }

        it.onSuccess(map);
    }


}
