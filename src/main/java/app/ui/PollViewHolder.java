/*
 * Base view holder for poll rows. Its bindItem is a no-op, so rows of unhandled types stay blank,
 * and the subclasses override it to bind data.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.chatroom.api.UserEmote;

public class PollViewHolder extends RecyclerView.ViewHolder {
    public PollViewHolder(View view) {
        super(view);
    }

    public static void loadEmoteImage(UserEmote userEmote, RoundCornerView roundCornerView) {
        // Loading is skipped when either the target view or the emote is null. Otherwise the
        // request's rgb565Override flag is set before the image is loaded into the view.
        if (roundCornerView != null && userEmote != null) {
            ImageRequestBuilder4 request = ImageLoader2.getInstance().load(userEmote.image);
            request.rgb565Override = Boolean.TRUE;
            request.into(roundCornerView);
        }
    }

    public void bindItem(PollItem pollItem, ExtraParamMarker extraParamMarker) {
    }
}
