/*
 * Fills a gift picks panel inside a given root view. A text notice and its surrounding banner are
 * shown or hidden on request, and renderPicks rebuilds the list of gift rows from scratch. Each
 * row shows the gift's icon, its custom description and its score, with the score hidden when
 * showScore is false. Each row also gets a click listener that carries the whole list and the
 * row's own position.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.android.livesdk.viewer_picks.model.GiftPick;
import com.bytedance.android.livesdk.viewer_picks.model.GiftPickWithScore;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class GiftPickListRenderer {
    public final Context context;
    public final ViewGroup rootView;
    public final boolean showScore;

    public GiftPickListRenderer(Context context, ViewGroup rootView, boolean showScore) {
        this.rootView = rootView;
        this.context = context;
        this.showScore = showScore;
    }

    /**
     * Hides only the text view; the banner that showMessage makes visible stays as it is unless
     * hideBanner is also called.
     */
    public final void hideMessage() {
        ViewGroup view = rootView;
        View empty = view.findViewById(R.id.eq0);
        ViewUtils.setGone(empty);
    }

    public final void hideBanner() {
        View banner = rootView.findViewById(R.id.epv);
        ViewUtils.setGone(banner);
    }

    /**
     * Shows both the banner and the message text, and sets the text before making it visible.
     */
    public final void showMessage(String message) {
        View banner = rootView.findViewById(R.id.epv);
        ViewUtils.setVisible(banner);
        TextView messageView = rootView.findViewById(R.id.eq0);
        messageView.setText(message);
        ViewUtils.setVisible(messageView);
    }

    public final void renderPicks(DataChannel dataChannel, List<GiftPickWithScore> pickList) {
        // Removing old rows first means a second call replaces the rows rather than appending to
        // them; an empty list leaves a visible but empty container.
        LinearLayout container = rootView.findViewById(R.id.iij);
        ViewUtils2.clearChildren(container);

        ViewGroup giftList = rootView.findViewById(R.id.iij);
        ViewUtils.setVisible(giftList);

        List<Long> priceList = new ArrayList<>();
        for (GiftPickWithScore item : pickList) {
            GiftPick giftPick = item.giftPick;
            long price = giftPick != null ? giftPick.giftPrice : 0L;
            priceList.add(Long.valueOf(price));
        }

        Context context = this.context;
        LayoutInflater inflater = ViewUtils2.getInflater(context);

        int index = 0;
        for (GiftPickWithScore pickWithScore : pickList) {
            // attachToRoot is false, so the row gets the list's layout params but is added only
            // once, by the addView at the end of the loop.
            View itemView = ViewUtils2.inflate(inflater, R.layout.huz, giftList, false);

            View icon = itemView.findViewById(R.id.ijl);
            TextView description = itemView.findViewById(R.id.ih3);
            TextView scoreText = itemView.findViewById(R.id.ih0);

            ImageLoadBuilder loader = ImageLoader2.newBuilder();
            // A row whose giftPick is null still renders, with a null image model and a null
            // description.
            GiftPick giftPick = pickWithScore.giftPick;
            loader.withModel(giftPick != null ? giftPick.giftIcon : null);
            loader.into(icon);

            GiftPick giftPick2 = pickWithScore.giftPick;
            String desc = giftPick2 != null ? giftPick2.customizedDesc : null;
            description.setText(desc);

            long score = pickWithScore.score;
            String scoreDisplay;
            // Scores from one million up are shown in the compact form.
            if (score < 1000000L) {
                // For example, 999999 is shown as written, while 1000000 goes through formatCount
                // and then into the vs_ string resource.
                scoreDisplay = String.valueOf(score);
            } else {
                String formatted = TextUtils2.formatCount(score);
                scoreDisplay = DisplayUtils3.getStringFormatted(R.string.vs_, formatted);
            }
            scoreText.setText(scoreDisplay);

            // The score text is filled in before it is hidden, so visibility is the only
            // difference between the two modes.
            if (!showScore) {
                ViewUtils.setGone(scoreText);
            }

            // index counts rows in list order, so it matches the item's position in pickList,
            // which the listener also receives.
            WishGiftClickListener clickListener = new WishGiftClickListener(pickWithScore, pickList, dataChannel, index);
            ViewUtils2.setClickListener(clickListener, itemView);

            giftList.addView(itemView);
            index++;
        }
    }
}
