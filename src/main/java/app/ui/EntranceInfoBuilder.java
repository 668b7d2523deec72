/*
 * Turns tracking params into a filtered entrance_info JSON string. The params are serialized,
 * passed through EventTracker27 with the destination view, parsed back into a map, and cut down to
 * the keys listed in the order config's addToCardEntranceInfoKeys.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 构建加购入口埋点用的 entrance_info
 */
public final class EntranceInfoBuilder {

  /**
   * 根据按钮的上报数据构建 entrance_info，只保留配置中列出的字段
   *
   * @param destView        view 供 EventTracker27 使用
   * @param originalParams      原始上报参数
   * @return 构建后的entrance info
   */
  @Nullable
  public static String buildEntranceInfo(@NonNull View destView,
      @NonNull final HashMap<String, Object> originalParams) {
    // room_id is copied into source_content_id in the caller's own map, so the caller also sees
    // the added key.
    Object roomId = originalParams.get("room_id");
    if (roomId != null) {
      originalParams.put("source_content_id", roomId);
    }
    String json = EventTracker27.track(EventTracker27.instance, destView, JsonUtils3.toJson(originalParams));

    List<String> keys = OrderConfigProvider.getConfig().addToCardEntranceInfoKeys;
    HashMap<String, Object> newMap = JsonUtils3.parseMap(json);
    // If the tracker's output does not parse into a map, null is returned and no filtering
    // happens.
    if (newMap == null) {
      return null;
    }

    // A LinkedHashMap keeps the surviving keys in the parsed map's iteration order. An empty
    // config list leaves this map empty.
    HashMap<String, Object> filteredMap = new LinkedHashMap<>();
    for (Map.Entry<String, Object> entry : newMap.entrySet()) {
      if (keys.contains(entry.getKey())) {
        filteredMap.put(entry.getKey(), entry.getValue());
      }
    }
    return JsonUtils3.toJson(filteredMap);
  }

  @Nullable
  public static String buildEntranceInfoWithEnterFrom(@Nullable String enterFrom,
      @NonNull View destView,
      @NonNull Map<String, Object> originalParams) {
    // Starts from the nested entrance_info map in the params, or from an empty map if there is
    // none. enter_from is added only when non-null.
    HashMap<String, Object> map = JsonUtils3.getMapFromMap("entrance_info", originalParams);
    if (map == null) {
      map = new HashMap<>();
    }
    if (enterFrom != null) {
      map.put("enter_from", enterFrom);
    }
    return buildEntranceInfo(destView, map);
  }

}
