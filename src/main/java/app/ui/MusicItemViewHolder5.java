/*
 * Binds one MusicModel into a RecyclerView row: title, a duration subtitle, singer, a single cover
 * or a grid of covers, tag labels and the row's action buttons. The constructor looks up each
 * child view once, styles the cover and corner button, attaches listeners and sets 44dp touch
 * targets. bindMusic runs on every bind with the model and two flags. isCutMusic switches the row
 * between its selected and normal look. isProfit dims and disables controls. Within a bind,
 * bindMusic writes subtitleText, tagTitle and titleTruncated in an early step and reads them in a
 * later width-fitting step, so the order of its steps matters.
 */
package app.ui;

import Y.ACListenerS133S0200000_34;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicTag;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MusicItemViewHolder5 extends RecyclerView.ViewHolder {
    /**
     * Set to true by bindMusic when the singer width in the selected layout has to be raised to
     * the 48dp floor. Nothing in this class sets it back to false, so it stays true on later binds
     * of the same holder and keeps the similar tag's wider end margin.
     */
    public boolean titleTruncated;
    /**
     * Title of the model's first MusicTag when hasMusicTagTitle is true, otherwise null. It is
     * written during the tag step of bindMusic and measured later in the width-fitting step.
     */
    public String tagTitle;
    /**
     * The only constructor sets this to false. It gates the " · N users" suffix that bindMusic can
     * append to subtitleText.
     */
    public final boolean showUserCount;
    /**
     * When false, hasMusicTagTitle always returns false, so the tag title label is never shown and
     * adds no width to the layout sums.
     */
    public final boolean showPromotion;
    /**
     * Section configuration read for showSimilarTag (similar tag visibility) and isCuttable
     * (whether the use button appears on a selected row).
     */
    public final MusicSectionConfig adapter;
    /**
     * Queried in bindMusic through isCollectEnabled and isLocked, which decide how the use button
     * is enabled or hidden.
     */
    public final MusicActionListener4 actionListener;
    /**
     * Built in bindMusic as an optional " · " separator, then the formatted duration, then an
     * optional user-count part. It is measured with the subtitle's Paint before it is written to
     * subtitleView.
     */
    public String subtitleText;
    /**
     * Each view field below holds a findViewById result, so a layout without that id leaves it
     * null. Every use in bindMusic checks for null first.
     */
    public final TuxTextView titleView;
    public final TextView singerView;
    public final MusicCoverView coverView;
    public final TextView subtitleView;
    public final TextView similarTagView;
    public final View newMusicView;
    public final TextView extraTagView;
    public final TextView tagTitleView;
    public final TuxIconView iconView;
    public final TuxButton cornerView;
    public final PlayingAnimationView animationView;
    public final View actionView;
    public final View playButton;
    public final View moreActionView;
    public final ImageView collectButton;
    public final View useButton;

    /**
     * Integer division drops the milliseconds, then the total seconds are split into hours,
     * minutes and seconds. For example, 3,725,000 ms gives 3725 s, then sec 5, totalMin 62, hour
     * 1, min 2, and the result is "01:02:05". 65,500 ms gives 65 s and "01:05". The hour field
     * appears only when the duration reaches one hour, and formatting uses the default locale.
     */
    public static final String formatDuration(int ms) {
        int totalSec = ms / 1000;
        int sec = totalSec % 60;
        int totalMin = totalSec / 60;
        int hour = totalMin / 60;
        int min = totalMin % 60;
        if (hour == 0) {
            return ViewUtils5.formatWithLocale(Locale.getDefault(), "%02d:%02d",
                    new Object[]{Integer.valueOf(min), Integer.valueOf(sec)});
        }
        return ViewUtils5.formatWithLocale(Locale.getDefault(), "%02d:%02d:%02d",
                new Object[]{Integer.valueOf(hour), Integer.valueOf(min), Integer.valueOf(sec)});
    }

    /**
     * Fallback used whenever a cover has no usable path or URL, or loading it throws. It sets the
     * placeholder drawable and uses the cover's own defaultCover as the image background.
     */
    public static final void showDefaultCover(AvDmtView cover) {
        cover.setPlaceholder(cover.getContext().getDrawable(R.drawable.c1b));
        cover.getImageView().setBackground(cover.defaultCover);
    }

    /**
     * Returns true only when showPromotion is on, the tag list is non-null and non-empty, and the
     * first tag's title is non-empty. bindMusic calls this twice: once to suppress the user-count
     * suffix, and once to choose between the tag title label and the promotion label.
     */
    public final boolean hasMusicTagTitle(MusicModel m) {
        if (this.showPromotion) {
            List<MusicTag> tags = m.getMusicTags();
            if (!(tags == null || tags.isEmpty())) {
                List<MusicTag> tags2 = m.getMusicTags();
                MusicTag tag = tags2 != null ? ListUtils17.firstTag(tags2) : null;
                String tagTitle = tag != null ? tag.getTagTitle() : null;
                return StringParser.isNotEmpty(tagTitle);
            }
        }
        return false;
    }

    /**
     * A null model clears the title, shows the default cover and skips the whole subtitle, singer
     * and tag block. Button states are still applied. Visibility of the tag labels is decided
     * before the width-fitting step, because that step reads getVisibility() to decide which
     * labels take up space.
     */
    public final void bindMusic(MusicModel m, boolean isCutMusic, boolean isProfit) {
        View newMusic = this.newMusicView;
        if (newMusic != null) {
            int colorStatus;
            if (isCutMusic) {
                colorStatus = R.attr.dp;
            } else {
                colorStatus = R.attr.tu;
            }
            // Picks a theme color attribute by selection state. An attribute that does not resolve
            // gives 0, which is a transparent background.
            Integer num = ThemeAttrResolver2.resolveColor(colorStatus, newMusic.getContext());
            newMusic.setBackgroundColor(num != null ? num.intValue() : 0);
        }
        // View visibility codes: 0 is VISIBLE, 4 is INVISIBLE (the view keeps its space) and 8 is
        // GONE. The playing animation is shown and started only on a selected row and is removed
        // from layout otherwise.
        if (isCutMusic) {
            PlayingAnimationView animation = this.animationView;
            if (animation != null) {
                ViewUtils5.setLottieVisibility(0, animation);
            }
            PlayingAnimationView animation2 = this.animationView;
            if (animation2 != null) {
                animation2.playAnimation();
            }
        } else {
            PlayingAnimationView animation3 = this.animationView;
            if (animation3 != null) {
                ViewUtils5.setLottieVisibility(8, animation3);
            }
        }
        // Title text comes from one of three sources. An extended music list uses combined names
        // from MusicTitleFormatter. A null model or an empty name gives "". Anything else uses the
        // model name.
        boolean hasExtendList = m != null && m.hasExtendMusicList();
        float defaultMarginEnd = 16.0F;
        String name;
        if (hasExtendList) {
            TuxTextView title = this.titleView;
            if (title != null) {
                title.setText(MusicTitleFormatter.buildMusicNames(title.getContext(), m));
            }
        } else if (m == null || (name = m.getName()) == null || name.length() == 0) {
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setText("");
            }
        } else {
            TextView textView2 = this.titleView;
            if (textView2 != null) {
                textView2.setText(m != null ? m.getName() : null);
            }
        }
        // On a selected row the title reserves room at its end for the row's action buttons: 88 -
        // 16 = 72dp, or 116dp when the smart extend list is non-empty. On a normal row it keeps a
        // 16dp end margin. The text color is the same theme attribute in both cases.
        if (isCutMusic) {
            List<MusicModel> smartList = m != null ? m.getSmartExtendMusicList() : null;
            float extendWidth = smartList != null && !smartList.isEmpty() ? 44.0F : 0.0F;
            float maxMarginEnd = extendWidth + 88.0F - 16.0F;
            TuxTextView title = this.titleView;
            if (title != null) {
                Integer num2 = ThemeAttrResolver2.resolveColor(R.attr.e5, title.getContext());
                title.setTextColor(num2 != null ? num2.intValue() : 0);
                ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
                param.setMarginEnd((int) ViewVisibility4.dpToPx(maxMarginEnd, title.getContext()));
                ViewUtils5.updateLayoutParams(title, param);
            }
        } else {
            TuxTextView title = this.titleView;
            if (title != null) {
                Integer num3 = ThemeAttrResolver2.resolveColor(R.attr.e5, title.getContext());
                title.setTextColor(num3 != null ? num3.intValue() : 0);
                ViewGroup.MarginLayoutParams param2 = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
                param2.setMarginEnd((int) ViewVisibility4.dpToPx(16.0F, title.getContext()));
                ViewUtils5.updateLayoutParams(title, param2);
            }
        }
        // With an extended list, each merged entry becomes one image request for the grid. A null
        // entry or a null URL becomes "". FeatureFlags68 chooses the small picture over the
        // premium one. The grid is then shown and the single round image is hidden.
        if (m != null && m.hasExtendMusicList()) {
            List<MusicModel> mergedMusicList2 = m.getMergedMusicList();
            if (mergedMusicList2 != null) {
                ArrayList destination = new ArrayList<>(CollectionUtils2.listOfSize(mergedMusicList2, 10));
                for (MusicModel it : mergedMusicList2) {
                    String str;
                    if (FeatureFlags68.isEnabled()) {
                        if (it == null) {
                            str = "";
                        } else {
                            str = it.getPicSmall();
                        }
                    } else if (it == null) {
                        str = "";
                    } else {
                        str = it.getPicPremium();
                    }
                    String str2 = str == null ? "" : str;
                    LightenImageRequestBuilder requestBuilder = ImageRequestFactory4.create(str2);
                    requestBuilder.setDebugTag("MultiCoversFrameLayout");
                    requestBuilder.placeholderRes = R.drawable.c1b;
                    // When ToolsFlag is on, every grid request shares the custom cache strategy
                    // and the same fixed cache key.
                    if (ToolsFlag.isEnabled()) {
                        requestBuilder.cacheStrategy = PhotoSizeMode.CUSTOM;
                        requestBuilder.cacheKey = "tools_default";
                    }
                    destination.add(requestBuilder);
                }
                List requests = ListUtils17.toImmutableList(destination);
                if (requests != null) {
                    MusicCoverView cover = this.coverView;
                    if (cover != null) {
                        ImageGridLayout imageGridLayout = cover.gridLayout;
                        if (imageGridLayout != null) {
                            ViewVisibilityUtils.show(imageGridLayout);
                        }
                        ImageGridLayout imageGridLayout2 = cover.gridLayout;
                        if (imageGridLayout2 != null) {
                            imageGridLayout2.setImages(requests);
                        }
                        AvRoundAvatarViewProxy imageView = cover.getImageView();
                        if (imageView != null) {
                            ViewVisibilityUtils.hide(imageView);
                        }
                    }
                }
            }
        } else {
            // Single-cover path: the round image is shown and the grid hidden, the reverse of the
            // extended-list branch above.
            MusicCoverView cover = this.coverView;
            if (cover != null) {
                AvRoundAvatarViewProxy imageView = cover.getImageView();
                if (imageView != null) {
                    ViewVisibilityUtils.show(imageView);
                }
                ImageGridLayout imageGridLayout3 = cover.gridLayout;
                if (imageGridLayout3 != null) {
                    ViewVisibilityUtils.hide(imageGridLayout3);
                }
            }
            AvDmtView coverImage = this.coverView;
            if (coverImage != null) {
                // Music type 3 loads from a local path and type 0 from a parsed local thumbnail
                // URI. Any other type, or a null model, uses a remote URL chosen by
                // FeatureFlags68. A missing value or any thrown exception falls back to
                // showDefaultCover, so a null model always ends on the default cover.
                if (m == null || m.getMusicType() != 3) {
                    if (m != null && m.getMusicType() == 0) {
                        if (m.getLocalThumbPath() != null) {
                            try {
                                coverImage.setImageUri(UriProtector.parse(m.getLocalThumbPath()));
                            } catch (Exception e) {
                                showDefaultCover(coverImage);
                            }
                        } else {
                            showDefaultCover(coverImage);
                        }
                    } else if (FeatureFlags68.isEnabled()) {
                        String picSmall = m == null ? null : m.getPicSmall();
                        if (picSmall == null || picSmall.length() == 0) {
                            showDefaultCover(coverImage);
                        } else {
                            coverImage.setImageUrl(m != null ? m.getPicSmall() : null);
                        }
                    } else {
                        String picPremium = m == null ? null : m.getPicPremium();
                        if (picPremium == null || picPremium.length() == 0) {
                            showDefaultCover(coverImage);
                        } else {
                            coverImage.setImageUrl(m != null ? m.getPicPremium() : null);
                        }
                    }
                } else {
                    try {
                        coverImage.setLocalPath(m.getLocalThumbPath());
                    } catch (Exception e2) {
                        showDefaultCover(coverImage);
                    }
                }
            }
        }
        // The cover mirrors the selection state. While isProfit is set, the image is drawn at 66%
        // alpha with its loading indicator shown. Both values are reset on every bind, so a
        // recycled row does not keep them.
        AvDmtView cover1 = this.coverView;
        if (cover1 != null) {
            cover1.setSelectedState(isCutMusic);
        }
        if (isProfit) {
            AvDmtView cover2 = this.coverView;
            if (cover2 != null) {
                cover2.setImageAlpha(0.66F);
            }
            AvDmtView cover3 = this.coverView;
            if (cover3 != null) {
                cover3.setLoadingVisible(true);
            }
        } else {
            AvDmtView cover4 = this.coverView;
            if (cover4 != null) {
                cover4.setImageAlpha(1.0F);
            }
            AvDmtView cover5 = this.coverView;
            if (cover5 != null) {
                cover5.setLoadingVisible(false);
            }
        }
        // Extended-list rows put the summed duration of the merged list in the singer view instead
        // of a singer name. Null entries are skipped, so 90,000 ms plus 45,000 ms shows "02:15".
        // The end margin is 88dp, or 132dp with a non-empty smart list, when selected and 16dp
        // otherwise. A width of -2 is WRAP_CONTENT. All subtitle and tag views are hidden.
        if (m != null && m.hasExtendMusicList()) {
            TextView singer = this.singerView;
            if (singer != null) {
                List<MusicModel> smartList = m != null ? m.getSmartExtendMusicList() : null;
                float extendWidth = smartList != null && !smartList.isEmpty() ? 44.0F : 0.0F;
                float maxMarginEnd2 = extendWidth + 88.0F;
                List<MusicModel> mergedMusicList;
                int totalDuration = 0;
                if (m != null && (mergedMusicList = m.getMergedMusicList()) != null) {
                    for (MusicModel it2 : mergedMusicList) {
                        if (it2 != null) {
                            totalDuration += it2.getPresenterDuration();
                        }
                    }
                }
                singer.setText(formatDuration(totalDuration));
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) singer.getLayoutParams();
                params.setMarginEnd((int) ViewVisibility4.dpToPx(isCutMusic ? maxMarginEnd2 : defaultMarginEnd,
                        singer.getContext()));
                params.width = -2;
                ViewUtils5.applyLayoutParams(singer, params);
            }
            TuxIconView icon = this.iconView;
            if (icon != null) {
                ViewVisibilityUtils.hide(icon);
            }
            TextView subtitle = this.subtitleView;
            if (subtitle != null) {
                ViewVisibilityUtils.hide(subtitle);
            }
            TextView tagTitleText = this.tagTitleView;
            if (tagTitleText != null) {
                ViewVisibilityUtils.hide(tagTitleText);
            }
            TextView similarTag = this.similarTagView;
            if (similarTag != null) {
                ViewVisibilityUtils.hide(similarTag);
            }
            TextView extraTag = this.extraTagView;
            if (extraTag != null) {
                ViewVisibilityUtils.hide(extraTag);
            }
        } else if (m != null) {
            // The separator is added only when the singer is non-empty, because the subtitle sits
            // after the singer text. A singer with a 200,000 ms track gives " · 03:20", and an
            // empty singer gives just "03:20".
            StringBuilder builder = StringBuilderUtils.newBuilder();
            String str3 = m.getSinger();
            this.subtitleText = StringBuilderUtils.build(builder.append((str3 == null || str3.length() == 0) ? "" : " · ")
                    .append(formatDuration(m.getPresenterDuration())));
            Integer similarTagType = m.getSimilarTag();
            // The similar tag shows only when getSimilarTag() is exactly 1 and the section config
            // allows it. A null value hides it.
            if (similarTagType != null && similarTagType.intValue() == 1 && this.adapter.showSimilarTag) {
                TextView similarTag = this.similarTagView;
                if (similarTag != null) {
                    ViewUtils5.setTextVisibility(similarTag, 0);
                }
            } else {
                TextView similarTag = this.similarTagView;
                if (similarTag != null) {
                    ViewUtils5.setTextVisibility(similarTag, 8);
                }
            }
            // Appends a localized plural such as " · 1.2K users", using a formatted count. It is
            // skipped when the count is not positive or when a tag title will be shown, so the two
            // never appear together.
            if (this.showUserCount && m.getUserCount() > 0 && !hasMusicTagTitle(m)) {
                int userCount = m.getUserCount();
                this.subtitleText = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.subtitleText)
                        .append(" · ")
                        .append(this.itemView.getContext().getResources().getQuantityString(R.plurals.j9, userCount,
                                NumberFormatter5.formatCount(userCount))));
            }
            TextView textView3 = this.subtitleView;
            if (textView3 != null) {
                ViewUtils5.setTextVisibility(textView3, 0);
            }
            TextView textView4 = this.singerView;
            if (textView4 != null) {
                RtlUtils4.setPaddings(textView4, null, null, 0, null, false, 27);
            }
            // The matched sound's title replaces the singer and the icon is shown only when all
            // four conditions hold: the sound is not PGC, a match exists, the flag is on and the
            // account is not logged in. With an empty singer the text is cleared, but the icon's
            // visibility is left as it was from the previous bind.
            if (!TextUtils.isEmpty(m.getSinger())) {
                if (!m.isPgc() && m.getMatchedPGCSoundInfo() != null && RecommendUgcSoundOnAiPanel.isEnabled()
                        && !ServiceLocator30.getInstance().getAccountService().isLoggedIn()) {
                    TuxIconView icon = this.iconView;
                    if (icon != null) {
                        ViewUtils5.setIconVisibility(icon, 0);
                    }
                    TextView textView5 = this.singerView;
                    if (textView5 != null) {
                        textView5.setText(m.getMatchedPGCSoundInfo().getTitle());
                    }
                } else {
                    TuxIconView icon = this.iconView;
                    if (icon != null) {
                        ViewUtils5.setIconVisibility(icon, 8);
                    }
                    TextView textView6 = this.singerView;
                    if (textView6 != null) {
                        textView6.setText(m.getSinger());
                    }
                }
            } else {
                TextView textView7 = this.singerView;
                if (textView7 != null) {
                    textView7.setText("");
                }
            }
            // The singer text is read back from the view, whichever of the three sources filled
            // it, so that the width step measures exactly what is displayed.
            String singerText = "";
            TextView textView8 = this.singerView;
            if (textView8 != null) {
                CharSequence title = textView8.getText();
                if (title != null) {
                    String titleString = title.toString();
                    if (titleString != null) {
                        singerText = titleString;
                    }
                }
            }
            // Cleared on every bind so a recycled row does not keep the previous item's
            // long-click. It is attached again below only when the first tag carries a recall
            // reason.
            this.itemView.setOnLongClickListener(null);
            // When a tag title exists it takes the tag slot, and the promotion label is hidden so
            // only one of the two labels shows.
            if (hasMusicTagTitle(m)) {
                List<MusicTag> tags3 = m.getMusicTags();
                MusicTag tag2 = tags3 != null ? ListUtils17.firstTag(tags3) : null;
                this.tagTitle = tag2 != null ? tag2.getTagTitle() : null;
                TextView textView9 = this.tagTitleView;
                if (textView9 != null) {
                    textView9.setText(this.tagTitle);
                }
                TextView textView10 = this.tagTitleView;
                if (textView10 != null) {
                    ViewUtils5.setTextVisibility(textView10, 0);
                }
                TextView extraTagHidden = this.extraTagView;
                if (extraTagHidden != null) {
                    ViewUtils5.setTextVisibility(extraTagHidden, 8);
                }
            } else {
                // tagTitle is reset to null so the width step adds no width for a tag title on
                // this row.
                this.tagTitle = null;
                Music music = m.getMusic();
                String modulePromotionTag = music != null ? music.getPromotionTag() : null;
                View similarTag = this.similarTagView;
                // The promotion tag only shows when the similar tag is not visible
                if (!StringParser.isNotEmpty(modulePromotionTag)
                        || (similarTag != null && similarTag.getVisibility() == 0)) {
                    TextView textView11 = this.tagTitleView;
                    if (textView11 != null) {
                        ViewUtils5.setTextVisibility(textView11, 8);
                    }
                    TextView textView12 = this.extraTagView;
                    if (textView12 != null) {
                        ViewUtils5.setTextVisibility(textView12, 8);
                    }
                } else {
                    TextView extraTag = this.extraTagView;
                    if (extraTag != null) {
                        Music music2 = m.getMusic();
                        extraTag.setText(music2 != null ? music2.getPromotionTag() : null);
                    }
                    TextView textView13 = this.extraTagView;
                    if (textView13 != null) {
                        ViewUtils5.setTextVisibility(textView13, 0);
                    }
                    TextView tagTitleHidden = this.tagTitleView;
                    if (tagTitleHidden != null) {
                        ViewUtils5.setTextVisibility(tagTitleHidden, 8);
                    }
                }
            }
            List<MusicTag> musicTags = m.getMusicTags();
            MusicTag tag = musicTags != null ? ListUtils17.firstTag(musicTags) : null;
            if (tag != null && tag.getRecallReason() != null) {
                // Long-click text is the id, the name and the recall reason, each separated by a
                // newline and a space.
                String text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(m.getId()).append("\n ")
                        .append(m.getName()).append("\n ").append(tag.getRecallReason()));
                this.itemView.setOnLongClickListener(new MusicLongClickListener(text, this));
            }
            // Fit subtitle and singer into the width left beside the cover and the tags
            if (isCutMusic) {
                // The space left for the subtitle and singer is the screen width minus 76dp and
                // minus an end reserve of 96dp, or 140dp with a non-empty smart list. For example,
                // at 1px per dp on a 360dp screen, 360 - 76 - 96 leaves 188px. Tag widths are then
                // subtracted: tag title is text plus 12dp, similar tag is text plus 12dp, and
                // extra tag is text plus 32dp.
                List<MusicModel> smartList = m.getSmartExtendMusicList();
                float extendWidth = smartList != null && !smartList.isEmpty() ? 44.0F : 0.0F;
                float maxMarginEnd3 = extendWidth + 88.0F + 8.0F;
                Context context3 = this.coverView != null ? this.coverView.getContext() : null;
                float screenWidth = ViewVisibility4.getScreenWidth(context3)
                        - ViewVisibility4.dpToPx(76.0F + maxMarginEnd3, context3);
                View icon = this.iconView;
                ViewGroup.LayoutParams iconParams;
                float iconWidth;
                if (icon != null && icon.getVisibility() == 0 && (iconParams = icon.getLayoutParams()) != null) {
                    // Uses the icon's declared layout width, not its measured width, and only
                    // while the icon is VISIBLE.
                    iconWidth = iconParams.width;
                } else {
                    iconWidth = 0.0F;
                }
                float tagTitleTextWidth;
                if (this.showPromotion && StringParser.isNotEmpty(this.tagTitle)) {
                    Paint tagPaint = this.tagTitleView != null ? this.tagTitleView.getPaint() : null;
                    if (tagPaint == null) {
                        tagPaint = new Paint();
                    }
                    tagTitleTextWidth = tagPaint.measureText(this.tagTitle);
                } else {
                    tagTitleTextWidth = 0.0F;
                }
                TextView similarTagText = this.similarTagView;
                float similarTextWidth;
                if (similarTagText != null && similarTagText.getVisibility() == 0) {
                    Paint similarPaint = similarTagText.getPaint();
                    if (similarPaint == null) {
                        similarPaint = new Paint();
                    }
                    similarTextWidth = similarPaint.measureText(String.valueOf(similarTagText.getText()));
                } else {
                    similarTextWidth = 0.0F;
                }
                TextView extraTagText = this.extraTagView;
                float extraTagWidth;
                if (extraTagText != null && extraTagText.getVisibility() == 0) {
                    Paint extraPaint = extraTagText.getPaint();
                    if (extraPaint == null) {
                        extraPaint = new Paint();
                    }
                    extraTagWidth = extraPaint.measureText(String.valueOf(extraTagText.getText()))
                            + ViewVisibility4.dpToPx(32.0F, context3);
                } else {
                    extraTagWidth = 0.0F;
                }
                float width = this.showPromotion && StringParser.isNotEmpty(this.tagTitle)
                        ? ViewVisibility4.dpToPx(12.0F, context3) + tagTitleTextWidth : 0.0F;
                float similarTagWidth;
                if (similarTagText != null && similarTagText.getVisibility() == 0) {
                    similarTagWidth = similarTextWidth + ViewVisibility4.dpToPx(12.0F, context3);
                } else {
                    similarTagWidth = 0.0F;
                }
                float remainingWidth = screenWidth - width;
                float availWidth = remainingWidth - similarTagWidth - iconWidth - extraTagWidth;
                TextView subtitle = this.subtitleView;
                if (subtitle != null) {
                    Paint paint = subtitle.getPaint();
                    if (paint == null) {
                        paint = new Paint();
                    }
                    // A subtitle that does not fit is narrowed to the available width minus 10dp.
                    // A subtitle that fits keeps whatever layout params it already had, because
                    // this selected branch does not reset them to wrap.
                    float subtitleWidth = paint.measureText(this.subtitleText);
                    if (!(subtitleWidth <= availWidth)) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) subtitle.getLayoutParams();
                        params.width = (int) availWidth - (int) ViewVisibility4.dpToPx(10.0F, context3);
                        ViewUtils5.applyLayoutParams(subtitle, params);
                    }
                    // availWidth is reassigned to the subtitle's text width, so the singer gets
                    // what remains after the subtitle. For example, with 188px remaining, a 60px
                    // subtitle and no tags or icon, the singer limit is 128px. A 150px singer name
                    // is then clamped to 128px.
                    availWidth = subtitleWidth;
                }
                TextView singer = this.singerView;
                if (singer != null) {
                    float maxSingerTextWidth = remainingWidth - availWidth - similarTagWidth - iconWidth - extraTagWidth;
                    // The singer never gets less than 48dp. Hitting this floor sets
                    // titleTruncated, which widens the similar tag's end margin below.
                    if (maxSingerTextWidth < ViewVisibility4.dpToPx(48.0F, context3)) {
                        maxSingerTextWidth = ViewVisibility4.dpToPx(48.0F, context3);
                        this.titleTruncated = true;
                    }
                    Paint paint2 = singer.getPaint();
                    if (paint2 == null) {
                        paint2 = new Paint();
                    }
                    // In this selected branch the icon width is added to the singer text before
                    // comparing. A singer that fits gets fresh wrap-content params.
                    if (paint2.measureText(singerText) + iconWidth > maxSingerTextWidth) {
                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) singer.getLayoutParams();
                        params2.width = (int) maxSingerTextWidth;
                        ViewUtils5.applyLayoutParams(singer, params2);
                    } else {
                        ViewUtils5.applyLayoutParams(singer, new LinearLayout.LayoutParams(-2, -2));
                    }
                }
                if (this.titleTruncated) {
                    TextView similarTag = this.similarTagView;
                    if (similarTag != null) {
                        ViewGroup.MarginLayoutParams param3 = (ViewGroup.MarginLayoutParams) similarTag.getLayoutParams();
                        // Uses the same end reserve as the width calculation, 96dp or 140dp, so
                        // the similar tag ends clear of the action buttons.
                        param3.setMarginEnd((int) ViewVisibility4.dpToPx(maxMarginEnd3, similarTag.getContext()));
                        ViewUtils5.applyLayoutParams(similarTag, param3);
                    }
                }
            } else {
                // Normal rows reserve a fixed 24dp plus 76dp, so on a 360dp screen at 1px per dp
                // 260px remain before the tags are subtracted. Unlike the selected branch, the
                // subtitle's available width does not subtract the icon.
                Context context4 = this.coverView != null ? this.coverView.getContext() : null;
                float screenWidth2 = ViewVisibility4.getScreenWidth(context4)
                        - ViewVisibility4.dpToPx(24 + 76.0F, context4);
                View icon = this.iconView;
                ViewGroup.LayoutParams iconParams;
                float iconWidth2;
                if (icon != null && icon.getVisibility() == 0 && (iconParams = icon.getLayoutParams()) != null) {
                    iconWidth2 = iconParams.width;
                } else {
                    iconWidth2 = 0.0F;
                }
                float tagTitleTextWidth;
                if (this.showPromotion && StringParser.isNotEmpty(this.tagTitle)) {
                    Paint tagPaint = this.tagTitleView != null ? this.tagTitleView.getPaint() : null;
                    if (tagPaint == null) {
                        tagPaint = new Paint();
                    }
                    tagTitleTextWidth = tagPaint.measureText(this.tagTitle);
                } else {
                    tagTitleTextWidth = 0.0F;
                }
                TextView similarTagText = this.similarTagView;
                float similarTextWidth;
                if (similarTagText != null && similarTagText.getVisibility() == 0) {
                    Paint similarPaint = similarTagText.getPaint();
                    if (similarPaint == null) {
                        similarPaint = new Paint();
                    }
                    similarTextWidth = similarPaint.measureText(String.valueOf(similarTagText.getText()));
                } else {
                    similarTextWidth = 0.0F;
                }
                TextView extraTagText = this.extraTagView;
                float extraTagWidth;
                if (extraTagText != null && extraTagText.getVisibility() == 0) {
                    Paint extraPaint = extraTagText.getPaint();
                    if (extraPaint == null) {
                        extraPaint = new Paint();
                    }
                    extraTagWidth = extraPaint.measureText(String.valueOf(extraTagText.getText()))
                            + ViewVisibility4.dpToPx(32.0F, context4);
                } else {
                    extraTagWidth = 0.0F;
                }
                float width2 = this.showPromotion && StringParser.isNotEmpty(this.tagTitle)
                        ? ViewVisibility4.dpToPx(12.0F, context4) + tagTitleTextWidth : 0.0F;
                float similarTagWidth2;
                if (similarTagText != null && similarTagText.getVisibility() == 0) {
                    similarTagWidth2 = ViewVisibility4.dpToPx(12.0F, context4) + similarTextWidth;
                } else {
                    similarTagWidth2 = 0.0F;
                }
                float remainingWidth2 = screenWidth2 - width2;
                float availWidth2 = remainingWidth2 - similarTagWidth2 - extraTagWidth;
                TextView subtitle = this.subtitleView;
                if (subtitle != null) {
                    Paint paint3 = subtitle.getPaint();
                    if (paint3 == null) {
                        paint3 = new Paint();
                    }
                    float subPaintTextWidth = paint3.measureText(this.subtitleText);
                    // A subtitle that fits is reset to wrap content, and one that does not is
                    // clamped to the available width with no 10dp gap. The measured width then
                    // becomes the subtitle's share when the singer limit is computed.
                    if (subPaintTextWidth <= availWidth2) {
                        ViewUtils5.applyLayoutParams(subtitle, new LinearLayout.LayoutParams(-2, -2));
                    } else {
                        ViewGroup.MarginLayoutParams param4 = (ViewGroup.MarginLayoutParams) subtitle.getLayoutParams();
                        param4.width = (int) availWidth2;
                        ViewUtils5.applyLayoutParams(subtitle, param4);
                    }
                    availWidth2 = subPaintTextWidth;
                }
                TextView singer = this.singerView;
                if (singer != null) {
                    // Same singer limit and 48dp floor as the selected branch, but hitting the
                    // floor here does not set titleTruncated.
                    float maxSingerTextWidth2 = remainingWidth2 - availWidth2 - similarTagWidth2 - iconWidth2 - extraTagWidth;
                    if (maxSingerTextWidth2 < ViewVisibility4.dpToPx(48.0F, context4)) {
                        maxSingerTextWidth2 = ViewVisibility4.dpToPx(48.0F, context4);
                    }
                    Paint paint4 = singer.getPaint();
                    if (paint4 == null) {
                        paint4 = new Paint();
                    }
                    if (paint4.measureText(singerText) > maxSingerTextWidth2) {
                        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) singer.getLayoutParams();
                        params3.width = (int) maxSingerTextWidth2;
                        ViewUtils5.applyLayoutParams(singer, params3);
                    } else {
                        ViewUtils5.applyLayoutParams(singer, new LinearLayout.LayoutParams(-2, -2));
                    }
                }
                // Normal rows always restore a 16dp end margin on the similar tag, undoing the
                // wider margin from a selected bind.
                TextView similarTag = this.similarTagView;
                if (similarTag != null) {
                    ViewGroup.MarginLayoutParams psM = (ViewGroup.MarginLayoutParams) similarTag.getLayoutParams();
                    psM.setMarginEnd((int) ViewVisibility4.dpToPx(16.0F, similarTag.getContext()));
                    ViewUtils5.applyLayoutParams(similarTag, psM);
                }
            }
            // The subtitle text is written only after measurement, which used subtitleText
            // directly rather than the view's text.
            TextView subtitle = this.subtitleView;
            if (subtitle != null) {
                subtitle.setText(this.subtitleText);
            }
        }
        // The corner button is hidden only on normal rows. On selected rows its visibility is left
        // as it was.
        if (!isCutMusic) {
            TuxButton tuxButton = this.cornerView;
            if (tuxButton != null) {
                ViewUtils5.setButtonVisibility(tuxButton, 8);
            }
        }
        List<MusicModel> smartExtendMusicList;
        // The action view shows only on a selected row whose smart extend list is non-empty. The
        // more-action view inside it needs an extended music list as well. isProfit disables the
        // action view and draws it at half alpha.
        if (isCutMusic && m != null && (smartExtendMusicList = m.getSmartExtendMusicList()) != null
                && !smartExtendMusicList.isEmpty()) {
            View view2 = this.actionView;
            if (view2 != null) {
                ViewUtils5.setViewVisibility(0, view2);
            }
            View view3 = this.moreActionView;
            if (view3 != null) {
                int visibility = (m == null || !m.hasExtendMusicList()) ? 8 : 0;
                ViewUtils5.setViewVisibility(visibility, view3);
            }
            if (isProfit) {
                View view4 = this.actionView;
                if (view4 != null) {
                    view4.setEnabled(false);
                    ViewUtils5.setViewAlpha(view4, 0.5F);
                }
            } else {
                View view5 = this.actionView;
                if (view5 != null) {
                    view5.setEnabled(true);
                    ViewUtils5.setViewAlpha(view5, 1.0F);
                }
            }
        } else {
            View view7 = this.actionView;
            if (view7 != null) {
                ViewUtils5.setViewVisibility(8, view7);
            }
        }
        // The collect button stays INVISIBLE rather than GONE on normal rows, so the row layout
        // does not shift between states.
        if (isCutMusic) {
            ImageView view8 = this.collectButton;
            if (view8 != null) {
                ViewUtils5.setImageVisibility(0, view8);
            }
        } else {
            ImageView view9 = this.collectButton;
            if (view9 != null) {
                ViewUtils5.setImageVisibility(4, view9);
            }
        }
        // Local music and isProfit rows show the collect button at half alpha and disabled. Its
        // selected state follows isCollected, and a null model counts as not collected.
        if ((m != null && m.isLocalMusic()) || isProfit) {
            ImageView view10 = this.collectButton;
            if (view10 != null) {
                ViewUtils5.setImageViewAlpha(view10, 0.5F);
            }
            View view11 = this.collectButton;
            if (view11 != null) {
                view11.setEnabled(false);
            }
        } else {
            ImageView view12 = this.collectButton;
            if (view12 != null) {
                ViewUtils5.setImageViewAlpha(view12, 1.0F);
            }
            View view13 = this.collectButton;
            if (view13 != null) {
                view13.setEnabled(true);
            }
        }
        ImageView view14 = this.collectButton;
        if (view14 != null) {
            view14.setSelected(m != null && m.isCollected());
        }
        // On selected rows the use button is shown when the config is cuttable. It is then enabled
        // or dimmed by isProfit when collect is enabled, and GONE when collect is disabled. When
        // collect is enabled but the config is not cuttable, its visibility is left untouched.
        // Normal rows make it INVISIBLE.
        if (isCutMusic) {
            if (this.adapter.isCuttable) {
                View view15 = this.useButton;
                if (view15 != null) {
                    ViewUtils5.setViewVisibility(0, view15);
                }
            }
            if (this.actionListener.isCollectEnabled()) {
                if (isProfit) {
                    View use1 = this.useButton;
                    if (use1 != null) {
                        ViewUtils5.setViewAlpha(use1, 0.5F);
                    }
                    View use2 = this.useButton;
                    if (use2 != null) {
                        use2.setEnabled(false);
                    }
                } else {
                    View use3 = this.useButton;
                    if (use3 != null) {
                        ViewUtils5.setViewAlpha(use3, 1.0F);
                    }
                    View use4 = this.useButton;
                    if (use4 != null) {
                        use4.setEnabled(true);
                    }
                }
            } else {
                View use5 = this.useButton;
                if (use5 != null) {
                    ViewUtils5.setViewVisibility(8, use5);
                }
            }
        } else {
            View use6 = this.useButton;
            if (use6 != null) {
                ViewUtils5.setViewVisibility(4, use6);
            }
        }
        // Runs last so that a locked listener always removes the use button, overriding every
        // earlier visibility choice.
        if (this.actionListener.isLocked()) {
            View view16 = this.useButton;
            if (view16 != null) {
                ViewUtils5.setViewVisibility(8, view16);
            }
        }
    }

    /**
     * Resolves every child view once and wires listeners, so bindMusic only updates state.
     * showUserCount is fixed to false here.
     */
    public MusicItemViewHolder5(MusicSectionConfig adapter, View itemView, MusicActionListener4 actionListener, boolean showPromotion) {
        super(itemView);
        this.adapter = adapter;
        this.actionListener = actionListener;
        this.showUserCount = false;
        this.showPromotion = showPromotion;
        this.coverView = (MusicCoverView) itemView.findViewById(R.id.kn9);
        this.subtitleView = (TextView) itemView.findViewById(R.id.z6_);
        this.similarTagView = (TextView) itemView.findViewById(R.id.zie);
        this.tagTitleView = (TextView) itemView.findViewById(R.id.z6g);
        this.extraTagView = (TextView) itemView.findViewById(R.id.zb5);
        this.iconView = (TuxIconView) itemView.findViewById(R.id.oa3);
        this.titleView = (TuxTextView) itemView.findViewById(R.id.title);
        this.singerView = (TextView) itemView.findViewById(R.id.yi3);
        this.actionView = itemView.findViewById(R.id.uz4);
        this.playButton = itemView.findViewById(R.id.ldw);
        this.moreActionView = itemView.findViewById(R.id.ldx);
        this.collectButton = (ImageView) itemView.findViewById(R.id.duq);
        this.useButton = itemView.findViewById(R.id.f3a);
        this.cornerView = (TuxButton) itemView.findViewById(R.id.kp8);
        this.animationView = (PlayingAnimationView) itemView.findViewById(R.id.n7p);
        this.newMusicView = itemView.findViewById(R.id.vertical_item_music_new_rl);
        // The cover's click status color uses the same theme attribute as the title text. An
        // attribute that does not resolve gives 0.
        if (this.coverView != null) {
            Integer num = ThemeAttrResolver2.resolveColor(R.attr.e5, itemView.getContext());
            this.coverView.setClickStatusColor(num != null ? num.intValue() : 0);
        }
        if (this.cornerView != null) {
            // Gives the corner button a rounded background with a 6dp radius, colored from a theme
            // attribute.
            GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
            backgroundBuilder.colorAttr = R.attr.zd;
            backgroundBuilder.radius = DpConverter2.toPx(6);
            this.cornerView.setBackground(backgroundBuilder.build(this.cornerView.getContext()));
        }
        // One listener type handles the row click, the action view, the use button, the collect
        // button's long-click and the corner button's touch. The trailing integer tells the cases
        // apart, and each listener receives this holder and itemView.
        ViewUtils5.bindClick(new ACListenerS133S0200000_34(this, itemView, 15), itemView);
        if (this.actionView != null) {
            ViewUtils5.bindClick(new ACListenerS133S0200000_34(this, itemView, 16), this.actionView);
        }
        if (this.useButton != null) {
            ViewUtils5.bindClick(new ACListenerS133S0200000_34(this, itemView, 17), this.useButton);
        }
        if (this.collectButton != null) {
            ViewUtils5.bindLongClick(this.collectButton, new ACListenerS133S0200000_34(this, itemView, 12));
        }
        if (this.cornerView != null) {
            ViewUtils5.bindTouch(this.cornerView, new ACListenerS133S0200000_34(this, itemView, 14));
        }

        // Each touch target is set to 44x44dp with 10dp padding on every side, which leaves a 24dp
        // area for the icon. The existing layout params are modified in place, so a view without
        // params keeps its original size but still receives the padding.
        int paddingPx = (int) ViewVisibility4.dpToPx(10.0F, itemView.getContext());
        int widthPx = (int) ViewVisibility4.dpToPx(44.0F, itemView.getContext());
        int heightPx = (int) ViewVisibility4.dpToPx(44.0F, itemView.getContext());

        if (this.useButton != null) {
            ViewGroup.LayoutParams layoutParams = this.useButton.getLayoutParams();
            if (layoutParams != null) layoutParams.width = widthPx;
            ViewGroup.LayoutParams layoutParams2 = this.useButton.getLayoutParams();
            if (layoutParams2 != null) layoutParams2.height = heightPx;
            this.useButton.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        }

        if (this.collectButton != null) {
            ViewGroup.LayoutParams layoutParams4 = this.collectButton.getLayoutParams();
            if (layoutParams4 != null) layoutParams4.width = widthPx;
            ViewGroup.LayoutParams layoutParams5 = this.collectButton.getLayoutParams();
            if (layoutParams5 != null) layoutParams5.height = heightPx;
            this.collectButton.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        }

        if (this.playButton != null) {
            ViewGroup.LayoutParams layoutParams7 = this.playButton.getLayoutParams();
            if (layoutParams7 != null) layoutParams7.width = widthPx;
            ViewGroup.LayoutParams layoutParams8 = this.playButton.getLayoutParams();
            if (layoutParams8 != null) layoutParams8.height = heightPx;
            this.playButton.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        }

        // Sets the starting alpha of the use and collect buttons, which bindMusic later sets to
        // 0.5 or 1.0.
        ViewAnimationHelper2.initAlpha(this.useButton);
        ViewAnimationHelper2.initAlpha(this.collectButton);
    }

}
