package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.ClientAiEventDrivenConfig;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsClientAiEventDrivenConfigSetting;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class EnabledStrategiesProvider extends LambdaBase implements Function0 {
  /**
   * Returns a copy of the enabled strategies. Falls back to EmptyList2.INSTANCE when the config,
   * its list or the copy is null.
   */
  @Override
  public final Object invoke() {
    ClientAiEventDrivenConfig client = LivePcsClientAiEventDrivenConfigSetting.INSTANCE.getValue();
    List list;
    if (client != null && (client.enabledStrategies != null)) {
      list = ListUtils17.copyList(client.enabledStrategies);
    } else {
      list = null;
    }

    if (list == null) {
      list = EmptyList2.INSTANCE;
    }

    return list;
  }

  public EnabledStrategiesProvider() {
    super(0);
  }
}
