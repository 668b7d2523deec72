/*
 * Fills a space member row from the PGCSpaceMemberInfo inside a MemberInfoItem: name, a 48dp
 * avatar, badges and a localized join date. It also makes the whole row a profile tap through
 * bindUserClick, with no post and no tracker. bind returns for any other item type and ignores its
 * second argument.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;
import com.ss.android.ugc.tiktok.lite.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import webcast.api.pgc_sub.PGCSpaceMemberInfo;

public final class MemberInfoHolder extends SpaceCommentLegacyHolder {
    public final View rootView;
    public final TextView nameText;
    public final AvatarView6 avatarView;
    public final LiveBadgeView badgeView;
    public final TextView joinDateText;

    public MemberInfoHolder(View view) {
        super(view);
        this.rootView = view;
        this.nameText = view.findViewById(R.id.nl3);
        this.avatarView = view.findViewById(R.id.b9_);
        this.badgeView = view.findViewById(R.id.bgu);
        this.joinDateText = view.findViewById(R.id.vw7);
    }

    @Override
    public final void bind(
            SpaceFeedItem item,
            ExtraParamMarker extra
    ) {
        if (!(item instanceof MemberInfoItem)) {
            return;
        }

        MemberInfoItem member = (MemberInfoItem) item;
        if (member == null) {
            return;
        }

        // Bind name
        String name = UserNameFormatter.getDisplayName(member.memberInfo.userInfo);
        // A null display name leaves nameText with whatever it showed before.
        if (name != null) {
            nameText.setText(name);
        }

        // Bind avatar
        AvatarView6 avatar = avatarView;
        User userInfo = member.memberInfo.userInfo;
        int avatarSize = DimensionUtils2.normalizeSize(DpConverter2.dpToPx(48));
        AvatarImageBinder.loadAvatar(avatarSize, userInfo, avatar);

        // Bind badges
        LiveBadgeView badge = badgeView;
        PGCSpaceMemberInfo memberInfo = member.memberInfo;
        bindBadges(badge, memberInfo.badgeList, memberInfo.userInfo);

        // Date joined
        if (member.memberInfo.subStartTimeSec == 0) {
            // A subStartTimeSec of zero counts as no start time, so the join date is set to GONE.
            ViewUtils5.setViewVisibility(8, joinDateText);
        } else {
            ViewUtils5.setViewVisibility(0, joinDateText);
            // Any exception while building the date string is swallowed. The view stays visible
            // with its previous text.
            try {
                // Start time is in seconds, Date expects milliseconds
                Date date = new Date(member.memberInfo.subStartTimeSec * 1000);
                // The date puts the day first and uses the device's default locale. The seconds
                // value was already scaled by 1000, so 86400 becomes 86400000 ms.
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                String dateString = format.format(date);
                String joinedText = DisplayUtils3.getStringResource(R.string.pr1);
                // The localized template from the string resource is filled with the date string
                // as its only argument.
                String formattedText = ViewUtils5.formatString(joinedText, new Object[]{dateString});
                joinDateText.setText(formattedText);
            } catch (Exception e) {
                // Ignore format errors
            }
        }

        // Force layout
        nameText.requestLayout();

        // Setup click handlers
        bindUserClick(rootView, member.memberInfo.userInfo, null, null);
    }
}
