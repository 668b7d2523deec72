/*
 * View holder for the search-history tag list. refreshTags rebuilds one tag per stored word, each
 * with a word-click and a remove listener bound to its index, and appends the expand view as the
 * layout's more view; reportShownWords logs a show event for each word not yet in the adapter's
 * historyWords. onItemRemoved edits the stored history the same way as the remove button but
 * without rebuilding tags, and word clicks go straight to the adapter's listener.
 */
package app.ui;

import Y.HistoryPreDrawRunnable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class HistoryViewHolder extends RecyclerView.ViewHolder implements HistoryActionListener {
    public TagFlowLayout tagLayout;
    public View expandView;
    public View collapseView;
    public final SearchHistoryAdapter adapter;

    public HistoryViewHolder(SearchHistoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    /**
     * Builds a 32x32 dp icon tag with 6 dp margins on every side, which the adapter uses for the
     * expand and collapse controls.
     */
    public final View createTagView(TagFlowLayout parent) {
        LayoutInflater inflater = ViewUtils2.layoutInflaterOf(this.adapter.context);
        View inflate = ViewUtils2.inflate(inflater, R.layout.gex, parent, false);
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(DimenUtils.dpToPx(32), DimenUtils.dpToPx(32));
        marginParams.setMargins(DimenUtils.dpToPx(6), DimenUtils.dpToPx(6), DimenUtils.dpToPx(6), DimenUtils.dpToPx(6));
        ViewUtils2.setLayoutParams(inflate, marginParams);
        ((LiveIconView) inflate.findViewById(R.id.kwa)).setIconTint(R.attr.esh);
        return inflate;
    }

    @Override
    public final void onItemRemoved(int position) {
        List<String> current = CohostPrefs.searchHistory.getValue();
        ArrayList updated = new ArrayList();
        if (current != null) {
            Iterator it = current.iterator();
            while (it.hasNext()) {
                updated.add(it.next());
            }
        }
        ListProtector.remove(updated, position);
        CohostPrefs.searchHistory.setValue(updated);
        // Only an emptied history is forwarded, with the removed index; otherwise the caller isn't
        // told.
        if (((List) CohostPrefs.searchHistory.getValue()).size() == 0) {
            this.adapter.actionListener.onItemRemoved(position);
        }
    }

    @Override
    public final void onWordClicked(String word) {
        this.adapter.actionListener.onWordClicked(word);
    }

    /**
     * When expanded, every stored word counts as shown; when collapsed, only tags laid out with
     * non-zero width and height count. Example: history [a, b, c] with only a and b sized reports
     * a and b; after expanding, {a, b, c} minus {a, b} leaves c, so c alone is reported.
     */
    public final void reportShownWords() {
        Set currentItems;
        if (this.adapter.expanded) {
            currentItems = ListUtils10.toSet(CohostPrefs.searchHistory.getValue());
        } else {
            ArrayList container = new ArrayList();
            TagFlowLayout tagLayout = this.tagLayout;
            if (tagLayout != null) {
                int count = tagLayout.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = tagLayout.getChildAt(i);
                    if (!(child == null || child.getHeight() == 0 || child.getWidth() == 0)) {
                        // Text is read from the ja4 view, the same view refreshTags fills with the
                        // word.
                        AppCompatTextView textView = (AppCompatTextView) child.findViewById(R.id.ja4);
                        if (textView != null && textView.getText() != null) {
                            container.add(textView.getText().toString());
                        }
                    }
                }
            }
            currentItems = ListUtils10.toSet(container);
        }
        Set newItems = ListUtils10.subtract(currentItems, this.adapter.historyWords);
        Iterator it = newItems.iterator();
        while (it.hasNext()) {
            Object word = it.next();
            EventTracker19 eventTracker = EventTracker19.INSTANCE;
            // Unlike the click event, the position here is the holder's adapter position, the same
            // for every word in this list.
            int absoluteAdapterPosition = this.getAbsoluteAdapterPosition();
            HashMap params = new HashMap();
            Room room = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSetting.class);
            params.put("words_position", String.valueOf(absoluteAdapterPosition));
            params.put("words_type", "history");
            params.put("words_content", word);
            String roomId = "";
            String anchorId;
            // Long.toString never returns null, so anchorId is empty only when no room is
            // available; room_id falls back the same way when the room or its id string is
            // missing.
            if (room == null || (anchorId = Long.valueOf(room.getOwnerUserId()).toString()) == null) {
                anchorId = "";
            }
            params.put("anchor_id", anchorId);
            if (room != null) {
                String idStr = room.getIdStr();
                if (idStr != null) {
                    roomId = idStr;
                }
            }
            params.put("room_id", roomId);
            EventTracker19.track("livesdk_connection_search_history_words_show", params);
        }
        // Marking these words as reported makes later calls skip them.
        this.adapter.historyWords.addAll(newItems);
    }

    /**
     * Clears the tags first so each call rebuilds from the stored list; with an empty history it
     * returns before adding the expand view.
     */
    public final void refreshTags() {
        TagFlowLayout tagFlowLayout = this.tagLayout;
        if (tagFlowLayout != null) {
            ViewUtils2.clearTags(tagFlowLayout);
        }
        if (((List) CohostPrefs.searchHistory.getValue()).size() == 0) {
            return;
        }
        int i = 0;
        for (Object obj : (Iterable) CohostPrefs.searchHistory.getValue()) {
            int i2 = i + 1;
            // Guards the index against int overflow, reporting it through ListUtils9 instead of
            // letting it wrap negative.
            if (i < 0) {
                ListUtils9.throwIndexOverflow();
                throw null;
            }
            String word = (String) obj;
            TagFlowLayout tagFlowLayout2 = this.tagLayout;
            LayoutInflater inflater = ViewUtils2.layoutInflaterOf(this.adapter.context);
            View inflate = ViewUtils2.inflate(inflater, R.layout.gpw, tagFlowLayout2, false);
            ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(-2, DimenUtils.dpToPx(32));
            marginParams.setMargins(DimenUtils.dpToPx(6), DimenUtils.dpToPx(6), DimenUtils.dpToPx(6), DimenUtils.dpToPx(6));
            ViewUtils2.setLayoutParams(inflate, marginParams);
            ((TextView) inflate.findViewById(R.id.ja4)).setMaxWidth((int) (DimenHelper2.getScreenWidth() * 0.6d));
            ViewUtils2.setClickListener(new HistoryWordClickListener(this.adapter, word, i), inflate);
            ((TextView) inflate.findViewById(R.id.ja4)).setText(word);
            // The remove button is the ja5 child; its listener captures index i, which matches the
            // stored list's order at build time.
            ViewUtils2.setClickListener(new HistoryRemoveClickListener(i, this, this.adapter), inflate.findViewById(R.id.ja5));
            TagFlowLayout tagFlowLayout3 = this.tagLayout;
            if (tagFlowLayout3 != null) {
                tagFlowLayout3.addView(inflate);
            }
            i = i2;
        }
        if (this.adapter.expanded) {
            TagFlowLayout tagFlowLayout4 = this.tagLayout;
            if (tagFlowLayout4 != null) {
                ViewPreDrawOrDetachListener.awaitPreDraw(tagFlowLayout4, new HistoryPreDrawRunnable(this.adapter, this, 117));
            }
        }
        // The expand view goes last, after every word tag, and is also set as moreView; binding
        // must create expandView before calling this.
        TagFlowLayout tagFlowLayout5 = this.tagLayout;
        if (tagFlowLayout5 != null) {
            tagFlowLayout5.moreView = this.expandView;
            tagFlowLayout5.addView(this.expandView);
        }
    }

}
