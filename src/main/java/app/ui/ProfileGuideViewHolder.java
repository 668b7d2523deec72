/*
 * Binds a profile guide card with a title, an optional description and an icon or remote image.
 * bindUser picks either the user's activity guide or a random entry from the user's profile
 * guides. It also writes the chosen guide's report key to a static field on AvatarPhotoHelper. The
 * constructor registers the holder with GuideCardCallbacks and the adapter's listener set, and
 * marks the guide visible in AvatarPhotoHelper. deliveryId, hasActivity and guideKey record what
 * bindUser last showed.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.profile.model.IconImageModel;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.model.UserProfileActivityGuide;
import com.ss.android.ugc.aweme.profile.model.UserProfileGuide;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashSet;
import java.util.List;

public final class ProfileGuideViewHolder extends RecyclerView.ViewHolder implements GuideCardCallback, AdapterListener {
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TuxIconView iconView;
    public final GuideButton actionButton;

    public final Context context;

    /**
     * Delivery id of the shown activity guide. It is 0 when the activity path finds no titled
     * guide, or when the guide has no id.
     */
    public long deliveryId;
    /**
     * Set true when an activity guide is shown, and false when the flag is on but no titled
     * activity guide exists. When the flag is off, it keeps its earlier value.
     */
    public boolean hasActivity;
    /**
     * Report key of the randomly picked profile guide. It is written only when the user has at
     * least one guide, and may be null.
     */
    public String guideKey;

    public ProfileGuideViewHolder(View view, HostActivity activity, GuideCardCallbacks guideCardCallbacks, ProfileAwemeAdapter adapter) {
        super(view);

        this.container = view.findViewById(R.id.iwr);
        this.titleView = view.findViewById(R.id.uff);
        this.descriptionView = view.findViewById(R.id.ufg);
        this.iconView = view.findViewById(R.id.gpc);
        this.actionButton = view.findViewById(R.id.zza);
        this.context = activity;

        AvatarPhotoHelper.INSTANCE.getClass();
        // Static shared flag, set as soon as any guide holder is constructed.
        AvatarPhotoHelper.guideVisible = true;

        // The adapter's listeners are treated as a HashSet, so adding the same holder twice keeps
        // one entry.
        guideCardCallbacks.addHolder(this);
        ((HashSet) adapter.listeners).add(this);
    }

    @Override
    public final void applyTopMargin(boolean useLargerMargin) {
        // Assumes the container's layout params are MarginLayoutParams; the cast throws otherwise.
        Object layoutParams = this.container.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;

        // The larger variant uses a 48dp top margin instead of 24dp. The bottom margin is 24dp
        // either way, and left and right are reset to 0.
        if (useLargerMargin) {
            int top = DensityUtils9.dpToPx(48.0);
            int bottom = DensityUtils9.dpToPx(24.0);
            marginParams.setMargins(0, top, 0, bottom);
        } else {
            int top = DensityUtils9.dpToPx(24.0);
            int bottom = DensityUtils9.dpToPx(24.0);
            marginParams.setMargins(0, top, 0, bottom);
        }
    }

    @Override
    public final void bindUser(User user) {
        // A null user leaves every view and field as it was.
        if (user == null) {
            return;
        }

        // When enabled, an activity guide with a title takes precedence over the random profile guide
        int flagValue = ((Number) FlagHolder13.value.getValue()).intValue();
        // With the flag off, hasActivity and deliveryId are left as they were and the random
        // profile guide is used directly.
        if (flagValue == 1) {
            UserProfileActivityGuide activityGuide = user.getUserProfileActivityGuide();

            // Missing guide or blank title: reset the activity state, hide the description and
            // show a tinted 48dp placeholder icon. There is no return, so the code falls through
            // to the random guide below.
            if (activityGuide == null || !StringParser.isNotEmpty(activityGuide.getTitle())) {
                this.hasActivity = false;
                this.deliveryId = 0L;

                ViewUtils5.setVisibility(descriptionView, View.GONE);

                ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                layoutParams.height = DimensionUtils2.toPixels(DpConverter2.toDp(48));
                layoutParams.width = DimensionUtils2.toPixels(DpConverter2.toDp(48));
                ViewUtils5.setLayoutParams(iconView, layoutParams);

                iconView.setIconRes(R.raw.icon_2pt_image_stack);

                TuxIconView view = iconView;
                Integer resolvedColor = ThemeAttrResolver2.resolveColor(R.attr.a0z, context);
                int tintColor = resolvedColor != null ? resolvedColor.intValue() : 0;
                view.setTintColor(tintColor);
            } else {
                this.hasActivity = true;

                Long id = activityGuide.getDeliveryId();
                this.deliveryId = (id != null) ? id.longValue() : 0L;

                titleView.setText(activityGuide.getTitle());

                String description = activityGuide.getDescription();
                if (StringParser.isNotEmpty(description)) {
                    ViewUtils5.setVisibility(descriptionView, View.VISIBLE);
                    descriptionView.setText(activityGuide.getDescription());
                } else {
                    ViewUtils5.setVisibility(descriptionView, View.GONE);
                }

                String imageUrl = null;
                // Dark mode reads the dark icon URL and light mode the normal one. A missing image
                // model leaves imageUrl null.
                if (ThemeUtils.isDarkMode(context)) {
                    IconImageModel darkModel = activityGuide.getImageUrl();
                    if (darkModel != null) {
                        imageUrl = darkModel.getIconUrlDark();
                    }
                } else {
                    IconImageModel lightModel = activityGuide.getImageUrl();
                    if (lightModel != null) {
                        imageUrl = lightModel.getIconUrl();
                    }
                }

                // A remote image enlarges the icon to 130dp wide by 96dp high. Without one, the
                // same tinted 48dp placeholder as the fallback branch is shown.
                if (imageUrl != null) {
                    ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                    layoutParams.height = DimensionUtils2.toPixels(DpConverter2.toDp(96));
                    layoutParams.width = DimensionUtils2.toPixels(DpConverter2.toDp(130));
                    ViewUtils5.setLayoutParams(iconView, layoutParams);

                    ImageRequest5 request = ImageRequestFactory4.fromUrl((String) imageUrl);
                    request.imageView = iconView;
                    ViewUtils5.loadImage(request);
                } else {
                    ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                    layoutParams.height = DimensionUtils2.toPixels(DpConverter2.toDp(48));
                    layoutParams.width = DimensionUtils2.toPixels(DpConverter2.toDp(48));
                    ViewUtils5.setLayoutParams(iconView, layoutParams);

                    iconView.setIconRes(R.raw.icon_2pt_image_stack);

                    TuxIconView view = iconView;
                    Integer colorId = ThemeAttrResolver2.resolveColor(R.attr.a0z, context);
                    int color = (colorId != null) ? colorId.intValue() : 0;
                    view.setTintColor(color);
                }

                // The show event carries the page name and the raw getDeliveryId value, which may
                // be null, as activity_id.
                EventParams3 params = new EventParams3();
                params.putSanitized("current_page", "profile_page");
                params.putObject(activityGuide.getDeliveryId(), "activity_id");

                EventTracker43.trackEventAll(
                    "dual_creator_post_activity_profile_info_show",
                    params.params
                );
                // Returning here keeps the random profile guide from overwriting the activity
                // title.
                return;
            }
        }

        List<UserProfileGuide> guides = user.getUserProfileGuide();

        if (guides != null) {
            Integer size = guides.size();
            if (size != null && size.intValue() > 0) {
                // The index is drawn from RandomSource.Default with the list size as the bound.
                int index = RandomSource.Default.nextInt(size.intValue());

                List<UserProfileGuide> guideList = user.getUserProfileGuide();
                UserProfileGuide guide;
                if (guideList != null) {
                    guide = (UserProfileGuide) ListProtector.get(guideList, index);
                } else {
                    guide = null;
                }

                // A null guide sets the title text to null, which a TextView shows as empty, and
                // also leaves guideKey null.
                String guideText = guide != null ? guide.getGuideContext() : null;
                titleView.setText(guideText);

                String key = (guide != null) ? guide.getGuideContextKeyToReport() : null;
                this.guideKey = key;

                AvatarPhotoHelper helper = AvatarPhotoHelper.INSTANCE;
                // The shared static key gets "" instead of null, so a guide without a key clears
                // any previous key.
                String reportKey = (key != null) ? key : "";
                helper.getClass();
                AvatarPhotoHelper.guideKeyToReport = reportKey;
            }
        }
    }
}
