/*
 * Displays a league rank badge made of an icon, a title and a rounded background, inflated from
 * one of two layouts chosen by BadgeSize. bindLeagueInfo reads the leagueInfo section of a
 * GiftGalleryBadgeInfo and writes its icon, text colour, background colour and text into those
 * children, choosing light or dark-mode variants. Every colour goes through parseColorSafely, so a
 * missing or malformed string yields 0, which is fully transparent, instead of an exception. The
 * constructor caches the children that bindLeagueInfo writes to.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo;
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeSection;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkMicGiftGalleryDisplayText;
import com.ss.android.ugc.tiktok.lite.R;

public final class MatchRankBadgeView extends LinearLayout {
    /**
     * Found by id after inflation. findViewById returns null if the layout lacks this id, so
     * bindLeagueInfo checks for null before setting the background.
     */
    public final View backgroundView;
    public final LiveIconView liveIconView;
    public final ScalableTextView titleTextView;

    /**
     * This is the XML constructor, and it always uses the DEFAULT size layout.
     */
    public MatchRankBadgeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, BadgeSize.DEFAULT);
    }

    // Applies the league icon, text colour and rounded background, using the dark-mode variants when z is set.
    public final void bindLeagueInfo(GiftGalleryBadgeInfo giftGalleryBadgeInfo, boolean z) {
        String str;
        String str2;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("leagueInfo: ");
        // str3 stays null unless both leagueInfo and its displayText exist, in which case the
        // title is set to null.
        String str3 = null;
        GiftGalleryBadgeSection giftGalleryBadgeSection = giftGalleryBadgeInfo.leagueInfo;
        LinkMicGiftGalleryDisplayText linkMicGiftGalleryDisplayText;
        // The content is read only for the log line here; the same lookup is repeated at the end
        // to set the title.
        if (giftGalleryBadgeSection != null && (linkMicGiftGalleryDisplayText = giftGalleryBadgeSection.displayText) != null) {
            str = linkMicGiftGalleryDisplayText.content;
        } else {
            str = null;
        }
        newBuilder.append(str);
        LiveLogger.info("MatchRankBadgeView", StringBuilderUtils.build(newBuilder));
        if (z) {
            ImageModel imageModel;
            LinkMicGiftGalleryDisplayText linkMicGiftGalleryDisplayText2;
            ImageLoadBuilder newBuilder2 = ImageLoader.newBuilder();
            GiftGalleryBadgeSection giftGalleryBadgeSection2 = giftGalleryBadgeInfo.leagueInfo;
            if (giftGalleryBadgeSection2 != null) {
                imageModel = giftGalleryBadgeSection2.darkModeIcon;
            } else {
                imageModel = null;
            }
            // A null leagueInfo passes a null model to the image loader.
            newBuilder2.withModel(imageModel).into(this.liveIconView);
            ScalableTextView scalableTextView = this.titleTextView;
            GiftGalleryBadgeSection giftGalleryBadgeSection3 = giftGalleryBadgeInfo.leagueInfo;
            if (giftGalleryBadgeSection3 != null && (linkMicGiftGalleryDisplayText2 = giftGalleryBadgeSection3.displayText) != null) {
                str2 = linkMicGiftGalleryDisplayText2.darkModeColor;
            } else {
                str2 = null;
            }
            // The colour comes from displayText.darkModeColor; if it is missing it becomes 0.
            scalableTextView.setTextColor(parseColorSafely(str2));
            GradientDrawable gradientDrawable = new GradientDrawable();
            // The 4dp radius is converted to pixels, and the int cast drops any fraction before it
            // is passed as a float.
            gradientDrawable.setCornerRadius((int) DisplayUtils.dpToPx(4.0f));
            // A new drawable is created on each call, so repeated binds never share one background
            // object.
            gradientDrawable.setColor(parseColorSafely(giftGalleryBadgeInfo.darkModeBackgroundColor));
            View view = this.backgroundView;
            if (view != null) {
                view.setBackground(gradientDrawable);
            }
        } else {
            ImageModel imageModel2;
            LinkMicGiftGalleryDisplayText linkMicGiftGalleryDisplayText3;
            String str4;
            ImageLoadBuilder newBuilder3 = ImageLoader.newBuilder();
            GiftGalleryBadgeSection giftGalleryBadgeSection4 = giftGalleryBadgeInfo.leagueInfo;
            if (giftGalleryBadgeSection4 != null) {
                imageModel2 = giftGalleryBadgeSection4.icon;
            } else {
                imageModel2 = null;
            }
            newBuilder3.withModel(imageModel2).into(this.liveIconView);
            ScalableTextView scalableTextView2 = this.titleTextView;
            GiftGalleryBadgeSection giftGalleryBadgeSection5 = giftGalleryBadgeInfo.leagueInfo;
            if (giftGalleryBadgeSection5 != null && (linkMicGiftGalleryDisplayText3 = giftGalleryBadgeSection5.displayText) != null) {
                str4 = linkMicGiftGalleryDisplayText3.color;
            } else {
                str4 = null;
            }
            scalableTextView2.setTextColor(parseColorSafely(str4));
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setCornerRadius((int) DisplayUtils.dpToPx(4.0f));
            gradientDrawable2.setColor(parseColorSafely(giftGalleryBadgeInfo.backgroundColor));
            View view2 = this.backgroundView;
            if (view2 != null) {
                view2.setBackground(gradientDrawable2);
            }
        }
        // The title text is set after the mode branch and is the same for both modes.
        ScalableTextView scalableTextView3 = this.titleTextView;
        GiftGalleryBadgeSection giftGalleryBadgeSection6 = giftGalleryBadgeInfo.leagueInfo;
        if (giftGalleryBadgeSection6 != null) {
            LinkMicGiftGalleryDisplayText linkMicGiftGalleryDisplayText4 = giftGalleryBadgeSection6.displayText;
            if (linkMicGiftGalleryDisplayText4 != null) {
                str3 = linkMicGiftGalleryDisplayText4.content;
            }
        }
        scalableTextView3.setText(str3);
    }

    // Returns 0 for missing or malformed colour strings.
    public static int parseColorSafely(String str) {
        // Null and empty strings return 0 without calling parseColor. For example, "#80FFFFFF"
        // parses to half-transparent white, while an unknown string makes parseColor throw, which
        // is logged and turned into 0.
        if (str == null || str.length() == 0) {
            return 0;
        }
        try {
            return Color.parseColor(str);
        } catch (Exception e) {
            LiveLogger.error("MatchRankBadgeView", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("parseColorSafely error").append(e)));
            return 0;
        }
    }

    /**
     * This is the main constructor. It inflates the layout for badgeSize into this view, lays the
     * children out in a row, then caches the three children.
     */
    public MatchRankBadgeView(Context context, AttributeSet attributeSet, BadgeSize badgeSize) {
        super(context, attributeSet);
        LayoutInflater layoutInflater = ViewUtils.getLayoutInflater(context);
        int i;
        // Only DEFAULT and SMALL have layouts, and any other constant throws
        // NoWhenBranchException. A null badgeSize fails on the switch with a NullPointerException.
        switch (badgeSize) {
            case DEFAULT:
                i = R.layout.h6b;
                break;
            case SMALL:
                i = R.layout.h6c;
                break;
            default:
                throw new NoWhenBranchException();
        }
        ViewUtils.inflateInto(i, layoutInflater, this);
        // 0 is LinearLayout.HORIZONTAL.
        setOrientation(0);
        this.liveIconView = (LiveIconView) findViewById(R.id.l6e);
        this.titleTextView = (ScalableTextView) findViewById(R.id.z1m);
        this.backgroundView = findViewById(R.id.bgd);
    }
}
