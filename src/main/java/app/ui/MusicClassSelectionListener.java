/*
 * Forwards selection events for a music class widget, tagging the params with the widget's
 * category and the song selection page, then sending them on right away when the fragment is
 * visible to the user, or holding them in the widget's pending list otherwise.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.choosemusic.widgets.MusicClassWidget;

public final class MusicClassSelectionListener implements MusicSelectionListener {
   public final MusicClassWidget widget;

   public MusicClassSelectionListener(MusicClassWidget widget) {
       this.widget = widget;
   }

   @Override
   public final void onSelected(ClickEventParams3 params, String source) {
      MusicClassWidget classWidget = this.widget;
      Fragment fragment = classWidget.fragment;
      // With no fragment the event is dropped and the params are left unchanged.
      if (fragment == null) {
         return;
      }

      params.category = classWidget.category;
      params.page = "song_selection_page";
      if (fragment.getUserVisibleHint()) {
         MusicSelectionListener listener = this.widget.selectionListener;
         if (listener != null) {
            listener.onSelected(params, source);
         }

         return;
      }

      // Not visible yet: keep the params until the page is shown
      this.widget.pendingEventParams.add(params);
   }

   @Override
   public final MusicPages getPages() {
      return null;
   }
}
