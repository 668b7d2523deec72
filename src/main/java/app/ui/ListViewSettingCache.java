/*
 * Memoizes one ListViewSetting per key, built on the first request from the key's JSON object in
 * the flash component setting. Later calls for that key return the cached instance without
 * rereading the setting.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.infra.flashcomponent.setting.FlashComponentSetting;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.u;

import org.json.JSONObject;

public final class ListViewSettingCache {
  static {
    new LinkedHashMap<>();
  }

  public static final Map<String, ListViewSetting> settingsCache = new LinkedHashMap<>();

  public static ListViewSetting getSettings(String key) {
    if (settingsCache.containsKey(key)) {
      ListViewSetting orDefault = settingsCache.get(key);
      // A key cached with a null value gets a fresh ListViewSetting(null) on each call, and that
      // instance is not stored back.
      if (orDefault == null) orDefault = new ListViewSetting(null);
      return orDefault;
    }
    u.LJJIIJ(key, "list_view_");
    // optJSONObject gives null when the key is absent or isn't an object, so the setting is then
    // built from null.
    JSONObject json1 = FlashComponentSetting.INSTANCE.getFlashComponentSetting().optJSONObject(key);
    ListViewSetting listViewSetting = new ListViewSetting(json1);
    settingsCache.put(key, listViewSetting);
    return listViewSetting;
  }
}
