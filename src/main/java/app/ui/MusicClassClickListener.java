/*
 * Opens the music detail list from a music class widget when the view with id zny is clicked,
 * putting a fixed music_type and the widget's extra music type on the intent, then passing it with
 * the widget's requestCode to launchActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.ss.android.ugc.aweme.kids.choosemusic.activity.MusicDetailListActivity;
import com.ss.android.ugc.aweme.kids.choosemusic.widgets.MusicClassWidget;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class MusicClassClickListener implements MusicItemClickListener {
   public final MusicClassWidget widget;

   public MusicClassClickListener(MusicClassWidget widget) {
       this.widget = widget;
   }

   @Override
   public final void onItemClick(ImageHolder4 holder, View view, MusicModel music) {
      // Clicks on any other view in the row are ignored.
      if (view.getId() == R.id.zny) {
         Intent intent = new Intent(this.widget.context, MusicDetailListActivity.class);
         intent.putExtra("music_type", 4);
         intent.putExtra("com.ss.android.ugc.aweme.intent.extra.EXTRA_MUSIC_TYPE", this.widget.extraMusicType);
         MusicClassWidget classWidget = this.widget;
         classWidget.launchActivity(intent, classWidget.requestCode);
      }
   }
}
