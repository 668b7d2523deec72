/*
 * Lays out a guest-effect image over a clipped background, plus a score bar with two bar images, a
 * star and a target-score text, in one of two size presets chosen from the screen width. The
 * constructor inflates the layout and stores each child in a field. It then applies, in order, the
 * image sizes, the bar sizes, the bar margins and bias, and the images, all with the same
 * wide-or-narrow flag. Each field is null-checked before use, so a missing child is skipped. Sizes
 * are given in dp and converted through dpToPx.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class GuestEffectScoreView extends ConstraintLayout {
    /**
     * Its size is set to 13 or 11 by the preset; its content arrives through
     * setGuestEffectTargetScoreText.
     */
    public ScalableTextView2 targetScoreText;
    /**
     * Gets its height and its outline clipping from setGuestEffectSize; its width is left as
     * inflated.
     */
    public AvatarView6 backgroundImage;
    public AvatarView6 guestEffectImage;
    public ConstraintLayout scoreBarContainer;
    public View scoreBarBackground;
    /**
     * Both score bars get identical sizes and the same image and differ only in which margin they
     * receive.
     */
    public AvatarView6 leftScoreBar;
    public AvatarView6 rightScoreBar;
    public View starIcon;

    public GuestEffectScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        LayoutInflater inflater = ViewUtils5.inflaterFor(getContext());
        // Children are looked up on the view returned here, not on this.
        View view = ViewUtils5.inflate(R.layout.g3e, inflater, this);
        backgroundImage = (AvatarView6) view.findViewById(R.id.o46);
        guestEffectImage = (AvatarView6) view.findViewById(R.id.o45);
        scoreBarContainer = (ConstraintLayout)view.findViewById(R.id.o49);
        scoreBarBackground = view.findViewById(R.id.o48);
        leftScoreBar = (AvatarView6) view.findViewById(R.id.o43);
        rightScoreBar = (AvatarView6) view.findViewById(R.id.o44);
        starIcon = view.findViewById(R.id.o4_);
        targetScoreText = (ScalableTextView2) view.findViewById(R.id.o4a);
        // A failure yields -1, which is below any positive dp threshold, so the narrow preset
        // applies.
        int screenWidth = getScreenWidthInPx();
        // Example: if dipToPx scales by a density of 3, the threshold is 1170 px, and a 1080
        // px-wide screen takes the narrow preset.
        if (screenWidth >= dpToPx(390)) {
            // Wide preset: 320 by 166 dp for the images, matching the 320 dp score bar container
            // set next.
            setGuestEffectSize(320, 166);
            setGuestEffectScoreBarWidthAndHeight(true);
            setGuestEffectScoreBarMarginAndBias(true);
            bindImages(true);
        } else {
            // Narrow preset: 257 by 134 dp, matching the 257 dp container width.
            setGuestEffectSize(257, 134);
            setGuestEffectScoreBarWidthAndHeight(false);
            setGuestEffectScoreBarMarginAndBias(false);
            bindImages(false);
        }
    }

    /**
     * Public, so callers may resize after construction. The width reaches only guestEffectImage,
     * while the height is set on both images.
     */
    public final void setGuestEffectSize(int width, int height) {
        View bg = backgroundImage;
        ViewGroup.LayoutParams bgLp = null;
        if (bg != null) {
            bgLp = bg.getLayoutParams();
            if (bgLp != null) {
                // The changed params are handed back through ViewUtils5 below; if getLayoutParams
                // gave null, null is passed on.
                bgLp.height = dpToPx(height);
            }
        }
        if (backgroundImage != null) {
            ViewUtils5.applyLayoutParams(backgroundImage, bgLp);
        }
        View bgForClip = backgroundImage;
        if (bgForClip != null) {
            // The outline from OutlineClipProvider, built with this view and 5, becomes the clip
            // shape once setClipToOutline is enabled just after.
            bgForClip.setOutlineProvider(new OutlineClipProvider(this, 5));
        }
        View clipTarget = backgroundImage;
        if (clipTarget != null) {
            clipTarget.setClipToOutline(true);
        }
        View gei = guestEffectImage;
        ViewGroup.LayoutParams geiLp = null;
        if (gei != null) {
            geiLp = gei.getLayoutParams();
            if (geiLp != null) {
                geiLp.height = dpToPx(height);
                geiLp.width = dpToPx(width);
            }
        }
        if (guestEffectImage != null) {
            ViewUtils5.applyLayoutParams(guestEffectImage, geiLp);
        }
    }

    /**
     * Each preset sets one fixed dp size per child: container width 320 or 257, background 74x16
     * or 60x14, each bar 51x12 or 41x10, and star 11x11 or 9x9.
     */
    private final void setGuestEffectScoreBarWidthAndHeight(boolean isWideScreen) {
        ViewGroup.LayoutParams containerLp;
        ViewGroup.LayoutParams bgLp;
        ViewGroup.LayoutParams leftLp;
        ViewGroup.LayoutParams rightLp;
        ViewGroup.LayoutParams starLp;
        if (isWideScreen) {
            View container = scoreBarContainer;
            containerLp = null;
            if (container != null) {
                containerLp = container.getLayoutParams();
                if (containerLp != null) {
                    containerLp.width = dpToPx(320);
                }
            }
            if (scoreBarContainer != null) {
                ViewUtils5.applyContainerLayoutParams(scoreBarContainer, containerLp);
            }
            View bg = scoreBarBackground;
            bgLp = null;
            if (bg != null) {
                bgLp = bg.getLayoutParams();
                if (bgLp != null) {
                    bgLp.height = dpToPx(16);
                    bgLp.width = dpToPx(74);
                }
            }
            if (scoreBarBackground != null) {
                ViewUtils5.applyViewLayoutParams(scoreBarBackground, bgLp);
            }
            View left = leftScoreBar;
            leftLp = null;
            if (left != null) {
                leftLp = left.getLayoutParams();
            }
            // Two separate null checks here give the same result as the nested check used for the
            // other children.
            if (leftLp != null) {
                leftLp.height = dpToPx(12);
            }
            if (leftLp != null) {
                leftLp.width = dpToPx(51);
            }
            if (leftScoreBar != null) {
                ViewUtils5.applyLayoutParams(leftScoreBar, leftLp);
            }
            View right = rightScoreBar;
            rightLp = null;
            if (right != null) {
                rightLp = right.getLayoutParams();
                if (rightLp != null) {
                    rightLp.height = dpToPx(12);
                    rightLp.width = dpToPx(51);
                }
            }
            if (rightScoreBar != null) {
                ViewUtils5.applyLayoutParams(rightScoreBar, rightLp);
            }
            View star = starIcon;
            starLp = null;
            if (star != null) {
                starLp = star.getLayoutParams();
                if (starLp != null) {
                    starLp.height = dpToPx(11);
                    starLp.width = dpToPx(11);
                }
            }
            if (starIcon != null) {
                ViewUtils5.applyViewLayoutParams(starIcon, starLp);
            }
            TextView target = targetScoreText;
            if (target != null) {
                // By the TextView default this float is in scaled pixels, as is the 11 in the
                // narrow branch.
                target.setTextSize(13.0f);
            }
        } else {
            View container = scoreBarContainer;
            containerLp = null;
            if (container != null) {
                containerLp = container.getLayoutParams();
                if (containerLp != null) {
                    // Each changed params object goes back through a ViewUtils5 helper,
                    // applyContainerLayoutParams for the container and applyViewLayoutParams for
                    // plain Views.
                    containerLp.width = dpToPx(257);
                }
            }
            if (scoreBarContainer != null) {
                ViewUtils5.applyContainerLayoutParams(scoreBarContainer, containerLp);
            }
            View bg = scoreBarBackground;
            bgLp = null;
            if (bg != null) {
                bgLp = bg.getLayoutParams();
                if (bgLp != null) {
                    bgLp.height = dpToPx(14);
                    bgLp.width = dpToPx(60);
                }
            }
            if (scoreBarBackground != null) {
                ViewUtils5.applyViewLayoutParams(scoreBarBackground, bgLp);
            }
            View left = leftScoreBar;
            leftLp = null;
            if (left != null) {
                leftLp = left.getLayoutParams();
            }
            if (leftLp != null) {
                leftLp.height = dpToPx(10);
            }
            if (leftLp != null) {
                leftLp.width = dpToPx(41);
            }
            if (leftScoreBar != null) {
                ViewUtils5.applyLayoutParams(leftScoreBar, leftLp);
            }
            View right = rightScoreBar;
            rightLp = null;
            if (right != null) {
                rightLp = right.getLayoutParams();
                if (rightLp != null) {
                    rightLp.height = dpToPx(10);
                    rightLp.width = dpToPx(41);
                }
            }
            if (rightScoreBar != null) {
                ViewUtils5.applyLayoutParams(rightScoreBar, rightLp);
            }
            View star = starIcon;
            starLp = null;
            if (star != null) {
                starLp = star.getLayoutParams();
                if (starLp != null) {
                    starLp.height = dpToPx(9);
                    starLp.width = dpToPx(9);
                }
            }
            if (starIcon != null) {
                ViewUtils5.applyViewLayoutParams(starIcon, starLp);
            }
            TextView target = targetScoreText;
            if (target != null) {
                target.setTextSize(11.0f);
            }
        }
    }

    /**
     * Sets a horizontal bias on both bars by layout direction and applies one ConstraintSetBuilder
     * change keyed on the background's id. It then sets a start margin on the left bar and an end
     * margin on the right bar.
     */
    private final void setGuestEffectScoreBarMarginAndBias(boolean isWideScreen) {
        ViewGroup.LayoutParams leftLp;
        ViewGroup.LayoutParams rightLp;
        ViewGroup.MarginLayoutParams leftMargin;
        ViewGroup.MarginLayoutParams rightMargin = null;
        // Right-to-left layouts give both bars -1.0 and all others give 1.0.
        if (RtlUtils4.isRtl()) {
            if (leftScoreBar != null) {
                ViewUtils5.setBias(leftScoreBar, -1.0f);
            }
            if (rightScoreBar != null) {
                ViewUtils5.setBias(rightScoreBar, -1.0f);
            }
        } else {
            if (leftScoreBar != null) {
                ViewUtils5.setBias(leftScoreBar, 1.0f);
            }
            if (rightScoreBar != null) {
                ViewUtils5.setBias(rightScoreBar, 1.0f);
            }
        }
        ConstraintSetBuilder cs = new ConstraintSetBuilder();
        // The set starts from the container's current constraints, and applyTo runs only when
        // scoreBarBackground exists.
        cs.clone(scoreBarContainer);
        View bg = scoreBarBackground;
        if (bg != null) {
            cs.connect(0.46f, bg.getId());
            cs.applyTo(scoreBarContainer);
        }
        View lsb;
        if (isWideScreen) {
            lsb = leftScoreBar;
            leftLp = null;
            if (lsb != null) {
                leftLp = lsb.getLayoutParams();
            }
            // A margin is written only when the params are ConstraintLayoutParams; otherwise null
            // goes to applyLayoutParams.
            if (leftLp instanceof ConstraintLayoutParams) {
                leftMargin = (ViewGroup.MarginLayoutParams) leftLp;
                if (leftMargin != null) {
                    // Wide preset: 8 dp start margin on the left bar and 48 dp end margin on the
                    // right.
                    leftMargin.setMarginStart(dpToPx(8));
                }
            } else {
                leftMargin = null;
            }
            if (leftScoreBar != null) {
                ViewUtils5.applyLayoutParams(leftScoreBar, leftMargin);
            }
            lsb = rightScoreBar;
            rightLp = null;
            if (lsb != null) {
                rightLp = lsb.getLayoutParams();
            }
            if (rightLp instanceof ConstraintLayoutParams) {
                rightMargin = (ViewGroup.MarginLayoutParams) rightLp;
                if (rightMargin != null) {
                    rightMargin.setMarginEnd(dpToPx(48));
                }
            }
            if (rightScoreBar != null) {
                ViewUtils5.applyLayoutParams(rightScoreBar, rightMargin);
            }
        } else {
            lsb = leftScoreBar;
            leftLp = null;
            if (lsb != null) {
                leftLp = lsb.getLayoutParams();
            }
            if (leftLp instanceof ConstraintLayoutParams) {
                leftMargin = (ViewGroup.MarginLayoutParams) leftLp;
                if (leftMargin != null) {
                    // Narrow preset: 6 dp start margin on the left bar and 38 dp end margin on the
                    // right.
                    leftMargin.setMarginStart(dpToPx(6));
                }
            } else {
                leftMargin = null;
            }
            if (leftScoreBar != null) {
                ViewUtils5.applyLayoutParams(leftScoreBar, leftMargin);
            }
            lsb = rightScoreBar;
            rightLp = null;
            if (lsb != null) {
                rightLp = lsb.getLayoutParams();
            }
            if (rightLp instanceof ConstraintLayoutParams) {
                rightMargin = (ViewGroup.MarginLayoutParams) rightLp;
                if (rightMargin != null) {
                    rightMargin.setMarginEnd(dpToPx(38));
                }
            }
            if (rightScoreBar != null) {
                ViewUtils5.applyLayoutParams(rightScoreBar, rightMargin);
            }
        }
    }

    /**
     * All images come from one module string, and only the guest-effect image depends on the
     * preset. Both bars load the same zero-score image.
     */
    public final void bindImages(boolean isWideScreen) {
        String moduleName = "tiktok_live_interaction_normal_4";
        String assetId = "count_down_for_all_star.png";
        AssetImageLoader.loadImage(starIcon, moduleName, assetId);
        moduleName = "tiktok_live_interaction_normal_4";
        assetId = "count_down_for_all_guest_effect_bg.png";
        AssetImageLoader.loadImage(backgroundImage, moduleName, assetId);
        if (leftScoreBar != null) {
            // adjustViewBounds and FIT_CENTER are set before loading, so each bar image scales to
            // fit its fixed size and keeps its aspect ratio.
            leftScoreBar.setAdjustViewBounds(true);
        }
        if (rightScoreBar != null) {
            rightScoreBar.setAdjustViewBounds(true);
        }
        if (leftScoreBar != null) {
            leftScoreBar.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        if (rightScoreBar != null) {
            rightScoreBar.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        moduleName = "tiktok_live_interaction_normal_4";
        assetId = "count_down_for_all_0_score_bar.png";
        AssetImageLoader.loadImage(rightScoreBar, moduleName, assetId);
        moduleName = "tiktok_live_interaction_normal_4";
        assetId = "count_down_for_all_0_score_bar.png";
        AssetImageLoader.loadImage(leftScoreBar, moduleName, assetId);
        // Picks the wide or narrow guest-effect image to match the sizes set earlier.
        if (isWideScreen) {
            moduleName = "tiktok_live_interaction_normal_4";
            assetId = "count_down_for_all_guest_effect_390wide.png";
            AssetImageLoader.loadImage(guestEffectImage, moduleName, assetId);
        } else {
            moduleName = "tiktok_live_interaction_normal_4";
            assetId = "count_down_for_all_guest_effect_390narrow.png";
            AssetImageLoader.loadImage(guestEffectImage, moduleName, assetId);
        }
    }

    /**
     * Does nothing when the text view was not found in the layout.
     */
    public final void setGuestEffectTargetScoreText(String text) {
        TextView target = targetScoreText;
        if (target != null) {
            target.setText(text);
        }
    }

    /**
     * Logs the exception before returning -1.
     */
    private final int getScreenWidthInPx() {
        try {
            return DisplayUtils3.getScreenWidth();
        } catch (Exception e) {
            ViewUtils5.logException(e);
            return -1;
        }
    }

    /**
     * The float from dipToPx is truncated toward zero, e.g. 21.75 becomes 21.
     */
    public static int dpToPx(int dp) {
        return (int) DisplayUtils3.dipToPx(dp);
    }
}
