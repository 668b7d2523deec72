/*
 * Binds one member row of the member list: the display name, a 48 dp avatar, the badges, the
 * subscription start date, and a user click on the whole row. The constructor looks up the views
 * once. bind fills them from a MemberItem and uses the SubSpaceMemberVM admin flag in two ways: to
 * limit the name width, and to choose the string resource for the date label.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.spacemember.vm.SubSpaceMemberVM;
import com.ss.android.ugc.tiktok.lite.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import webcast.api.sub.SpaceMemberInfo;

public final class MemberHolder extends SpaceViewHolder {
    public final View view;
    public final SubSpaceMemberVM vm;
    //昵称展示
    public final TextView nameText;
    //头像视图
    public final AvatarImageView4 avatarView;
    public final InvalidatableView badgeView;
    public final TextView timeText;

    public MemberHolder(View view, SubSpaceMemberVM vm) {
        //初始化父类视图
        super(view);
        this.view = view;
        this.vm = vm;
        this.nameText = (TextView) view.findViewById(R.id.nl3);
        this.avatarView = (AvatarImageView4) view.findViewById(R.id.b9_);
        this.badgeView = (InvalidatableView) view.findViewById(R.id.bgu);
        this.timeText = (TextView) view.findViewById(R.id.vw7);
    }


    @Override
    public final void bind(SpaceItem item, DataSource2 dataSource2) {

        // Items that are not a MemberItem are ignored, which leaves the reused row as it was.
        if (!(item instanceof MemberItem)) return;
        MemberItem member = (MemberItem) item;

        TextEllipsizer2.limitWidth(0, this.nameText, this.vm.isAdmin);

        String lookup = UserNameFormatter.format(member.member.userInfo);
        // A null formatted name leaves the previous text in place rather than clearing it.
        if (lookup != null) {
            this.nameText.setText(lookup);
        }
        AvatarImageView4 p4 = this.avatarView;
        User userInfo = member.member.userInfo;
        AvatarLoader.loadAvatar(DimenUtils3.toPx(DpConverter.dp(48)), userInfo, p4);

        InvalidatableView liner = this.badgeView;
        SpaceMemberInfo inner = member.member;
        SpaceViewHolder.bindBadges(liner, inner.badgeList, inner.userInfo);

        //在订阅开始时间为零的状况下直接隐藏掉显示的过程
        if (member.member.subStartTimeSec == 0L) {
            ViewUtils2.applyVisibility(8, this.timeText);
        } else {
            ViewUtils2.applyVisibility(0, this.timeText);
            // If anything in this block throws, the error is dropped and the time view stays
            // visible with whatever text it already had.
            try {
                // The start time is in seconds; Date expects milliseconds.
                Date atend = new Date(member.member.subStartTimeSec * 1000L);
                // The date is formatted as day/month/year in the device's default locale and
                // SimpleDateFormat's default time zone. It is then placed into the admin or
                // non-admin string resource as that resource's only format argument.
                String formationDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(atend);
                Object[] obj = new Object[]{formationDate};

                this.timeText.setText(ViewUtils2.formatString(ResourceUtils.getStringResource(this.vm.isAdmin ? R.string.xow : R.string.pr1), Arrays.copyOf(obj, 1)));
            } catch (Exception ignored) {
            }
        }
        this.nameText.requestLayout();
        // Member rows pass no post and no tracking parameters.
        bindUserClick(this.view, member.member.userInfo, null, null);

    }
}
