/*
 * Shows a full-card promotion inside a feed item, in place of several of the item's own overlay
 * views. bindCard reads the card model from TouchPointManager and inflates the card layout from a
 * ViewStub once, caching its child views. It then fills those views with text, colors and click
 * listeners from the model and hides the four overlay views it was given. restoreViews undoes that
 * by hiding the card and showing those overlays again. showView and hideView toggle the card's
 * visibility, showView also re-centers the content and submits callables to TaskExecutor9, and
 * isShowing reports whether the card is visible. The cached views, the last bound card and the
 * overlay views from the latest bindCard are shared across these calls, so bindCard must run
 * before showView has anything to show.
 */
package app.ui;

import Y.ACListenerS129S0200000_30;
import Y.ACallableS420S0100000_30;
import Y.ACallableS93S0101000_30;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.touchpoint.api.model.Content;
import com.bytedance.touchpoint.api.model.FeedButton;
import com.bytedance.touchpoint.api.model.IncentiveShareCard;
import com.bytedance.touchpoint.api.model.SharePanelInfo;
import com.bytedance.touchpoint.api.model.Title;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

/**
 * Each instance keeps its inflated views across binds, so repeated binds on the same holder reuse
 * one card layout instead of inflating again.
 */
public final class IncentiveShareCardHolder implements BannerViewHost {
    /**
     * Card from the last bindCard that found one; stays null until then, and showView skips its
     * second task while it is null.
     */
    public IncentiveShareCard shareCard;
    /**
     * Root of the inflated card layout; null until the first bindCard that gets past both early
     * returns, and never reinflated after that, which is why every method checks it for null.
     */
    public View cardView;
    /**
     * detailMaskView, praiseMaskView, shareButtonView and detailView are views owned by the host
     * item, not by the card layout; each bind replaces them, and they are what bindCard hides and
     * restoreViews shows again.
     */
    public View detailMaskView;
    public View praiseMaskView;
    public View shareButtonView;
    public View detailView;
    public LinearLayout contentLayout;
    public DraweeImageView coverImage;
    public TuxTextView titleText;
    public TuxTextView shareButtonText;
    public DraweeImageView sharePanelIconView;
    public TuxTextView shareDescriptionText;
    public TuxTextView detailText;
    public LinearLayout shareButtonLayout;
    public ShareCardListener dataCallback;
    public int fallbackColor = -0x1000000;
    /**
     * Gradient colors default to opaque black (0xFF000000) and are only overwritten when the card
     * supplies at least two background colors, so otherwise the values from an earlier bind carry
     * over.
     */
    public int gradientStartColor = -0x1000000;
    public int gradientEndColor = -0x1000000;
    public String placeholderText = "";
    public String coverUrl = "";
    /**
     * Context from the latest bind; updateContentMargin adds its extra 44 dp offset only while
     * this is non-null.
     */
    public Context context;

    /**
     * Centers the content layout vertically in the card space left below the top offset.
     */
    public final void updateContentMargin() {
        // The top offset is the converted status bar height, plus 44 dp below when a context is
        // stored; the content is placed below this offset.
        int topOffset = ViewVisibility4.dpToPxInt(ViewVisibility4.getStatusBarHeight(this.context) + 0.0f, this.context);
        if (this.context != null) {
            topOffset += DimensionUtils2.roundToInt(DpConverter2.toPx(44));
        }
        View view = this.cardView;
        // Free height is the card height minus the top offset and a 36 dp bottom reserve. For
        // example, a 2000 px card, a 200 px offset and a 108 px reserve leave 1692 px. A missing
        // card counts as height 0.
        int height = (view != null ? view.getHeight() : 0) - topOffset - DimensionUtils2.roundToInt(DpConverter2.toPx(36));
        View view2 = this.contentLayout;
        // Half of the space left after the content's own height; with 600 px of content the
        // example gives (1692 - 600) / 2 = 546, so topMargin becomes 746. Content taller than the
        // free space makes this negative and pulls it above the offset.
        int height2 = (height - (view2 != null ? view2.getHeight() : 0)) / 2;
        View view3 = this.contentLayout;
        // The params are cast to RelativeLayout's, so contentLayout's parent must be a
        // RelativeLayout. Without a content layout the params are null and nothing changes.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) (view3 != null ? view3.getLayoutParams() : null);
        if (layoutParams != null) {
            layoutParams.topMargin = topOffset + height2;
        }
        // The changed params are handed back to the view; changing topMargin in place would not on
        // its own request a new layout pass.
        LinearLayout linearLayout = this.contentLayout;
        if (linearLayout != null) {
            ViewUtils5.applyLayoutParams(linearLayout, layoutParams);
        }
    }

