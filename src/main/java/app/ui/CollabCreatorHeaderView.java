package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.avatar.AvatarComponentView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.utils.UserVerify;
import com.ss.android.ugc.tiktok.lite.R;

public final class CollabCreatorHeaderView extends FrameLayout {
    public final HorizontalCenterLayout actionRow;
    public final AvatarComponentView avatarView;
    public final TuxTextView nameView;
    public TuxIconView verifyIconView;

    public CollabCreatorHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Integer resolve;
        // Both dimensions are WRAP_CONTENT (-2), so the header is only as wide as its avatar and
        // name need.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        ViewAttachTracker.track(this);
        setLayoutParams(layoutParams);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(0);
        // The inner horizontal row fills the header's width (-1) and wraps its height (-2), with
        // no margins.
        ViewUtils5.addChildWithParams(linearLayout, new FrameLayout.LayoutParams(-1, -2));
        HorizontalCenterLayout horizontalCenterLayout = new HorizontalCenterLayout(context, null, 6);
        horizontalCenterLayout.setOrientation(0);
        // The name row fills the space left after the avatar, with a 4dp start margin and a 36dp
        // end margin.
        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(-1, -1);
        marginLayoutParams.setMarginStart(DimensionUtils2.getPx(DpConverter2.dp2px(4)));
        marginLayoutParams.setMarginEnd(DimensionUtils2.getPx(DpConverter2.dp2px(36)));
        ViewAttachTracker.track(horizontalCenterLayout);
        horizontalCenterLayout.setLayoutParams(marginLayoutParams);
        this.actionRow = horizontalCenterLayout;
        AvatarComponentView avatarComponentView = new AvatarComponentView(context, null, 14);
        avatarComponentView.setId(FrameLayout.generateViewId());
        // The avatar slot is 20dp square with no start margin. The avatar image size is set
        // separately to 24dp.
        ViewUtils5.setLayoutParams(avatarComponentView, new LinearLayout.LayoutParams(DimensionUtils2.getPx(DpConverter2.dp2px(20)), DimensionUtils2.getPx(DpConverter2.dp2px(20))));
        avatarComponentView.setAvatarSize(DimensionUtils2.getPx(DpConverter2.dp2px(24)), null);
        this.avatarView = avatarComponentView;
        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        tuxTextView.setId(FrameLayout.generateViewId());
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        // 17 is Gravity.CENTER and 16 is Gravity.CENTER_VERTICAL, which keeps the one-line name
        // vertically centred next to the avatar.
        textLayoutParams.gravity = 17;
        ViewUtils5.setTextLayoutParams(tuxTextView, textLayoutParams);
        tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
        tuxTextView.setGravity(16);
        tuxTextView.setIncludeFontPadding(false);
        tuxTextView.setMaxLines(1);
        tuxTextView.setTuxFont(52);
        // The colour comes from the theme attribute R.attr.a0r. It falls back to 0, which is
        // transparent, when the context is null or the attribute is not found.
        tuxTextView.setTextColor((context == null || (resolve = ThemeAttrResolver2.resolve(R.attr.a0r, context)) == null) ? 0 : resolve.intValue());
        tuxTextView.setTuxTextSize(14.0f);
        this.nameView = tuxTextView;
        // The badge is added after the name, so it always follows the name inside the row.
        linearLayout.addView(this.avatarView);
        linearLayout.addView(this.actionRow);
        this.actionRow.addView(this.nameView);
        if (BooleanSettingHolderD.isEnabled()) {
            // Verified badge is created up front and hidden until bound
            TuxIconView tuxIconView = new TuxIconView(context, null, R.attr.xb);
            // The prebuilt badge is 10dp square with a 3dp start margin. It starts as GONE (8) so
            // it takes no room before a bind.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams2.gravity = 17;
            layoutParams2.setMarginStart(DimensionUtils2.getPx(DpConverter2.dp2px(3)));
            ViewUtils5.setIconLayoutParams(tuxIconView, layoutParams2);
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.resId = R.raw.icon_color_verified_badge;
            iconDrawableBuilder.width = DimensionUtils2.getPx(DpConverter2.dp2px(10));
            iconDrawableBuilder.height = DimensionUtils2.getPx(DpConverter2.dp2px(10));
            tuxIconView.setTuxIcon(iconDrawableBuilder);
            ViewUtils5.setVisibility(tuxIconView, 8);
            this.verifyIconView = tuxIconView;
            this.actionRow.addView(tuxIconView);
        }
        addView(linearLayout);
    }

    /**
     * aweme must not be null. An absent author, or a display name that resolves to null or empty,
     * ends the bind before any view changes, so a reused header keeps its earlier content.
     */
    public final void bindCreator(Aweme aweme, LifecycleOwner lifecycleOwner) {
        User author = aweme.getAuthor();
        String str;
        // A null nickname is replaced by "" so that DisplayNameResolver always gets a string. The
        // resolver's result is what gets shown.
        if (author == null || (str = author.getNickname()) == null) {
            str = "";
        }
        String resolve = DisplayNameResolver.resolve(author, str);
        if (author == null || resolve == null || resolve.length() == 0) {
            return;
        }
        this.avatarView.bindUser(lifecycleOwner, author, AwemeExtKt.getAuthorUid(aweme), null, false, true);
        this.nameView.setText(resolve);
        // The avatar style is written into the config and then pushed to the view through
        // applyConfig.
        this.avatarView.getConfig().setStyle(new ActiveVariantItem(new AvatarStyleConfig2(AvatarBackground.FRIENDS_WATERFALL, null, false, false, null, 254)));
        this.avatarView.applyConfig(this.avatarView.getConfig());
        // When the setting is enabled, only the existing badge's visibility changes: 0 when
        // verified, 8 otherwise. Without a badge view, nothing is shown.
        if (BooleanSettingHolderD.isEnabled()) {
            boolean isVerified = VerifyBadgeBinder.isVerified(new UserVerify(null, author.getCustomVerify(), author.getEnterpriseVerifyReason(), -1));
            TuxIconView tuxIconView = this.verifyIconView;
            if (tuxIconView != null) {
                ViewUtils5.setVisibility(tuxIconView, !isVerified ? 8 : 0);
                return;
            }
            return;
        }
        // When the setting is disabled, the old badge is removed before deciding again. This keeps
        // a reused header from showing two badges. The removal is recorded before removeView runs.
        TuxIconView tuxIconView2 = this.verifyIconView;
        if (tuxIconView2 != null) {
            HorizontalCenterLayout horizontalCenterLayout = this.actionRow;
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(horizontalCenterLayout, tuxIconView2);
            horizontalCenterLayout.removeView(tuxIconView2);
            this.verifyIconView = null;
        }
        // A verified author gets a new 10dp badge with a 3dp margin, added after the name.
        // Otherwise verifyIconView stays null.
        if (VerifyBadgeBinder.isVerified(new UserVerify(null, author.getCustomVerify(), author.getEnterpriseVerifyReason(), -1))) {
            TuxIconView tuxIconView3 = new TuxIconView(getContext(), null, R.attr.xb);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 17;
            layoutParams.setMarginStart(DimensionUtils2.getPx(DpConverter2.dp2px(3)));
            ViewUtils5.setIconLayoutParams(tuxIconView3, layoutParams);
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.resId = R.raw.icon_color_verified_badge;
            iconDrawableBuilder.width = DimensionUtils2.getPx(DpConverter2.dp2px(10));
            iconDrawableBuilder.height = DimensionUtils2.getPx(DpConverter2.dp2px(10));
            tuxIconView3.setTuxIcon(iconDrawableBuilder);
            this.verifyIconView = tuxIconView3;
            this.actionRow.addView(tuxIconView3);
        }
    }
}
