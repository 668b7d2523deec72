/*
 * Abstract music list source with a loaded flag that starts false. isStatic is true for every
 * instance that is not a MusicListProvider.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

public abstract class MusicListSource {
   public boolean loaded;
   public List<? extends MusicModel> musicList = SharedEmptyList.INSTANCE;

   public boolean isStatic() {
      return !(this instanceof MusicListProvider);
   }

   public abstract List<MusicModel> getMusicList();
}
