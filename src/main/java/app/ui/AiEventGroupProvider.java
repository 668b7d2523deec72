/*
 * Zero-argument Kotlin function that reads the client AI event-driven config setting and groups
 * its event configs by strategy. It walks eventConfigList once and adds each config to the list
 * for its strategy, creating that list the first time the strategy appears. The result is a
 * LinkedHashMap keyed in first-seen strategy order. A missing setting or list yields
 * MapUtilsKt.emptyMap() instead, while an empty list yields an empty LinkedHashMap.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.ClientAiEventDrivenConfig;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsClientAiEventDrivenConfigSetting;
import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.EventDrivenConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/** 功能：AI事件分组提供者 */
public final class AiEventGroupProvider extends LambdaBase implements Function0 {
  @Override
  public final Object invoke() {
    ClientAiEventDrivenConfig client = LivePcsClientAiEventDrivenConfigSetting.INSTANCE.getValue();
    Map map;
    if (client != null && (client.eventConfigList != null)) {
      LinkedHashMap groups = new LinkedHashMap();

      Iterator iterator = client.eventConfigList.iterator();
      while (iterator.hasNext()) {
        Object config = iterator.next();
        String strategy = ((EventDrivenConfig) config).strategy;
        Object group = groups.get(strategy);

        // Example: configs A(s1), B(s2), C(s1) give {s1=[A, C], s2=[B]}, with each list kept in
        // input order.
        if (group == null) {
          group = new ArrayList();
          groups.put(strategy, group);
        }

        ((List) group).add(config);
      }

      map = groups;
    } else {
      map = MapUtilsKt.emptyMap();
    }

    return map;
  }

  public AiEventGroupProvider() {
    super(0);
  }
}
