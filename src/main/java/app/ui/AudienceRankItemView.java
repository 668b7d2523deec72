/*
 * Binds one top-audience slot, index 0 or 1, in the rank panel: avatar, rank text, gradient stroke
 * and border. The constructor resolves theme colours and text styling once. bind compares the new
 * item with currentItem to decide whether to reload the avatar, send a gift-guide report and
 * redraw the border, then stores the new item. The performance setting enables several of these
 * skips. showNumber is false for the anchor and selects the numbered placeholder drawables.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.livesetting.LiveMainFrameworkUpdatePerformanceOptSetting;
import com.bytedance.android.livesdk.livesetting.LiveMainFrameworkUpdateTextSizeSetting;
import com.bytedance.android.livesdk.livesetting.LiveMainFrameworkUpdateTypefaceSetting;
import com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveMainFrameworkExpandOnlineSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;
import java.util.List;

public final class AudienceRankItemView {
    public final DataChannel channel;
    public final ViewGroup container;
    public final ImageView avatarView;
    public final TitleTextView textView;
    public final BadgeView strokeView;
    /**
     * Zero-based slot index; the displayed rank is rank + 1, so only 1 and 2 reach the special
     * cases in bind.
     */
    public final int rank;
    public final int rank1Color;
    public final int rank1BorderColor;
    public final int rank2Color;
    public final int rank2BorderColor;
    public final int dividerColor;
    public final int gradientStartColor;
    public final int gradientEndColor;
    public final int placeholderColor;
    /**
     * True unless the channel identifies the anchor; a null channel counts as a viewer.
     */
    public final boolean showNumber;
    /**
     * Last item bound, or null before the first bind or after AudienceRankPanel.reset; bind treats
     * it as the previous state.
     */
    public AudienceRankItem currentItem;

    public AudienceRankItemView(DataChannel dataChannel, ViewGroupWrapper viewGroupWrapper, int i) {
        this.channel = dataChannel;
        this.container = viewGroupWrapper;
        this.rank = i;
        this.avatarView = (ImageView) viewGroupWrapper.findViewById(R.id.ktf);
        this.textView = (TitleTextView) viewGroupWrapper.findViewById(R.id.yhn);
        // Hides the sibling title view and shows the one this holder writes rank text into.
        ViewUtils2.setViewVisibility((TitleTextView) viewGroupWrapper.findViewById(R.id.yhm), 8);
        ViewUtils2.setViewVisibility(this.textView, 0);
        this.strokeView = (BadgeView) viewGroupWrapper.findViewById(R.id.b1s);
        this.showNumber = !(dataChannel != null ? ViewUtils.isAnchor(dataChannel) : false);
        int textColor = ThemeUtils2.resolveThemeColor(R.attr.esf, ContextUtils3.wrapWithLiveTheme(viewGroupWrapper.getContext()));
        this.rank1Color = ThemeUtils2.resolveThemeColorFromView(R.attr.ejp, this.strokeView);
        this.rank1BorderColor = ThemeUtils2.resolveThemeColor(R.attr.ejq, this.strokeView.getContext());
        this.rank2Color = ThemeUtils2.resolveThemeColor(R.attr.ejs, this.strokeView.getContext());
        this.rank2BorderColor = ThemeUtils2.resolveThemeColor(R.attr.ejt, this.strokeView.getContext());
        this.dividerColor = ThemeUtils2.resolveThemeColor(R.attr.eqg, this.strokeView.getContext());
        this.gradientStartColor = ThemeUtils2.resolveThemeColor(R.attr.ejr, this.strokeView.getContext());
        this.gradientEndColor = ThemeUtils2.resolveThemeColor(R.attr.eju, this.strokeView.getContext());
        this.placeholderColor = ThemeUtils2.resolveThemeColor(R.attr.eia, ContextUtils3.wrapWithLiveTheme(viewGroupWrapper.getContext()));
        LiveMainFrameworkUpdateTypefaceSetting liveMainFrameworkUpdateTypefaceSetting = LiveMainFrameworkUpdateTypefaceSetting.INSTANCE;
        Typeface createTypeface = liveMainFrameworkUpdateTypefaceSetting.enable() ? SpanUtils.createTypeface(700, 70) : null;
        this.textView.setTextColor(textColor);
        // Both branches apply createTypeface(700, 70); with the setting on, a null result leaves
        // the current typeface in place instead of being set.
        if (liveMainFrameworkUpdateTypefaceSetting.enable()) {
            if (createTypeface != null) {
                this.textView.setTypeface(createTypeface);
            }
        } else {
            this.textView.setTypeface(SpanUtils.createTypeface(700, 70));
        }
        // Negative letter spacing, in ems, tightens the rank text.
        this.textView.setLetterSpacing(-0.04f);
    }

    // Flag bit 4 selects the default stroke width, bit 8 marks the stroke as a border.
    public static void updateBorder(AudienceRankItemView audienceRankItemView, int i, int i2, float f, int i3) {
        // Example: flags 12 (4 | 8) give a 2 dp stroke drawn as a border; flags 8 alone keep the
        // width f passed in.
        if ((i3 & 4) != 0) {
            f = (float) ((int) ResourceUtils4.dpToPx(2.0f));
        }
        boolean isBorder = (i3 & 8) != 0;
        BadgeView badgeView = audienceRankItemView.strokeView;
        // The old visibility is captured before forcing VISIBLE so animateVisibility receives both
        // the previous and the new state.
        int visibility = badgeView.getVisibility();
        badgeView.setVisibility(0);
        VisibilityAnimator.animateVisibility(visibility, 0, badgeView);
        audienceRankItemView.strokeView.setStrokeWidth(f);
        audienceRankItemView.strokeView.setIsBorder(isBorder);
        audienceRankItemView.strokeView.setGradientColors(i, i2);
    }

    /**
     * z lets the text and gradient show for items with a positive audience count; z2 is only
     * handed to the click listener.
     */
    public final void bind(AudienceRankItem audienceRankItem, boolean z, boolean z2) {
        User user;
        AudienceRankItem audienceRankItem2 = this.currentItem;
        // Previous user id and rank default to 0 when nothing was bound yet, which makes the skip
        // test below fail.
        long id = (audienceRankItem2 != null && (user = audienceRankItem2.user) != null) ? user.getId() : 0L;
        long id2 = audienceRankItem.user.getId();
        long j2 = audienceRankItem2 != null ? audienceRankItem2.rank : 0L;
        long j3 = audienceRankItem.rank;
        // The text before this bind is kept to detect a text change when deciding whether to
        // report.
        CharSequence text = this.textView.getText();
        String oldText;
        if (text == null || (oldText = text.toString()) == null) {
            oldText = "";
        }
        LiveMainFrameworkUpdatePerformanceOptSetting liveMainFrameworkUpdatePerformanceOptSetting = LiveMainFrameworkUpdatePerformanceOptSetting.INSTANCE;
        // The same user's avatar is only reloaded when it needs an update.
        boolean z3 = liveMainFrameworkUpdatePerformanceOptSetting.enable() && id == id2 && id != 0 && j3 != 0
                && !EpiphronHelper.shouldUpdateAvatar(audienceRankItem2 != null ? audienceRankItem2.user : null, audienceRankItem.user);
        // Example: with the setting on, user 42 moving from rank 2 to rank 1 with no avatar change
        // keeps the loaded image; an id of 0 or a new rank of 0 always reloads.
        if (!z3) {
            View view = this.avatarView;
            // Both gradient stops use placeholderColor, giving a solid circle behind the avatar
            // while it loads.
            view.setBackground(new GradientCircleDrawable(new float[]{0.0f, 1.0f}, new int[]{this.placeholderColor, this.placeholderColor}));
            ImageModel avatarThumb = audienceRankItem.user.getAvatarThumb();
            List<String> urls;
            if (avatarThumb == null || (urls = ImageUrlExtractor.getUrls(avatarThumb)) == null || urls.size() <= 0) {
                ImageView imageView = this.avatarView;
                Resources resources = imageView.getContext().getResources();
                int i = R.drawable.ezd;
                // For viewers, slot 0 gets the esv drawable with a description and slot 1 gets
                // esw; the anchor, or any other slot, keeps ezd.
                if (this.showNumber) {
                    int i2 = this.rank + 1;
                    if (i2 == 1) {
                        this.avatarView.setContentDescription(ResourceUtils4.getStringResource(R.string.na2));
                        i = R.drawable.esv;
                    } else if (i2 == 2) {
                        this.avatarView.setContentDescription(ResourceUtils4.getStringResource(R.string.na3));
                        i = R.drawable.esw;
                    }
                }
                imageView.setImageDrawable(DrawableHelper.getDrawable(resources, i, null));
            } else {
                ImageView imageView2 = this.avatarView;
                // exit is called only when enter returned true, so the trace calls stay paired.
                boolean traced = MethodIDManager.enter(137734);
                ImageModel avatarThumb2 = audienceRankItem.user.getAvatarThumb();
                int width = imageView2.getWidth();
                int height = imageView2.getHeight();
                int i3 = R.drawable.ezd;
                if (this.showNumber) {
                    int i4 = this.rank + 1;
                    if (i4 == 1) {
                        i3 = R.drawable.esv;
                    } else if (i4 == 2) {
                        i3 = R.drawable.esw;
                    }
                }
                if (avatarThumb2 != null) {
                    // The request uses progressive loading, centre crop, the view's current size
                    // and the same placeholder choice as the no-URL path.
                    ImageRequest request = ImageLoader4.getInstance().createRequest(ImageUrlExtractor.getUrls(avatarThumb2));
                    request.progressiveEnabled = Boolean.TRUE;
                    request.scaleType = ImageView.ScaleType.CENTER_CROP;
                    request.width = width;
                    request.height = height;
                    request.placeholderResId = i3;
                    request.into(imageView2);
                }
                if (traced) {
                    MethodIDManager.exit();
                }
            }
        }
        int position = this.rank;
        // With the expand setting on, the whole slot is clickable; otherwise only the avatar is.
        View clickTarget = LiveMainFrameworkExpandOnlineSetting.INSTANCE.enable() ? this.container : this.avatarView;
        ViewUtils2.setOnClickListenerTo(new AudienceRankItemClickListener(this, position, z2), clickTarget);
        DataChannel dataChannel = this.channel;
        Room room;
        long ownerUserId;
        if (dataChannel != null && (room = (Room) dataChannel.get(RoomChannel.class)) != null) {
            ownerUserId = room.getOwnerUserId();
        } else {
            // With no channel or room, 0 is passed to the formatter as the owner id.
            ownerUserId = 0L;
        }
        String rankText = RankTextFormatter.getRankText(this.showNumber, ownerUserId, audienceRankItem);
        this.textView.setText(rankText);
        // Text starts at 9 sp and is measured against 20 dp; if it is wider it drops to 7 (unit 1
        // is dp), and with the text-size setting on, to 6 if it is still too wide. At density 2,
        // 20 dp is 40 px, so text measuring 46 px at 9 sp is shrunk.
        this.textView.setTextSize(9.0f);
        Paint paint = this.textView.getPaint();
        CharSequence text1 = this.textView.getText();
        String measured;
        if (text1 == null || (measured = text1.toString()) == null) {
            measured = "";
        }
        int textWidth = (int) paint.measureText(measured);
        int maxWidth = (int) ResourceUtils4.dpToPx(20.0f);
        if (textWidth > maxWidth) {
            this.textView.setTextSize(1, 7.0f);
            if (LiveMainFrameworkUpdateTextSizeSetting.INSTANCE.enable()) {
                Paint paint1 = this.textView.getPaint();
                CharSequence text2 = this.textView.getText();
                String measured2;
                if (text2 == null || (measured2 = text2.toString()) == null) {
                    measured2 = "";
                }
                if ((int) paint1.measureText(measured2) > maxWidth) {
                    this.textView.setTextSize(1, 6.0f);
                }
            }
        }
        boolean borderChanged = false;
        // Text and gradient show only when z is set and the count is positive. The gradient is
        // repainted unless the performance setting is on and a background already exists. Ranks
        // other than 1 and 2 keep whatever background the stroke had.
        if (z && audienceRankItem.audienceCount > 0) {
            ViewUtils2.setViewVisibility(this.textView, 0);
            if (!(this.strokeView.getBackground() != null && liveMainFrameworkUpdatePerformanceOptSetting.enable())) {
                long itemRank = audienceRankItem.rank;
                if (itemRank == 1) {
                    View view2 = this.strokeView;
                    // Each ring fades from transparent to the full colour between the two stops,
                    // so only the outer band is visible.
                    int[] iArr = {ColorUtils9.withAlpha(this.gradientStartColor, 0), this.gradientStartColor};
                    view2.setBackground(new GradientCircleDrawable(new float[]{0.47f, 0.58f}, iArr));
                } else if (itemRank == 2) {
                    View view3 = this.strokeView;
                    int[] iArr2 = new int[2];
                    iArr2[0] = ColorUtils9.withAlpha(this.gradientEndColor, 0);
                    iArr2[1] = this.gradientEndColor;
                    view3.setBackground(new GradientCircleDrawable(new float[]{0.45f, 0.56f}, iArr2));
                }
                this.textView.setBackground(null);
            }
        } else if (!liveMainFrameworkUpdatePerformanceOptSetting.enable() || this.strokeView.getBackground() != null || this.textView.getVisibility() != 8) {
            this.strokeView.setBackground(null);
            ViewUtils2.setViewVisibility(this.textView, 8);
        }
        String newText = "";
        CharSequence text3 = this.textView.getText();
        if (text3 != null) {
            String value = text3.toString();
            if (value != null) {
                newText = value;
            }
        }
        // A drop from a positive rank to 0 or below always reports. Otherwise a report goes out
        // only when the user or the text changed. A null channel sends nothing. Example: rank 1 to
        // rank 0 for the same user and text still reports.
        if (j2 > 0 && j3 <= 0) {
            DataChannel dataChannel1 = this.channel;
            if (dataChannel1 != null) {
                GiftGuideReporter2.reportGiftGuide(dataChannel1, audienceRankItem, this.rank);
            }
        } else if (id2 != id || !TextUtils.equals(oldText, newText)) {
            DataChannel dataChannel2 = this.channel;
            if (dataChannel2 != null) {
                GiftGuideReporter2.reportGiftGuide(dataChannel2, audienceRankItem, this.rank);
            }
        }
        long j4 = audienceRankItem.restrictionLevel;
        // Only restriction levels 1 and 2 send the show event, with the level in age_level and
        // fixed position fields.
        if (j4 == 1 || j4 == 2) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("to_user_id", String.valueOf(j3));
            linkedHashMap.put("show_user_position", "top_active_user_rank");
            linkedHashMap.put("rank_position", "top_right");
            linkedHashMap.put("age_level", String.valueOf(j4));
            LiveEvent event = EventFactory.create("livesdk_l1_audience_show");
            event.putAll(linkedHashMap);
            event.addCommonParams();
            event.send();
        }
        AudienceRankItem previousItem = this.currentItem;
        // Computed before currentItem is overwritten: the border must be redrawn if the stroke is
        // hidden, there was no previous item, or either count is not positive.
        if (this.strokeView.getVisibility() != 0 || previousItem == null || previousItem.audienceCount <= 0 || audienceRankItem.audienceCount <= 0) {
            borderChanged = true;
        }
        this.currentItem = audienceRankItem;
        // Without the performance setting the border is redrawn on every bind.
        if (!liveMainFrameworkUpdatePerformanceOptSetting.enable() || borderChanged) {
            if (ViewUtils.isAnchor(this.channel) && audienceRankItem.audienceCount <= 0) {
                // The anchor's empty slot gets a 1 dp divider-coloured border; flag 8 alone keeps
                // that width instead of the 2 dp default.
                updateBorder(this, this.dividerColor, this.dividerColor, (int) ResourceUtils4.dpToPx(1.0f), 8);
            } else {
                int displayRank = this.rank + 1;
                if (displayRank == 1) {
                    // Flags 12 apply the 2 dp default width and the border style with the slot's
                    // rank colours.
                    updateBorder(this, this.rank1Color, this.rank1BorderColor, 0.0f, 12);
                } else if (displayRank == 2) {
                    updateBorder(this, this.rank2Color, this.rank2BorderColor, 0.0f, 12);
                }
            }
        }
    }
}
