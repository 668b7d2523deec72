/*
 * Contract for a music list source: it exposes a RecyclerView adapter and the current MusicModel
 * list, and receives the selected music by name.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;
import androidx.recyclerview.widget.RecyclerView;

public interface MusicDataSource {
   RecyclerView.Adapter<?> getListAdapter();

   void onMusicSelected(String name);

   List<MusicModel> getMusicList();
}
