package app.ui;

import android.os.Parcel;

import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicCompatModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicObject;
import com.ss.android.ugc.aweme.music.model.LyricSceneCopyRight;

public final class MusicBuzModelUtils {
   public static final MusicBuzModel copyModel(MusicBuzModel model) {
      Parcel parcel = Parcel.obtain();
      Object result;
      try {
         parcel.writeValue(model);
         // Rewinds the Parcel to the start, so that readValue reads back what writeValue has just
         // written.
         parcel.setDataPosition(0);
         // The model class's own class loader is passed so that readValue can resolve the written
         // class.
         Object raw = parcel.readValue(MusicBuzModel.class.getClassLoader());
         result = raw instanceof MusicBuzModel ? (MusicBuzModel) raw : null;
         Result2.constructor_impl(result);
      } catch (Throwable t) {
         // Any Throwable during the round trip becomes a ResultFailure, which the next step turns
         // into null.
         result = new ResultFailure(t);
         Result2.constructor_impl(result);
      }
      // A failure gives null, and so does a read value that is not a MusicBuzModel.
      MusicBuzModel copy = Result2.isFailure_impl(result) ? null : (MusicBuzModel) result;
      // Every Throwable is caught above, so this recycle is reached on both success and failure.
      parcel.recycle();
      return copy;
   }

   public static final boolean hasLyricSticker(MusicBuzModel model) {
      boolean result = false;
      MusicObject music = model.music;
      if (music != null) {
         MusicCompatModel compat = music.musicCompatModel;
         if (compat != null) {
            LyricSceneCopyRight copyRight = compat.getLyricSceneCopyRight();
            if (copyRight != null) {
               result = copyRight.getLyricSticker();
            } else {
               result = false;
            }
         } else {
            result = false;
         }
      } else {
         result = false;
      }
      return result;
   }
}
