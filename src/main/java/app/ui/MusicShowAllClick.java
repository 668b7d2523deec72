/*
 * Expands a history item's song section when its show-all row is tapped, then logs the tap. The
 * handler clears the holder's musicEnabled flag and, when those views exist, shows the song list
 * and hides the show-all row. It puts the given title into the yxw text view and swaps the arrow
 * icon for the holder's lazily built drawable. It then posts a SearchHistoryIndexEvent for the
 * item's position if the holder has history data. Finally it logs a show_songs_all event whose
 * fields come from that data.
 */
package app.ui;

import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.search.model.SearchHistory;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.UUID;

public final class MusicShowAllClick extends BaseClickListener {

    public final SearchHistoryViewHolder holder;
    public final SpannableString title;
    public final String searchPosition;
    public final String searchEntrance;
    public final String blankPageId;

    public MusicShowAllClick(SearchHistoryViewHolder holder, SpannableString title,
                             String searchPosition, String searchEntrance, String blankPageId) {
        this.holder = holder;
        this.title = title;
        this.searchPosition = searchPosition;
        this.searchEntrance = searchEntrance;
        this.blankPageId = blankPageId;
    }

    @Override
    public final void doClick(View v) {
        holder.musicEnabled = false;

        LinearLayout ll = holder.songListLayout;
        if (ll != null) {
            ViewUtils5.setVisibility(View.VISIBLE, ll);
        }
        ll = holder.showAllLayout;
        if (ll != null) {
            ViewUtils5.setVisibility(View.GONE, ll);
        }

        // Unlike the nullable views above, yxw is used unchecked, so the item layout must contain
        // it.
        TextView _title = holder.itemView.findViewById(R.id.yxw);
        _title.setText(title);

        IconDrawableBuilder icon = (IconDrawableBuilder) holder.arrowIconLazy.getValue();
        TuxIconView iconView = holder.arrowIcon;
        if (iconView != null) {
            iconView.setTuxIcon(icon);
        }

        SearchHistory _data = holder.searchHistory;
        if (_data != null) {
            SearchEventBus.post(new SearchHistoryIndexEvent(holder.getLayoutPosition(), _data));
        }
        // A fresh UUID is made on every tap.
        String randomUUID = UUID.randomUUID().toString();
        
        String kw;
        SearchHistory _data1 = holder.searchHistory;
        kw = (_data1 == null || _data1.keyword == null)
                ? "" : _data1.keyword;
        Integer pos = holder.getLayoutPosition();
        _data1 = holder.searchHistory;
        // Worked example: a local history entry with musicId "m1" and isOriginalMusic true gives
        // "Sound", isMusic true, soundId "m1", isOriginal "1" and isAlbum false. With no history,
        // every string is "" or "0" and both flags are false.
        String str = ((_data1 != null) && _data1.musicId != null) ? "Sound" : "";
        SearchHistory _data2 = holder.searchHistory;
        boolean isMusic = (_data2 != null && _data2.musicId != null);
        int i = holder.getLayoutPosition();
        _data2 = holder.searchHistory;
        String soundId = (_data2 != null && _data2.musicId != null)
                ? _data2.musicId : (_data2 != null) ? "" : "";
        String isOriginal = "0";
        if (_data2 != null && _data2.isOriginalMusic) {
            isOriginal = "1";
        }
        SearchHistory _data3 = holder.searchHistory;
        boolean isAlbum = (_data3 != null && (!_data3.isLocalHistory()));
        
        SearchLogger2.logHistoryEvent(searchPosition, searchEntrance, "show_songs_all",
                kw, pos, randomUUID, str, null, null, isMusic, soundId, isOriginal,
                true, isAlbum, blankPageId, null, 65920);
    }

}
