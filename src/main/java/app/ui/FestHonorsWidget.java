/*
 * Shows a profile card section for fest honors: a container styled with server-supplied colors, a
 * title, and up to two honor icons. bindView looks up the child views once sectionView exists. All
 * three parse methods take festHonors from the response, and bindHonors applies it and makes the
 * section visible. getExtraParams reports the icon count for logging, and onSectionClick releases
 * the image controllers and hides the section.
 */
package app.ui;

import Y.ACListenerS80S0300000_6;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import webcast.api.room.FestHonors;
import webcast.api.room.GetRoomProfileCardResponse;

public final class FestHonorsWidget extends ClickableProfileSection {

    public final CardType8 cardType = CardType8.FEST_HONORS;
    public final boolean enabled;
    /**
     * Returned unchanged by getEntrances: TRUE paired with the empty item list, so this section
     * contributes no entrance items.
     */
    public final Pair<Boolean, List<CellItem>> defaultState;
    public ViewGroup honorsContainer;
    public ScalableTextView2 titleView;
    public AvatarView6 avatarLeft;
    public AvatarView6 avatarRight;

    public FestHonorsWidget(CardContext context) {
        super(context);
        this.enabled = context.enabled;
        defaultState = new Pair<>(Boolean.TRUE, EmptyItemList.INSTANCE);
    }

    @Override
    public final CardType8 getCardType() {
        return cardType;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.gyh;
    }

    @Override
    public final void bindView() {
        // Each lookup yields null while sectionView is null, and the binding code checks the
        // container and title for null before using them.
        honorsContainer = sectionView != null ? (ViewGroup) sectionView.findViewById(R.id.efv) : null;
        titleView = sectionView != null ? (ScalableTextView2) sectionView.findViewById(R.id.title) : null;
        avatarLeft = sectionView != null ? (AvatarView6) sectionView.findViewById(R.id.hka) : null;
        avatarRight = sectionView != null ? (AvatarView6) sectionView.findViewById(R.id.tt8) : null;
    }

    @Override
    public final Pair<Boolean, List<CellItem>> getEntrances() {
        return defaultState;
    }

    @Override
    public final Object parseData(GetRoomProfileCardResponse.ResponseData data) {
        return data.festHonors;
    }

    @Override
    public final Object parseSourceData(GetRoomProfileCardResponse.ResponseData data, ProfileCardSource source) {
        return data.festHonors;
    }

    @Override
    public final Object parseUpdatedData(GetRoomProfileCardResponse.ResponseData data, ProfileCardSource source) {
        return data.festHonors;
    }

    @Override
    public final boolean bindHonors(User user, Object o) {
        // Returns false, binding nothing, for missing honors data or when isEnigmaUser reports
        // true for the user.
        FestHonors honors = (FestHonors) o;
        if (honors == null || isEnigmaUser(user))
            return false;
        List<FestHonors.Honor> showHonors = honors.honors;
        // All three colors share one try block, so if one string fails Color.parseColor the rest
        // of the styling is skipped; for example, a bad backgroundColor also leaves the title
        // color unset.
        try {
            if (honorsContainer != null) {
                GradientDrawable r = new GradientDrawable();
                r.setShape(GradientDrawable.RECTANGLE);
                r.setCornerRadius((int) DisplayUtils3.dpToPx(8f));
                r.setColor(Color.parseColor(honors.backgroundColor));
                r.setStroke((int) DisplayUtils3.dpToPx(0.5f), Color.parseColor(honors.borderColor));
                honorsContainer.setBackground(r);
            }
            if (titleView != null) {
                titleView.setTextColor(Color.parseColor(honors.textColor));
            }
        } catch (Exception ignored) {
        }
        // With two or more honors the first two fill the left and right icons and the rest are
        // ignored. A single honor goes to the right icon only, and zero shows neither icon.
        if (showHonors.size() > 1) {
            ImageRequestBuilder leftRequest = ImageLoader2.newBuilder()
                    .setUrl(ListProtector.get(showHonors, 0).iconUrl);
            leftRequest.scaleType = ImageView.ScaleType.FIT_CENTER;
            leftRequest.into(avatarLeft);
            ImageRequestBuilder rightRequest = ImageLoader2.newBuilder()
                    .setUrl(ListProtector.get(showHonors, 1).iconUrl);
            rightRequest.scaleType = ImageView.ScaleType.FIT_CENTER;
            rightRequest.into(avatarRight);
            LiveUtilsKt.setVisible(avatarLeft);
            LiveUtilsKt.setVisible(avatarRight);
        } else if (showHonors.size() > 0) {
            ImageRequestBuilder request = ImageLoader2.newBuilder()
                    .setUrl(ListProtector.get(showHonors, 0).iconUrl);
            request.scaleType = ImageView.ScaleType.FIT_CENTER;
            request.into(avatarRight);
            LiveUtilsKt.setVisible(avatarRight);
        }
        // The click listener carries the honors, user and this section, and is registered under
        // the "fest_honors" label in the business section type.
        if (sectionView != null) {
            SectionClickHelper.attachClickListener(
                    sectionView, new ACListenerS80S0300000_6(honors, user, this, 10), true, session, SectionType2.BUSINESS, "fest_honors", null
            );
        }
        // The section is shown even when it has no icons, provided the data was present.
        LiveUtilsKt.setVisible(sectionView);
        return true;
    }

    @Override
    public final Map getExtraParams(Object o) {
        FestHonors data = (FestHonors) o;
        if (data != null) {
            String iconCount;
            // The count is capped at two to match the icons shown; five honors report "2".
            switch (data.honors.size()) {
                case 0:
                    iconCount = "0";
                    break;
                case 1:
                    iconCount = "1";
                    break;
                default:
                    iconCount = "2";
                    break;
            }
            return MapFactory.mapOf(new Pair<>("fest_honors_icon_count", iconCount));
        }
        // Null data yields no extra parameters.
        return null;
    }

    @Override
    public final void onSectionClick() {
        // Clearing both controllers releases the loaded icons before the section is hidden.
        if (avatarLeft != null)
            avatarLeft.setController(null);
        if (avatarRight != null)
            avatarRight.setController(null);
        LiveUtilsKt.setGone(sectionView);
    }
}
