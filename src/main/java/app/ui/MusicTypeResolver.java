/*
 * Classifies music into a MusicSourceType from three flags. The first says whether the music is
 * online, meaning neither PGC nor local. The second says whether online music has a matched PGC
 * sound. The third says whether it was renamed. resolveAvType and resolveModelType derive these
 * flags from two model types, and both delegate to resolveType, which weighs them against the PGC
 * title setting and the new-title setting.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class MusicTypeResolver {
   public static final MusicSourceType resolveAvType(AVMusic music) {
      return resolveType(!music.isPgc() && !music.isLocalMusic(),
            !music.isPgc() && !music.isLocalMusic() && music.getMatchedPGCSoundInfo() != null,
            music.getIsRenamedUGC());
   }

   public static final MusicSourceType resolveModelType(MusicModel model) {
      boolean pgc = model.isPgc();
      boolean renamed = true;
      boolean online = !pgc && !model.isLocalMusic();
      boolean matchedPgc = !model.isPgc() && !model.isLocalMusic() && model.getMatchedPGCSoundInfo() != null;
      Music music = model.getMusic();
      String extra;
      // The extra string comes from the attached Music when that has a non-empty extra, and
      // otherwise from the model itself.
      if (StringParser.isNotEmpty(music != null ? music.getExtra() : null)) {
         Music attached = model.getMusic();
         if (attached == null) {
            renamed = false;
            return resolveType(online, matchedPgc, renamed);
         }
         extra = attached.getExtra();
      } else {
         extra = model.getExtra();
      }

      // The music counts as renamed only when its extra JSON carries "has_edited": 1
      if (extra != null) {
         try {
            JSONObject object = new JSONObject(extra);
            if (!object.has("has_edited") || JSONObjectProtectorUtils.getInt(object, "has_edited") != 1) {
               renamed = false;
            }
         } catch (JSONException e) {
            renamed = false;
         }
      } else {
         renamed = false;
      }
      return resolveType(online, matchedPgc, renamed);
   }

   /**
    * Offline music, or a PGC setting of 0 or below, gives USE_ONLINE. For online music with a
    * setting above 0, a matched PGC sound gives USE_PGC, except that renamed music with setting 2
    * gives USE_ONLINE. Unmatched music that is not renamed gives USE_NEW_TITLE when that setting
    * is true, and otherwise USE_ONLINE. For example, online, matched and renamed with setting 1
    * returns USE_PGC.
    */
   public static final MusicSourceType resolveType(boolean online, boolean matchedPgc, boolean renamed) {
      if (online) {
         LazyValue strategy = PgcTitleSetting.lazyValue;
         if (((Number) strategy.getValue()).intValue() > 0) {
            if (matchedPgc) {
               if (renamed && ((Number) strategy.getValue()).intValue() == 2) {
                  return MusicSourceType.USE_ONLINE;
               }
               return MusicSourceType.USE_PGC;
            }
            if (!renamed && (Boolean) NewTitleSetting.lazyValue.getValue()) {
               return MusicSourceType.USE_NEW_TITLE;
            }
            return MusicSourceType.USE_ONLINE;
         }
      }
      return MusicSourceType.USE_ONLINE;
   }
}
