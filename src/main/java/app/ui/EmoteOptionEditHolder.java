/*
 * Binds one emote option row in the poll edit list. The row shows a check switch tied to the edit
 * state's selected emote ids, the owner's nickname and avatar, and the emote image. It also shows
 * a plural label of whole days left and the owner's badges. View references are looked up once in
 * the constructor and reused on every bind. Binding does nothing unless the item is an emote
 * option and the extra parameter is the poll edit state.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.UserEmote;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.poll.edit.vm.EmotePollEditVM;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class EmoteOptionEditHolder extends PollViewHolder {
    public final View view;

    public final EmotePollEditVM vm;

    public final RoundCornerView emoteImage;

    public final AvatarView6 avatarView;

    public final TextView nameText;

    public final TextView expireText;

    public final LiveBadgeView badgeView;

    public final CheckSwitchView checkView;

    /**
     * Every findViewById result is cast without a check, so the row layout must provide views of
     * these types under these ids; an id that is not found leaves its field null.
     */
    public EmoteOptionEditHolder(View view, EmotePollEditVM emotePollEditVM) {
        super(view);
        this.view = view;
        this.vm = emotePollEditVM;
        this.emoteImage = (RoundCornerView) view.findViewById(R.id.gmp);
        this.avatarView = (AvatarView6) view.findViewById(R.id.b9_);
        this.nameText = (TextView) view.findViewById(R.id.z6z);
        this.expireText = (TextView) view.findViewById(R.id.ys9);
        this.badgeView = (LiveBadgeView) view.findViewById(R.id.bgu);
        this.checkView = (CheckSwitchView) view.findViewById(R.id.gmh);
    }

    @Override // app.ui.PollViewHolder
    public final void bindItem(PollItem pollItem, ExtraParamMarker extraParamMarker) {
        if (pollItem instanceof EmoteOptionItem) {
            EmoteOptionItem emoteOptionItem = (EmoteOptionItem) pollItem;
            if (emoteOptionItem != null) {
                if (extraParamMarker instanceof EmotePollState) {
                    EmotePollState emotePollState = (EmotePollState) extraParamMarker;
                    if (extraParamMarker != null) {
                        // The listener is replaced on every bind, so a recycled row acts on the
                        // item and state it currently shows, not the ones it showed before.
                        ViewUtils5.setCheckListener(this.checkView, new EmotePollEmoteCheckListener(emotePollState, emoteOptionItem, this));
                        // Checked exactly when the emote's id is among the state's selected emote
                        // ids.
                        this.checkView.setChecked(AppThreadUtils.box(emotePollState.selectedEmoteIds.contains(emoteOptionItem.emote.emoteId)));
                        TextView textView = this.nameText;
                        User userInfo = emoteOptionItem.emote.userInfo;
                        // Falls back to an empty name when the user or the nickname is null, which
                        // also clears text left over from a recycled row.
                        String str = "";
                        if (userInfo != null) {
                            String nickName = userInfo.getNickName();
                            if (nickName != null) {
                                str = nickName;
                            }
                        }
                        textView.setText(str);
                        // Remaining whole days until the emote expires, never below zero
                        int floor = (int) Math.floor((double) (emoteOptionItem.emote.validExpireTime - new Date().getTime() / 1000) / TimeUnit.DAYS.toSeconds(1L));
                        if (floor < 0) {
                            floor = 0;
                        }
                        // The same day count both chooses the plural form and fills the format
                        // argument, so 1 and 2 days can read differently.
                        this.expireText.setText(DisplayUtils3.getQuantityStringFormatted(R.plurals.u1, floor, Integer.valueOf(floor)));
                        PollViewHolder.loadEmoteImage(emoteOptionItem.emote, this.emoteImage);
                        // The avatar is sized at 20 dp converted to pixels.
                        AvatarImageBinderCopy.loadAvatar(DimensionUtils2.toPx(DpConverter2.toDp(20)), emoteOptionItem.emote.userInfo, this.avatarView);
                        LiveBadgeView liveBadgeView = this.badgeView;
                        UserEmote userEmote = emoteOptionItem.emote;
                        List<BadgeStruct> list = userEmote.badgeList;
                        User user = userEmote.userInfo;
                        // With no badges the badge view is hidden (8 is View.GONE) and the bind
                        // ends here.
                        if (list == null || list.isEmpty()) {
                            ViewUtils5.setVisibility(liveBadgeView, 8);
                            return;
                        }
                        // 0 is View.VISIBLE. If the emote has badges but no owner, the view is
                        // shown but its badges are not reloaded.
                        ViewUtils5.setVisibility(liveBadgeView, 0);
                        if (user != null) {
                            // Animation is switched off and the view refreshed before the new
                            // badges load. The callback passed to loadBadges invalidates the view
                            // so that it redraws.
                            liveBadgeView.showAnimation = Boolean.FALSE.booleanValue();
                            liveBadgeView.refresh();
                            liveBadgeView.loadBadges(false, list, user, 10, new InvalidateViewAction(liveBadgeView), null, false);
                        }
                    }
                }
            }
        }
    }
}
