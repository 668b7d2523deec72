/*
 * Picks the display title for a music model from the source type MusicTypeResolver gives. A null
 * model or an empty name yields "". Online uses the name. PGC prefers the matched PGC title and
 * falls back to the name. New-title formats the m8h string resource with the singer.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.music.model.MatchedPGCSoundInfo;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class MusicTitleResolver {
   public static String resolveTitle(Context context, MusicModel model) {
      String empty = "";
      if (model != null) {
         String name = model.getName();
         if (name != null && name.length() != 0) {
            MusicSourceType type = MusicTypeResolver.resolveModelType(model);
            String title;
            switch (type) {
            case USE_ONLINE:
               return model.getName();
            case USE_PGC: {
               MatchedPGCSoundInfo pgcInfo = model.getMatchedPGCSoundInfo();
               if (pgcInfo != null) {
                  title = pgcInfo.getTitle();
                  if (title != null) {
                     // Breaking here returns the PGC title; missing info or a null title falls
                     // through to the name below.
                     break;
                  }
               }
               return model.getName();
            }
            case USE_NEW_TITLE: {
               Object[] args = new Object[1];
               String singer = model.getSinger();
               // A null singer is passed as an empty string, so the format argument is never null.
               args[0] = singer != null ? singer : empty;
               title = context.getString(R.string.m8h, args);
               break;
            }
            default:
               throw new NoWhenBranchException();
            }
            return title;
         }
      }
      return "";
   }
}
