/*
 * Click handler for the playbook header that reports the click and fills the polymerization menu
 * with feedback entries. The menu begins with id 2 and ends with id 1. Between them sits one entry
 * for each currently visible play tool of a known type. The base class debounces clicks using the
 * value 300 passed to it.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlaybookHeaderClickListener extends DebouncedClickListener {
    public final PlaybookHeaderTopViewHolder header;

    public PlaybookHeaderClickListener(PlaybookHeaderTopViewHolder header) {
        super(300L);
        this.header = header;
    }

    @Override
    public final void onDebouncedClick(View it) {
        // A null view means no report and no menu update.
        if (it != null) {
            PlaybookPanelReporter.report("click");
            PolymerizationActions actions = this.header.polymerizationActions;
            // Example: visible tools WALLPAPER then LIVE_SHOW give ids 2, 7, 5, 1. With no visible
            // tools the menu is 2, 1.
            ArrayList arrayList = new ArrayList();
            arrayList.add(new FeedbackItemInfo(2, this.header.itemView.getContext().getString(R.string.w_g)));
            Iterator iterator = this.header.toolPanel.getCurrentVisiblePlayToolListItem().iterator();
            while (iterator.hasNext()) {
                PlayToolItem playToolItem = (PlayToolItem) iterator.next();
                // Each visible tool maps to its own id and label, in visible order; a tool listed
                // twice yields two entries.
                switch (playToolItem.type) {
                    case COUNTDOWN_FOR_ALL:
                        arrayList.add(new FeedbackItemInfo(3, this.header.itemView.getContext().getString(R.string.w6n)));
                        break;

                    case LIVE_SHOW:
                        arrayList.add(new FeedbackItemInfo(5, this.header.itemView.getContext().getString(R.string.p90)));
                        break;

                    case TOP_GUEST:
                        arrayList.add(new FeedbackItemInfo(10, this.header.itemView.getContext().getString(R.string.whn)));
                        break;

                    case GUEST_SHOWDOWN:
                        arrayList.add(new FeedbackItemInfo(8, this.header.itemView.getContext().getString(R.string.viw)));
                        break;

                    case NOTICE_BOARD:
                        arrayList.add(new FeedbackItemInfo(6, this.header.itemView.getContext().getString(R.string.w9_)));
                        break;

                    case LETS_DANCE:
                        // Unlike the other cases, this label is read through ResourceHelper rather
                        // than the item view's context.
                        arrayList.add(new FeedbackItemInfo(1000, ResourceHelper.getString(R.string.wgc)));
                        break;

                    case WALLPAPER:
                        arrayList.add(new FeedbackItemInfo(7, this.header.itemView.getContext().getString(R.string.p4u)));
                        break;

                    default:
                        // Unknown tool types add no entry and only log a warning.
                        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
                        stringBuilder.append("This play tool haven't been added to feed back list, type: ");
                        stringBuilder.append(playToolItem.type);
                        LiveLogger.warn("PlaybookPolymerizationHeaderTopViewHolderV3", StringBuilderUtils.build(stringBuilder));
                }
            }
            arrayList.add(new FeedbackItemInfo(1, this.header.itemView.getContext().getString(R.string.vbk)));
            // The finished list replaces the menu items in a single call.
            actions.setMenuItems(arrayList);
        }
    }
}
