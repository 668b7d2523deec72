/*
 * Builds a GameTemplateInfo from a chosen effect. Name, ids and the effect itself pass through
 * unchanged, and the cover image name comes from the effect's JSON extra read as GameEffectExtras.
 */
package app.ui;

import com.ss.android.ugc.aweme.game.GameEffectExtras;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class GameEffectMapper {
   public static final GameTemplateInfo fromEffect(EffectPanelResult result, GameEffectTemplateConfig inputConfig) {
      GameEffectExtras gameExtras = (GameEffectExtras) GsonUtils.fromJson(GameEffectExtras.class, result.effect.getExtra());
      String name = result.effect.getName();
      String effectId = result.effect.getEffect_id();
      String resourceId = result.effect.getResourceId();
      // The cover URL is the joined URL prefixes followed by coverImg. With no extras or no
      // coverImg it is the prefixes alone.
      StringBuilder builder = StringBuilderUtils.newBuilder().append(CollectionUtils.join(result.urlPrefixes));
      String coverImg;
      if (gameExtras == null || (coverImg = gameExtras.getCoverImg()) == null) {
         coverImg = "";
      }

      String coverUrl = StringBuilderUtils.build(builder.append(coverImg));
      Effect effect = result.effect;
      return new GameTemplateInfo(name, effectId, resourceId, coverUrl, inputConfig, effect);
   }
}
