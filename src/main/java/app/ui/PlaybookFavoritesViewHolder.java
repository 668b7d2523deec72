/*
 * Binds one favorites card: its title, cover image, selection indicator, horizontal margins, and
 * an action button whose label and click action depend on permission and playbook state. The
 * button appears only when the data channel holds a UserHasLivePermission value. Its click goes to
 * PlaybookSelectAction, PlaybookPlayAction or PlaybookConfirmAction2, and each of these reports
 * back through the PlaybookActionCallback. Once the cover loads, FavoritesImageCallback leads to
 * FavoritesBackgroundLoader recoloring the gradient and shadow, so bind first resets them to the
 * theme color and a hidden shadow.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.UserHasLivePermission;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookFavoritesViewHolder extends ItemViewHolder<PlaybookFavoritesItemData> {
    public final PlaybookActionCallback callback;
    public final DataChannel channel;
    public final View actionView;
    public final TextView actionText;
    public final AvatarView6 avatarView;
    public final ShadowRoundRectView shadowView;
    public final GradientRoundRectView gradientView;
    public final View selectedIndicator;
    /**
     * Read once in the constructor, so later channel changes do not reach a holder that already
     * exists.
     */
    public final boolean optionalEnabled;

    public PlaybookFavoritesViewHolder(View itemView, PlaybookActionCallback callback, DataChannel channel) {
        super(itemView);
        this.callback = callback;
        this.channel = channel;
        this.titleView = (TextView) itemView.findViewById(R.id.q68);
        this.actionView = itemView.findViewById(R.id.q69);
        this.actionText = (TextView) itemView.findViewById(R.id.q6_);
        this.avatarView = (AvatarView6) itemView.findViewById(R.id.q65);
        this.shadowView = (ShadowRoundRectView) itemView.findViewById(R.id.q64);
        this.gradientView = (GradientRoundRectView) itemView.findViewById(R.id.q67);
        this.selectedIndicator = itemView.findViewById(R.id.q66);
        // Enabled unless the channel explicitly provides a value
        Boolean bool;
        boolean enabled;
        if (channel != null && (bool = (Boolean) channel.get(OptionalFlagKey.class)) != null) {
            enabled = bool;
        } else {
            enabled = true;
        }
        this.optionalEnabled = enabled;
    }

    public final TextView titleView;

    @Override
    public final void bind(int position, Object data) {
        PlaybookFavoritesItemData item = (PlaybookFavoritesItemData) data;
        Playbook playbook = item.playbook;
        this.titleView.setText(playbook.content != null ? playbook.content.title : null);
        DataChannel channel = this.channel;
        // The presence of the permission value decides whether the button shows; its true or false
        // value then feeds the state check below.
        Boolean hasLivePermission = channel != null ? (Boolean) channel.get(UserHasLivePermission.class) : null;
        if (hasLivePermission != null) {
            LiveUtilsKt.setVisibleOrGone(this.actionText, true);
            LiveUtilsKt.setVisibleOrGone(this.actionView, true);
            Playbook currentPlaybook = item.playbook;
            boolean bool = hasLivePermission;
            // A playbook is active when its content status is 3 or 0; missing content or a missing
            // status counts as inactive.
            boolean isActive = currentPlaybook.content != null && currentPlaybook.content.contentStatus != null && (currentPlaybook.content.contentStatus == 3 || currentPlaybook.content.contentStatus == 0);
            // If the flag is off, the playbook is inactive, or permission is false, the button
            // shows wav with a select action. Otherwise the current playbook shows wav with a play
            // action, and any other playbook shows w_r with a confirm action, which the reset
            // action later turns back to wav.
            if (!this.optionalEnabled || !isActive || !bool) {
                this.actionText.setText(DisplayUtils3.getStringResource(R.string.wav));
                LiveUtilsKt.setThrottledClick(500L, this.actionView, new PlaybookSelectAction(this, currentPlaybook));
            } else if (this.callback.getCurrentId() == currentPlaybook.playbookId) {
                this.actionText.setText(DisplayUtils3.getStringResource(R.string.wav));
                LiveUtilsKt.setThrottledClick(500L, this.actionView, new PlaybookPlayAction(this, currentPlaybook));
            } else {
                this.actionText.setText(DisplayUtils3.getStringResource(R.string.w_r));
                LiveUtilsKt.setThrottledClick(500L, this.actionView, new PlaybookConfirmAction2(this, currentPlaybook));
            }
        } else {
            LiveUtilsKt.setVisibleOrGone(this.actionText, false);
            LiveUtilsKt.setVisibleOrGone(this.actionView, false);
        }
        String coverUrl = playbook.content != null ? playbook.content.coverUrl : null;
        ShadowRoundRectView shadow = this.shadowView;
        // The shadow is hidden on every bind and shown again only by the background loader, so a
        // reused holder starts without the previous cover's shadow.
        if (shadow != null) {
            ViewHider.hide(shadow);
        }
        Context context = this.itemView.getContext();
        if (context != null) {
            // If theme attribute eqz cannot be resolved, the gradient keeps the color it already
            // has.
            Integer color = ThemeAttrResolver2.resolveInt(R.attr.eqz, context);
            if (color != null) {
                int color2 = color.intValue();
                this.gradientView.setTargetColor(color2);
            }
        }
        ImageRequestBuilder4 imageRequest = ImageLoader2.newBuilder().setUrl(coverUrl);
        imageRequest.placeholderResId = R.drawable.f3f;
        // All four radii are 16 dp, each converted to pixels and truncated to a whole number
        // before being stored as a float.
        imageRequest.cornerRadii = new float[]{(float) ((int) DisplayUtils3.dpToPx(16.0f)), (float) ((int) DisplayUtils3.dpToPx(16.0f)), (float) ((int) DisplayUtils3.dpToPx(16.0f)), (float) ((int) DisplayUtils3.dpToPx(16.0f))};
        imageRequest.listener = new FavoritesImageCallback(this);
        imageRequest.customScaler(this.avatarView);
        ViewUtils5.bindClick(new PlaybookItemClickListener(this, playbook), this.itemView);
        // The indicator follows getSelectedId, not getCurrentId, so the highlighted card can
        // differ from the one given the play action above.
        if (this.callback.getSelectedId() == playbook.playbookId) {
            View indicator = this.selectedIndicator;
            if (indicator != null) {
                ViewVisibility4.setVisibility(0, indicator);
            }
        } else {
            View indicator = this.selectedIndicator;
            if (indicator != null) {
                ViewHider.hide(indicator);
            }
        }
        DisplayUtils3.dpToPxInt(4.0f);
        DisplayUtils3.dpToPxInt(4.0f);
        // The first item gets a wider start margin, the last one a wider end margin
        int margin1;
        float marginEndPx;
        // With 5 items, position 0 gets 16 dp start and 4 dp end, position 4 gets 4 dp start and
        // 16 dp end, and the rest get 4 dp on both sides. Without a binding adapter, the last item
        // also gets 4 dp on both sides.
        if (position == 0) {
            margin1 = (int) DisplayUtils3.dpToPx(16.0f);
            marginEndPx = DisplayUtils3.dpToPx(4.0f);
        } else {
            RecyclerAdapter adapter = getBindingAdapter();
            if (adapter != null && position == adapter.getItemCount() - 1) {
                margin1 = (int) DisplayUtils3.dpToPx(4.0f);
                marginEndPx = DisplayUtils3.dpToPx(16.0f);
            } else {
                margin1 = (int) DisplayUtils3.dpToPx(4.0f);
                marginEndPx = DisplayUtils3.dpToPx(4.0f);
            }
        }
        int margin2 = (int) marginEndPx;
        ViewGroup.LayoutParams lp = this.itemView.getLayoutParams();
        // Margins change only when the layout params support them.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lp;
            if (params != null) {
                params.setMarginStart(margin1);
                params.setMarginEnd(margin2);
                ViewUtils5.applyLayoutParams(this.itemView, params);
            }
        }
    }

}