    @Override
    public final void restoreViews() {
        // Visibility 8 is View.GONE and 0 is View.VISIBLE, the same constants used throughout.
        View view = this.cardView;
        if (view != null) {
            ViewUtils5.setVisibility(8, view);
        }
        // These fields still hold the overlays from the previous bindCard, so this reveals that
        // item's overlays. Before any bind they are null and are skipped.
        View maskView = this.detailMaskView;
        if (maskView != null) {
            ViewUtils5.setVisibility(0, maskView);
        }
        View view2 = this.shareButtonView;
        if (view2 != null) {
            ViewUtils5.setVisibility(0, view2);
        }
        View view3 = this.detailView;
        if (view3 != null) {
            ViewUtils5.setVisibility(0, view3);
        }
        View view4 = this.praiseMaskView;
        if (view4 != null) {
            ViewUtils5.setVisibility(0, view4);
        }
    }

    /**
     * Binds the current card to this item and swaps it in for the host overlays. Parameters other
     * than the stub, the context and the four overlay views are not read.
     */
    @Override
    public final void bindCard(ViewStub viewStub, String stubInsertPosition, Context context, int i, View detailMaskView, View praiseMaskView, View shareButtonMaskView, View recommendViewMaskView, String superStubInsertPosition) {
        int i2;
        IncentiveShareCardHolder incentiveShareCardHolder = this;
        // Runs before the fields are overwritten, so the previous item's overlays come back and
        // the card is hidden. If either early return below fires, the card stays hidden with those
        // overlays visible, and the previously stored card and context remain.
        incentiveShareCardHolder.restoreViews();
        if (context == null) {
            return;
        }
        DeferredValue2<TouchPointManager3> deferredValue2 = TouchPointManager3.instance;
        // Touch point key 37 is cast to IncentiveShareCard; a null result means there is no card
        // to show.
        IncentiveShareCard incentiveShareCard = (IncentiveShareCard) TouchPointManager.getInstance().getTouchPoint(37);
        if (incentiveShareCard == null) {
            return;
        }
        incentiveShareCardHolder.shareCard = incentiveShareCard;
        incentiveShareCardHolder.context = context;
        incentiveShareCardHolder.detailMaskView = detailMaskView;
        incentiveShareCardHolder.praiseMaskView = praiseMaskView;
        incentiveShareCardHolder.shareButtonView = shareButtonMaskView;
        incentiveShareCardHolder.detailView = recommendViewMaskView;
        // The stub is inflated only on the first bind. A ViewStub can be inflated only once, so
        // later binds reuse the cached views and just make the card visible again.
        if (incentiveShareCardHolder.cardView == null) {
            View inflate = viewStub.inflate();
            incentiveShareCardHolder.cardView = inflate;
            View view2;
            if (inflate != null) {
                view2 = inflate.findViewById(R.id.k7i);
            } else {
                view2 = null;
            }
            // findViewById results are cast straight to LinearLayout, DraweeImageView and
            // TuxTextView, so the inflated layout must use those types for these ids, or a
            // ClassCastException is thrown.
            incentiveShareCardHolder.contentLayout = (LinearLayout) view2;
            View view3 = incentiveShareCardHolder.cardView;
            View view;
            if (view3 != null) {
                view = view3.findViewById(R.id.video_cover);
            } else {
                view = null;
            }
            incentiveShareCardHolder.coverImage = (DraweeImageView) view;
            View view4 = incentiveShareCardHolder.cardView;
            View titleView;
            if (view4 != null) {
                titleView = view4.findViewById(R.id.d5l);
            } else {
                titleView = null;
            }
            incentiveShareCardHolder.titleText = (TuxTextView) titleView;
            View view5 = incentiveShareCardHolder.cardView;
            LinearLayout linearLayout;
            if (view5 != null) {
                linearLayout = (LinearLayout) view5.findViewById(R.id.ub6);
            } else {
                linearLayout = null;
            }
            incentiveShareCardHolder.shareButtonLayout = linearLayout;
            View view6 = incentiveShareCardHolder.cardView;
            View shareTextView;
            if (view6 != null) {
                shareTextView = view6.findViewById(R.id.ub4);
            } else {
                shareTextView = null;
            }
            incentiveShareCardHolder.shareButtonText = (TuxTextView) shareTextView;
            View view7 = incentiveShareCardHolder.cardView;
            View iconView;
            if (view7 != null) {
                iconView = view7.findViewById(R.id.f_x);
            } else {
                iconView = null;
            }
            incentiveShareCardHolder.sharePanelIconView = (DraweeImageView) iconView;
            View view8 = incentiveShareCardHolder.cardView;
            View descriptionView;
            if (view8 != null) {
                descriptionView = view8.findViewById(R.id.fc_);
            } else {
                descriptionView = null;
            }
            incentiveShareCardHolder.shareDescriptionText = (TuxTextView) descriptionView;
            View view9 = incentiveShareCardHolder.cardView;
            View detailTextView;
            if (view9 != null) {
                detailTextView = view9.findViewById(R.id.fe3);
            } else {
                detailTextView = null;
            }
            incentiveShareCardHolder.detailText = (TuxTextView) detailTextView;
            // The click and long-click listeners make the card itself clickable and
            // long-clickable, so those presses are handled on the card.
            View view11 = incentiveShareCardHolder.cardView;
            if (view11 != null) {
                ViewUtils5.setClickListener(EmptyClickListener6.INSTANCE, view11);
            }
            View view12 = incentiveShareCardHolder.cardView;
            if (view12 != null) {
                view12.setOnLongClickListener(EmptyLongClickListener.INSTANCE);
            }
        } else {
            View view13 = incentiveShareCardHolder.cardView;
            if (view13 != null) {
                ViewUtils5.setVisibility(0, view13);
            }
            // Only a reused card is re-centered here, since its views already have sizes; a
            // freshly inflated card may not be laid out yet, and showView re-centers it.
            incentiveShareCardHolder.updateContentMargin();
        }
        IncentiveShareCard incentiveShareCard2 = incentiveShareCardHolder.shareCard;
        if (incentiveShareCard2 != null) {
            List<String> backgroundColors = incentiveShareCard2.backgroundColors;
            // Both colors are taken only when the list has at least two entries. For example [c0,
            // c1, c2] uses c0 and c1 and ignores c2, while a one-entry list leaves the previous
            // gradient colors in place.
            int size = backgroundColors != null ? backgroundColors.size() : 0;
            if (backgroundColors != null && !backgroundColors.isEmpty() && size >= 2) {
                incentiveShareCardHolder.gradientStartColor = ColorParser6.parseColor(ColorParser6.INSTANCE, ListProtector.get(backgroundColors, 0));
                incentiveShareCardHolder.gradientEndColor = ColorParser6.parseColor(ColorParser6.INSTANCE, ListProtector.get(backgroundColors, 1));
            }
            // The top-to-bottom gradient is rebuilt and set on every bind, even when its colors
            // are still the defaults.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{incentiveShareCardHolder.gradientStartColor, incentiveShareCardHolder.gradientEndColor});
            View view14 = incentiveShareCardHolder.cardView;
            if (view14 != null) {
                view14.setBackground(gradientDrawable);
            }
            DraweeImageView draweeImageView2 = incentiveShareCardHolder.coverImage;
            if (draweeImageView2 != null) {
                draweeImageView2.setImageURI(incentiveShareCardHolder.coverUrl);
            }
            // Each text view gets its text and then its color from the matching part of the model,
            // following a null-checked chain, so a missing level passes null to setText and to
            // ColorParser6.
            TuxTextView tuxTextView5 = incentiveShareCardHolder.titleText;
            if (tuxTextView5 != null) {
                Title title = incentiveShareCard2.title;
                String text;
                if (title != null) {
                    text = title.text;
                } else {
                    text = null;
                }
                tuxTextView5.setText(text);
            }
            TuxTextView tuxTextView6 = incentiveShareCardHolder.titleText;
            if (tuxTextView6 != null) {
                Title title2 = incentiveShareCard2.title;
                String color;
                if (title2 != null) {
                    color = title2.color;
                } else {
                    color = null;
                }
                tuxTextView6.setTextColor(ColorParser6.parseColor(ColorParser6.INSTANCE, color));
            }
            TuxTextView tuxTextView7 = incentiveShareCardHolder.shareButtonText;
            if (tuxTextView7 != null) {
                FeedButton feedButton = incentiveShareCard2.shareButton;
                Content content;
                if (feedButton != null) {
                    content = feedButton.content;
                } else {
                    content = null;
                }
                String text;
                if (content != null) {
                    text = content.text;
                } else {
                    text = null;
                }
                tuxTextView7.setText(text);
            }
            TuxTextView tuxTextView8 = incentiveShareCardHolder.shareButtonText;
            if (tuxTextView8 != null) {
                FeedButton feedButton2 = incentiveShareCard2.shareButton;
                Content content;
                if (feedButton2 != null) {
                    content = feedButton2.content;
                } else {
                    content = null;
                }
                String color;
                if (content != null) {
                    color = content.color;
                } else {
                    color = null;
                }
                tuxTextView8.setTextColor(ColorParser6.parseColor(ColorParser6.INSTANCE, color));
            }
            LinearLayout linearLayout3 = incentiveShareCardHolder.shareButtonLayout;
            if (linearLayout3 != null) {
                // The same listener class serves both buttons. The trailing 0 here and 1 on the
                // detail text tell them apart, and each listener captures the card and this
                // holder.
                ViewUtils5.setLayoutClickListener(linearLayout3, new ACListenerS129S0200000_30(incentiveShareCard2, incentiveShareCardHolder, 0));
            }
            FeedButton feedButton3 = incentiveShareCard2.shareButton;
            String shareBgColor;
            if (feedButton3 != null) {
                shareBgColor = feedButton3.bgColor;
            } else {
                shareBgColor = null;
            }
            // detailBgColor is filled further down for the detail button; a null share color is
            // treated like an empty one.
            String detailBgColor = "";
            if (shareBgColor == null) {
                shareBgColor = "";
            }
            // A background is set only for a non-empty color string; otherwise the layout keeps
            // the background it already has, including one set by an earlier bind.
            if (shareBgColor.length() > 0) {
                i2 = 1;
            } else {
                i2 = 0;
            }
            if (i2 != 0) {
                LinearLayout linearLayout4 = incentiveShareCardHolder.shareButtonLayout;
                if (linearLayout4 != null) {
                    GradientDrawable background = new GradientDrawable();
                    background.setShape(GradientDrawable.RECTANGLE);
                    // A rectangle with 8 dp rounded corners, filled with the parsed button color.
                    background.setCornerRadius(ViewVisibility4.dpToPx(8.0f, incentiveShareCardHolder.context));
                    background.setColor(ColorParser6.parseColor(ColorParser6.INSTANCE, shareBgColor));
                    linearLayout4.setBackground(background);
                }
            }
            TuxTextView tuxTextView9 = incentiveShareCardHolder.shareDescriptionText;
            if (tuxTextView9 != null) {
                FeedButton feedButton4 = incentiveShareCard2.shareButton;
                Content description;
                if (feedButton4 != null) {
                    description = feedButton4.description;
                } else {
                    description = null;
                }
                String text;
                if (description != null) {
                    text = description.text;
                } else {
                    text = null;
                }
                tuxTextView9.setText(text);
            }
            TuxTextView tuxTextView10 = incentiveShareCardHolder.shareDescriptionText;
            if (tuxTextView10 != null) {
                FeedButton feedButton5 = incentiveShareCard2.shareButton;
                Content description;
                if (feedButton5 != null) {
                    description = feedButton5.description;
                } else {
                    description = null;
                }
                String color;
                if (description != null) {
                    color = description.color;
                } else {
                    color = null;
                }
                tuxTextView10.setTextColor(ColorParser6.parseColor(ColorParser6.INSTANCE, color));
            }
            // The icon comes from a separate touch point, key 33, cast to SharePanelInfo. When
            // that or its icon is null, the icon view keeps whatever image it had.
            SharePanelInfo sharePanelInfo = (SharePanelInfo) TouchPointManager.getInstance().getTouchPoint(33);
            String sharePanelIcon;
            if (sharePanelInfo != null) {
                sharePanelIcon = sharePanelInfo.sharePanelIcon;
            } else {
                sharePanelIcon = null;
            }
            DraweeImageView draweeImageView3;
            if (sharePanelIcon != null && (draweeImageView3 = incentiveShareCardHolder.sharePanelIconView) != null) {
                draweeImageView3.setImageURI(sharePanelIcon);
            }
            TuxTextView tuxTextView11 = incentiveShareCardHolder.detailText;
            if (tuxTextView11 != null) {
                FeedButton feedButton6 = incentiveShareCard2.detailButton;
                Content content;
                if (feedButton6 != null) {
                    content = feedButton6.content;
                } else {
                    content = null;
                }
                String text;
                if (content != null) {
                    text = content.text;
                } else {
                    text = null;
                }
                tuxTextView11.setText(text);
            }
            TuxTextView tuxTextView12 = incentiveShareCardHolder.detailText;
            if (tuxTextView12 != null) {
                FeedButton feedButton7 = incentiveShareCard2.detailButton;
                Content content = null;
                if (feedButton7 != null) {
                    content = feedButton7.content;
                }
                String color;
                if (content != null) {
                    color = content.color;
                } else {
                    color = null;
                }
                tuxTextView12.setTextColor(ColorParser6.parseColor(ColorParser6.INSTANCE, color));
            }
            // The detail button follows the same non-empty rule as the share button, but its
            // rounded background goes on the detail text view itself.
            FeedButton feedButton8 = incentiveShareCard2.detailButton;
            String bgColor;
            if (feedButton8 != null) {
                bgColor = feedButton8.bgColor;
            } else {
                bgColor = null;
            }
            if (bgColor != null) {
                detailBgColor = bgColor;
            }
            int i3;
            if (detailBgColor.length() > 0) {
                i3 = 1;
            } else {
                i3 = 0;
            }
            View detailButtonView;
            if (i3 != 0 && (detailButtonView = incentiveShareCardHolder.detailText) != null) {
                GradientDrawable background = new GradientDrawable();
                background.setShape(GradientDrawable.RECTANGLE);
                background.setCornerRadius(ViewVisibility4.dpToPx(8.0f, incentiveShareCardHolder.context));
                background.setColor(ColorParser6.parseColor(ColorParser6.INSTANCE, detailBgColor));
                detailButtonView.setBackground(background);
            }
            TuxTextView tuxTextView13 = incentiveShareCardHolder.detailText;
            if (tuxTextView13 != null) {
                ViewUtils5.setTextClickListener(tuxTextView13, new ACListenerS129S0200000_30(incentiveShareCard2, incentiveShareCardHolder, 1));
            }
            // Both overlays are registered with the exposure service under the same scene before
            // they are hidden. When FeedInfraHolder.sharedService is null, registration is skipped
            // and binding carries on.
            ExposureReporter2 sharedService = FeedInfraHolder.sharedService;
            if (sharedService != null) {
                sharedService.register(incentiveShareCardHolder.detailMaskView, ExposureScene.RISK_TOKEN_V_UG_REFER_INCENTIVE);
            }
            ExposureReporter2 sharedService2 = FeedInfraHolder.sharedService;
            if (sharedService2 != null) {
                sharedService2.register(incentiveShareCardHolder.praiseMaskView, ExposureScene.RISK_TOKEN_V_UG_REFER_INCENTIVE);
            }
            // Hiding the four host overlays is the last step, so they are hidden only when a card
            // was actually bound; restoreViews is the counterpart that shows them again.
            View detailMaskView2 = incentiveShareCardHolder.detailMaskView;
            if (detailMaskView2 != null) {
                ViewUtils5.setVisibility(8, detailMaskView2);
            }
            View view23 = incentiveShareCardHolder.shareButtonView;
            if (view23 != null) {
                ViewUtils5.setVisibility(8, view23);
            }
            View view24 = incentiveShareCardHolder.detailView;
            if (view24 != null) {
                ViewUtils5.setVisibility(8, view24);
            }
            View view25 = incentiveShareCardHolder.praiseMaskView;
            if (view25 != null) {
                ViewUtils5.setVisibility(8, view25);
            }
        }
    }

