/*
 * Handles the inviter-list response for an invite letter fragment. When the data carries a
 * non-empty inviters map, it rebuilds the avatar row and sets the title. At most three map entries
 * become avatar views in the fragment's container, and the title uses the first non-null inviter's
 * name. The map's iteration order decides which inviters appear. Trace markers wrap the handling,
 * and null data or an empty map leaves the views untouched.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.subscription.legacy.SubscribeInviteLetterFragment;
import com.bytedance.android.livesdk.subscribe.model.invite.SubInvitationListData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.Map;

public final class InviterListConsumer<T> implements Consumer2 {
    public final SubscribeInviteLetterFragment this$0;

    public InviterListConsumer(SubscribeInviteLetterFragment subscribeInviteLetterFragment) {
        this.this$0 = subscribeInviteLetterFragment;
    }

    @Override
    public final void accept(Object o) {
        TraceApi.begin("SubscribeInviteLetterFragment@4f4f.requestInviters$dispose$1");
        Object data = ((BaseResponse) o).data;
        if (data != null) {
            SubscribeInviteLetterFragment subscribeInviteLetterFragment = this.this$0;
            Map<String, User> map = ((SubInvitationListData) data).invitersInfo;
            if (map != null && !map.isEmpty()) {
                LinearLayout container = subscribeInviteLetterFragment.inviterAvatarContainer;
                // Old avatars are cleared first, so a repeated response replaces the row instead
                // of appending to it.
                ViewUtils5.clearChildren(container);
                // Show at most three inviter avatars
                int limit = 3;
                // The limit is the smaller of 3 and the map size: five inviters give 3, and two
                // give 2.
                if (map.size() < 3) {
                    limit = map.size();
                }
                int shown = 0;
                for (Map.Entry<String, User> entry : map.entrySet()) {
                    User user = entry.getValue();
                    if (shown >= limit) {
                        break;
                    }
                    // This counts entries, not views, so a null user still uses up a slot without
                    // adding an avatar.
                    shown++;
                    if (user != null) {
                        LayoutInflater inflater = ViewUtils5.getLayoutInflater(subscribeInviteLetterFragment.getContext());
                        // The item is inflated against the container without attaching, so it gets
                        // the container's layout params. Those params are adjusted before the view
                        // is added.
                        View itemView = ViewUtils5.inflate(inflater, R.layout.gz_, subscribeInviteLetterFragment.inviterAvatarContainer, false);
                        InviterItemHolder itemHolder = new InviterItemHolder(itemView);
                        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            // The first counted entry starts flush; later ones get a -6dp start
                            // margin so their avatars overlap.
                            if (shown == 1) {
                                ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart((int) ResUtils.dp2px(0.0F));
                            } else {
                                ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart((int) ResUtils.dp2px(-6.0F));
                            }
                            ViewUtils5.setLayoutParams(itemHolder.itemView, layoutParams);
                        }
                        subscribeInviteLetterFragment.inviterAvatarContainer.addView(itemView);
                        AvatarLoader.load(itemHolder.avatarView, user.getAvatarThumb(), itemHolder.avatarView.getWidth(),
                                itemHolder.avatarView.getHeight(), R.drawable.el6);
                    }
                }
                // Finds the first entry with a non-null user. If every value is null, firstInviter
                // stays null.
                Iterator<Map.Entry<String, User>> iterator = map.entrySet().iterator();
                User firstInviter;
                do {
                    if (!iterator.hasNext()) {
                        firstInviter = null;
                        break;
                    }
                    firstInviter = iterator.next().getValue();
                } while (firstInviter == null);
                String name = UserNameFormatter.format(firstInviter);
                // A single inviter selects the phh string and more than one selects phi; both are
                // formatted with the name.
                String title = map.size() == 1 ? ResUtils.getString(R.string.phh, name) : ResUtils.getString(R.string.phi, name);
                subscribeInviteLetterFragment.inviteTitleView.setText(title);
            }
        }
        TraceApi.end("SubscribeInviteLetterFragment@4f4f.requestInviters$dispose$1");
    }
}
