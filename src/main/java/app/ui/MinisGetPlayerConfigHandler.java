/*
 * Handles minis.getPlayerConfig by reading the minis_drama_player_config setting as n, converting
 * it to JSON and then to a map, and returning that map as "data". The shared empty JsonObject
 * stands in for an absent setting. An empty map stands in for a null JSON string or a null parse
 * result.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.google.gson.n;

import java.util.Map;

public final class MinisGetPlayerConfigHandler extends MinisGetPlayerConfigMethod {
   @Override
   public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext type) {
      SettingsManager settingsManager = SettingsManager.getInstance();
      Class<n> configClass = n.class;
      Object defaultConfig = PlayerConfigGsonHolder.GSON_INSTANCE;
      Object localData = settingsManager.getValue("minis_drama_player_config", configClass, defaultConfig);
      // Serializing and then parsing with ObjectMapTokenV's type turns the setting object into the
      // plain Map that setData takes.
      String json = JsonUtils.toJson(localData != null ? localData : defaultConfig);
      Map config;
      if (json == null) {
         config = MapUtilsKt.emptyMap();
      } else {
         config = (Map) JsonUtils.fromJson(json, new ObjectMapTokenV().getType());
         if (config == null) {
            config = MapUtilsKt.emptyMap();
         }
      }

      MinisPlayerConfigResult result = (MinisPlayerConfigResult) ModelFactory.createModel(MinisPlayerConfigResult.class, null);
      result.setData(config);
      callback.onSuccess(result, "");
   }
}