    /**
     * Hides only the card. Unlike restoreViews, it leaves the host overlays as they are, so after
     * a bind they stay hidden.
     */
    @Override
    public final void hideView() {
        View shareCardView = this.cardView;
        if (shareCardView != null) {
            ViewUtils5.setVisibility(8, shareCardView);
        }
    }

    /**
     * The card is made visible before re-centering so updateContentMargin reads current heights.
     * The first callable is always submitted, even if the card was never inflated; the second only
     * once a card has been bound.
     */
    @Override
    public final void showView() {
        View shareCardView = this.cardView;
        if (shareCardView != null) {
            ViewUtils5.setVisibility(0, shareCardView);
        }
        updateContentMargin();

        TaskExecutor9.submit(new ACallableS93S0101000_30(this, 2, 1));

        IncentiveShareCard card = this.shareCard;
        if (card != null) {

            TaskExecutor9.submit(new ACallableS420S0100000_30(this, 1));
        }
    }

    /**
     * True only when the card is inflated and exactly VISIBLE; INVISIBLE and GONE both count as
     * not showing.
     */
    @Override
    public final boolean isShowing() {
        View shareCardView = this.cardView;
        if (shareCardView == null || shareCardView.getVisibility() != 0) {
            return false;
        }
        return true;
    }
}
