/*
 * Applies experiment settings from the owner's action pack to its video engine in two phases:
 * items with phase 2 during prepare, and items with phase 3 on start. Each item's valueType picks
 * the engine setter and the cast applied to its value. An item that fails is skipped without
 * stopping the rest.
 */
package app.ui;

import com.ss.ttvideoengine.TTVideoEngine;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OptionApplyTask extends PlayerOptionTask {
    @Override
    public final int getOrder() {
        // Integer.MIN_VALUE is the lowest order value an int can give.
        return Integer.MIN_VALUE;
    }

    public OptionApplyTask(PlayerOwner playerOwner) {
        super(playerOwner);
    }

    @Override
    public final void onPrepare() {
        applyOptions(2);
    }

    @Override
    public final void onStart(Map<String, Object> map) {
        applyOptions(3);
    }

    public final void applyOptions(int i) {
        TTVideoEngine player = this.owner.getPlayer();
        // With no engine or no action pack, this phase applies nothing.
        if (player == null) {
            return;
        }
        ActionPack actionPack = this.owner.getActionPack();
        if (actionPack == null) {
            return;
        }
        List<ExperimentConfigItem> list = actionPack.items;
        if (list != null && list.size() > 0) {
            for (ExperimentConfigItem experimentConfigItem : list) {
                // An item is applied only if it has a non-null value and a matching phase and,
                // when filtering is on, CommandFilter does not block it.
                if (experimentConfigItem.value != null && experimentConfigItem.phase == i && (!FeatureFlags122.isFilterEnabled() || !CommandFilter.isBlocked(experimentConfigItem))) {
                    try {
                        // Types 1 to 6 map to int, long, float, string, a JSON object converted to
                        // a map, and a JSON array sent as its string; other types are ignored. A
                        // value of the wrong class throws ClassCastException, which the catch
                        // below swallows. The float setter takes the value before the key.
                        int i2 = experimentConfigItem.valueType;
                        if (i2 == 1) {
                            player.LJII(experimentConfigItem.key, (Integer) experimentConfigItem.value);
                        } else if (i2 == 2) {
                            player.LIZIZ(experimentConfigItem.key, (Long) experimentConfigItem.value);
                        } else if (i2 == 3) {
                            player.LJIIIZ(((Float) experimentConfigItem.value).floatValue(), experimentConfigItem.key);
                        } else if (i2 == 4) {
                            player.LIZ(experimentConfigItem.key, (String) experimentConfigItem.value);
                        } else if (i2 == 5) {
                            player.LIZ(experimentConfigItem.key, ViewUtils5.toMap((JSONObject) experimentConfigItem.value));
                        } else if (i2 == 6) {
                            player.LIZ(experimentConfigItem.key, ((JSONArray) experimentConfigItem.value).toString());
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
}
