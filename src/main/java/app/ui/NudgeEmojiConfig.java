/*
 * Builds one shared nudge Emoji once, at class load, from the tt_dm_nudge_config setting. It
 * copies the sticker's types, name, id, size, static and animated URLs, and per-language names.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.emoji.model.Emoji;
import com.ss.android.ugc.aweme.im.common.experiment.TTDmNudgeConfigNudgeSticker;
import com.ss.android.ugc.aweme.im.common.experiment.TtDmNudgeConfigModel;

import java.util.HashMap;
import java.util.Map;

public final class NudgeEmojiConfig {
   public static final Emoji nudgeEmoji;

   static {
      Emoji emoji = new Emoji();
      TtDmNudgeConfigModel defaultConfig = TtDmNudgeConfigHolder.ttDmNudgeConfig;
      // The holder's default config is also passed to the settings lookup as its fallback value.
      TtDmNudgeConfigModel config = (TtDmNudgeConfigModel)SettingsManager.LIZLLL().LJIIIIZZ("tt_dm_nudge_config", TtDmNudgeConfigModel.class, TtDmNudgeConfigHolder.ttDmNudgeConfig);
      // Fall back to the default config when the setting is missing
      TTDmNudgeConfigNudgeSticker sticker = (config != null ? config : defaultConfig).nudge_sticker;
      emoji.setAnimateType(sticker.animate_type);
      emoji.setStaticType(sticker.static_type);
      emoji.setDisplayName(sticker.display_name);
      emoji.setId(sticker.id);
      emoji.setWidth(sticker.width);
      emoji.setHeight(sticker.height);
      String url = sticker.static_url;
      // Width and height are set first, so both URL models are built with the sticker's size.
      emoji.setStaticUrl(UrlModelFactory.create(emoji.getWidth(), emoji.getHeight(), url));
      url = sticker.animate_url;
      emoji.setAnimateUrl(UrlModelFactory.create(emoji.getWidth(), emoji.getHeight(), url));
      Map<String, String> displayNameLangs = sticker.display_name_lang;
      HashMap<String, String> langs = new HashMap<>();
      // Language names are copied into a new HashMap rather than stored as given; a null
      // display_name_lang would make putAll throw during class loading.
      langs.putAll(displayNameLangs);
      emoji.setDisplayNameLangs(langs);
      nudgeEmoji = emoji;
   }
}
