/*
 * Drives one auto-cut theme cell in a RecyclerView. The constructor looks up every child view
 * once, styles the cover, thumbnail and border, and resizes them according to three switches: the
 * auto-cut tab check or either constructor flag, then SettingGroup992.enabled, which runs later
 * and so wins where both set a size. After that, the bind methods only toggle visibility, icons
 * and text on the cached views. Several of them touch the same views (photoView, overlayView,
 * modeContainer, the mode icons, the auto-pick badge), so whichever of setSelectedMode,
 * bindPhotoMode or bindAutoPick runs last decides what shows. Taps on the whole item and on the
 * status icon both reach the single callback passed in, told apart by action code 0 or 1.
 */
package app.ui;

import app.lambda.HolderRunnable;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.AutoCutThemeClickListener;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;

public final class AutoCutThemeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Every view field comes from findViewById in the constructor and is null when the inflated
     * layout lacks that id, which is why each use is null-checked; coverContainer is the exception
     * and is dereferenced directly.
     */
    public final RemoteImageView photoView;
    public final SmartImageView thumbnail;
    public final FrameLayout coverContainer;
    public final View borderView;
    public final TuxIconView typeIcon;
    public final View typeIndicator;
    public final TuxIconView autoPickIcon;
    public final View gradientOverlay;
    /**
     * Declared as the bordered subclass but driven through its ProgressCircleView type when
     * bindUploadProgress sets progress.
     */
    public final ProgressCircleWithBorderView progressBar;
    public final TuxIconView statusIcon;
    public final View statusContainer;
    public final View placeholderView;
    public final TuxIconView badgeIcon;
    public final View footerView;
    public final AutoCutTextView titleText;
    public final AutoCutTextView subtitleText;
    public final View titleContainer;
    public final View subtitleContainer;
    public final TuxIconView selectedModeIcon;
    public final TuxIconView photoModeIcon;
    public final TuxIconView slideShowModeIcon;
    public final View modeContainer;
    public final View overlayView;
    /**
     * Not assigned in the constructor, so it stays null until a caller sets it.
     */
    public AutoCutThemeData autoCutTheme;

    public static final int DEFAULT_INDEX = 0;

    /**
     * hasSubtitlePadding and forceRoundedCornerBorder both switch on the 74 dp bordered layout;
     * hasSubtitlePadding also gives the title and subtitle containers the a5s background.
     * clickListener is shared by the item and status-icon listeners.
     */
    public AutoCutThemeViewHolder(
            View itemView,
            boolean hasSubtitlePadding,
            boolean forceRoundedCornerBorder,
            FourArgCallback<? super View, ? super Integer, ? super AutoCutThemeData, ? super Boolean, Unit> clickListener
    ) {
        super(itemView);
        this.photoView = (RemoteImageView) itemView.findViewById(R.id.x38);
        this.thumbnail = (SmartImageView) itemView.findViewById(R.id.x39);
        this.coverContainer = (FrameLayout) itemView.findViewById(R.id.etk);
        this.borderView = itemView.findViewById(R.id.tyw);

        // The photo gets an 8 dp corner radius, and its placeholder background uses the same
        // radius so the fill does not show past the rounded image corners.
        if (this.photoView != null) {
            this.photoView.setCornerRadius(DpConverter2.dpToPx(8));
        }
        if (this.photoView != null) {
            GradientDrawable placeholderDrawable = new GradientDrawable();
            // The colour is resolved from coverContainer's context, so the layout must contain
            // R.id.etk whenever photoView or thumbnail exists, or this line throws.
            Integer placeholderColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.a0n, this.coverContainer.getContext());
            // When the attribute does not resolve to a colour, the drawable keeps only its corner
            // radius and no fill colour is set.
            if (placeholderColor != null) {
                placeholderDrawable.setColor(placeholderColor.intValue());
            }
            placeholderDrawable.setCornerRadius(DpConverter2.dpToPx(8));
            this.photoView.setBackground(placeholderDrawable);
        }
        if (this.thumbnail != null) {
            // The thumbnail uses 10 dp rather than 8 dp, and again the background radius matches
            // the image radius.
            CornerRadiusUtil.applyCornerRadius(this.thumbnail, DpConverter2.dpToPx(10));
            GradientDrawable placeholderDrawable = new GradientDrawable();
            Integer placeholderColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.a0n, this.coverContainer.getContext());
            if (placeholderColor != null) {
                placeholderDrawable.setColor(placeholderColor.intValue());
            }
            placeholderDrawable.setCornerRadius(DpConverter2.dpToPx(10));
            this.thumbnail.setBackground(placeholderDrawable);
        }

        this.typeIcon = (TuxIconView) itemView.findViewById(R.id.kn1);
        this.typeIndicator = itemView.findViewById(R.id.kn5);
        this.autoPickIcon = (TuxIconView) itemView.findViewById(R.id.aeu);
        // The fade view is stored so bindAutoPick can show it only for auto-pick templates.
        View gradientView = itemView.findViewById(R.id.aev);
        this.gradientOverlay = gradientView;
        if (gradientView != null) {
            // Transparent-to-black vertical fade
            gradientView.setBackground(
                    new GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{0, -16777216}
                    )
            );
        }

        this.progressBar = (ProgressCircleWithBorderView) itemView.findViewById(R.id.n3o);
        this.statusIcon = (TuxIconView) itemView.findViewById(R.id.sq6);
        this.statusContainer = itemView.findViewById(R.id.n36);
        this.placeholderView = itemView.findViewById(R.id.eci);
        this.badgeIcon = (TuxIconView) itemView.findViewById(R.id.ag9);
        this.footerView = itemView.findViewById(R.id.us4);

        // Any one of the three conditions is enough. Without them, the border keeps its layout
        // size and just gets the a5n drawable.
        if (AutoCutTabUtils.isAutoCutTabEnabled()
                || hasSubtitlePadding
                || forceRoundedCornerBorder) {
            if (this.borderView != null) {
                GradientDrawable borderDrawable = new GradientDrawable();
                borderDrawable.setCornerRadius(DpConverter2.dpToPx(8));
                // Wrapping the item context in style x2 makes attribute z_ resolve against that
                // style rather than the item's own theme.
                ContextThemeWrapper themedContext =
                        new ContextThemeWrapper(itemView.getContext(), R.style.x2);
                Integer borderColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.z_, themedContext);
                // The 2 dp stroke is added only when z_ resolves, so an unresolved colour leaves a
                // border view with rounded corners but no visible ring.
                if (borderColor != null) {
                    borderDrawable.setStroke(DpUtils.dpToPxInt(2), borderColor.intValue());
                }
                this.borderView.setBackground(borderDrawable);
            }
            // Cover and border both become 74x74 dp so the border outline lines up with the cover.
            ViewGroup.LayoutParams coverParams = this.coverContainer.getLayoutParams();
            if (coverParams != null) {
                coverParams.width = DpUtils.dpToPxInt(74);
                coverParams.height = DpUtils.dpToPxInt(74);
            }
            if (this.borderView != null) {
                ViewGroup.LayoutParams borderParams = this.borderView.getLayoutParams();
                if (borderParams != null) {
                    borderParams.width = DpUtils.dpToPxInt(74);
                    borderParams.height = DpUtils.dpToPxInt(74);
                }
            }
        } else if (this.borderView != null) {
            this.borderView.setBackgroundResource(R.drawable.a5n);
        }

        this.titleText = (AutoCutTextView) itemView.findViewById(R.id.x3b);
        AutoCutTextView titleView = this.titleText;
        if (titleView != null) {
            // Ellipsizing starts off. Only the posted HolderRunnable path in setTextEllipsis can
            // lead anywhere else.
            titleView.setEllipsize(null);
        }
        this.subtitleText = (AutoCutTextView) itemView.findViewById(R.id.b46);
        AutoCutTextView subtitleView = this.subtitleText;
        if (subtitleView != null) {
            subtitleView.setEllipsize(null);
        }
        // The RTL check runs once here, so the container picked (h52 for RTL, h51 otherwise) does
        // not follow a later change of direction.
        this.titleContainer = itemView.findViewById(
                RtlUtils6.isRtl() ? R.id.h52 : R.id.h51
        );
        this.subtitleContainer = itemView.findViewById(R.id.b48);
        this.selectedModeIcon = (TuxIconView) itemView.findViewById(R.id.oqw);
        this.photoModeIcon = (TuxIconView) itemView.findViewById(R.id.psf);
        this.slideShowModeIcon = (TuxIconView) itemView.findViewById(R.id.psh);
        this.modeContainer = itemView.findViewById(R.id.x3c);
        this.overlayView = itemView.findViewById(R.id.b47);

        // This block runs after the 74 dp one and overwrites the same params. With both active,
        // the cover and border end at 77x100 dp, not 74x74, and the border drawable is replaced
        // with a 14.35 dp radius.
        if ((Boolean) SettingGroup992.enabled.getValue()) {
            ViewGroup.LayoutParams coverParams = this.coverContainer.getLayoutParams();
            if (coverParams != null) {
                coverParams.width = DpUtils.dpToPxInt(77);
                coverParams.height = DpUtils.dpToPxInt(100);
            }
            // The photo is 69x69 dp, 8 dp narrower than the 77 dp cover.
            if (this.photoView != null) {
                ViewGroup.LayoutParams photoParams = this.photoView.getLayoutParams();
                if (photoParams != null) {
                    photoParams.width = DpUtils.dpToPxInt(69);
                    photoParams.height = DpUtils.dpToPxInt(69);
                }
            }
            if (this.borderView != null) {
                ViewGroup.LayoutParams borderParams = this.borderView.getLayoutParams();
                if (borderParams != null) {
                    borderParams.width = DpUtils.dpToPxInt(77);
                    borderParams.height = DpUtils.dpToPxInt(100);
                }
            }
            // The progress ring and the status views are 69x92 dp, 8 dp smaller than the 77x100 dp
            // cover in each direction.
            if (this.progressBar != null) {
                ViewGroup.LayoutParams progressParams = this.progressBar.getLayoutParams();
                if (progressParams != null) {
                    progressParams.width = DpUtils.dpToPxInt(69);
                    progressParams.height = DpUtils.dpToPxInt(92);
                }
            }
            if (this.statusContainer != null) {
                ViewGroup.LayoutParams statusParams = this.statusContainer.getLayoutParams();
                if (statusParams != null) {
                    statusParams.width = DpUtils.dpToPxInt(69);
                    statusParams.height = DpUtils.dpToPxInt(92);
                }
            }
            if (this.statusIcon != null) {
                ViewGroup.LayoutParams statusIconParams = this.statusIcon.getLayoutParams();
                if (statusIconParams != null) {
                    statusIconParams.width = DpUtils.dpToPxInt(69);
                    statusIconParams.height = DpUtils.dpToPxInt(92);
                }
            }
            // The fade is 69x46 dp, half the 92 dp height of the status views.
            if (this.gradientOverlay != null) {
                ViewGroup.LayoutParams gradientParams = this.gradientOverlay.getLayoutParams();
                if (gradientParams != null) {
                    gradientParams.width = DpUtils.dpToPxInt(69);
                    gradientParams.height = DpUtils.dpToPxInt(46);
                }
            }
            if (this.modeContainer != null) {
                ViewGroup.LayoutParams modeParams = this.modeContainer.getLayoutParams();
                if (modeParams != null) {
                    // Like its neighbours, this width is computed from dp.
                    modeParams.width = DpUtils.dpToPxInt(67);
                    modeParams.height = DpUtils.dpToPxInt(16);
                }
            }
            // The title, mode container, overlay and subtitle all share a 67x16 dp box in this
            // layout.
            if (this.titleText != null) {
                ViewGroup.LayoutParams titleParams = this.titleText.getLayoutParams();
                if (titleParams != null) {
                    titleParams.width = DpUtils.dpToPxInt(67);
                    titleParams.height = DpUtils.dpToPxInt(16);
                }
            }
            if (this.titleText != null) {
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 12 sp and follows the
                // user's font scale.
                this.titleText.setTextSize(2, 12.0f);
            }
            if (this.overlayView != null) {
                ViewGroup.LayoutParams overlayParams = this.overlayView.getLayoutParams();
                if (overlayParams != null) {
                    overlayParams.width = DpUtils.dpToPxInt(67);
                    overlayParams.height = DpUtils.dpToPxInt(16);
                }
            }
            if (this.subtitleText != null) {
                ViewGroup.LayoutParams subtitleParams = this.subtitleText.getLayoutParams();
                if (subtitleParams != null) {
                    subtitleParams.width = DpUtils.dpToPxInt(67);
                    subtitleParams.height = DpUtils.dpToPxInt(16);
                }
                this.subtitleText.setTextSize(2, 12.0f);
            }
            // Same colour and stroke rules as the 74 dp border, but with a 14.35 dp corner radius
            // to suit the taller 77x100 dp cover.
            if (this.borderView != null) {
                GradientDrawable borderDrawable = new GradientDrawable();
                borderDrawable.setCornerRadius(DpConverter2.dpToPx(14.35d));
                ContextThemeWrapper themedContext =
                        new ContextThemeWrapper(itemView.getContext(), R.style.x2);
                Integer borderColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.z_, themedContext);
                if (borderColor != null) {
                    borderDrawable.setStroke(DpUtils.dpToPxInt(2), borderColor.intValue());
                }
                this.borderView.setBackground(borderDrawable);
            }
        }

        // Applied after the size blocks. It touches only the backgrounds of the two containers,
        // never their sizes.
        if (hasSubtitlePadding) {
            if (this.titleContainer != null) {
                this.titleContainer.setBackgroundResource(R.drawable.a5s);
            }
            if (this.subtitleContainer != null) {
                this.subtitleContainer.setBackgroundResource(R.drawable.a5s);
            }
        }

        // The last argument selects the action: 0 for the item, 1 for the status icon
        ViewUtils5.setSafeClickListener(
                new AutoCutThemeClickListener(itemView, this, clickListener, 0),
                itemView
        );
        // Long presses go to ToolsDebugLongClickListener, which gets this holder.
        itemView.setOnLongClickListener(new ToolsDebugLongClickListener(this));
        // The status icon has its own listener with action code 1. It is only visible after
        // bindUploadProgress receives FAILED.
        if (this.statusIcon != null) {
            ViewUtils5.attachClickListener(
                    this.statusIcon,
                    new AutoCutThemeClickListener(itemView, this, clickListener, 1)
            );
        }
    }

    /**
     * With animate false, or when reduced motion is on, text and containers are settled at once.
     * Otherwise the work is posted per text view as HolderRunnable codes 14 and 15.
     */
    public final void setTextEllipsis(boolean animate) {
        // The synchronous path clears ellipsizing and shows both containers, so after it returns
        // no posted work is needed for them.
        if (!animate || AnimationDowngradeConfigHelper.isReduceMotion()) {
            TextView titleView = this.titleText;
            if (titleView != null) {
                titleView.setEllipsize(null);
            }
            View titleContainerView = this.titleContainer;
            if (titleContainerView != null) {
                ViewUtils5.setViewVisibility(0, titleContainerView);
            }
            TextView subtitleView = this.subtitleText;
            if (subtitleView != null) {
                subtitleView.setEllipsize(null);
            }
            View subtitleContainerView = this.subtitleContainer;
            if (subtitleContainerView != null) {
                ViewUtils5.setViewVisibility(0, subtitleContainerView);
            }
            return;
        }
        // Each runnable is queued through HandlerHook.viewPost against its own text view and does
        // not run inside this call. A missing title or subtitle view skips only its own runnable.
        AutoCutTextView titleView = this.titleText;
        if (titleView != null) {
            HandlerHook.viewPost(titleView, new HolderRunnable(this, 14));
        }
        AutoCutTextView subtitleView = this.subtitleText;
        if (subtitleView != null) {
            HandlerHook.viewPost(subtitleView, new HolderRunnable(this, 15));
        }
    }

    /**
     * A null mode makes the enum switch throw NullPointerException before any view changes.
     */
    public final void bindTypeIcon(AutoCutMode mode) {
        switch (mode) {
            // NONE hides both the icon and its indicator and leaves the icon resource as it was.
            case NONE: {
                TuxIconView typeIconView = this.typeIcon;
                if (typeIconView != null) {
                    ViewUtils5.setVisibility(typeIconView, 8);
                }
                View typeIndicatorView = this.typeIndicator;
                if (typeIndicatorView != null) {
                    ViewUtils5.setViewVisibility(8, typeIndicatorView);
                    return;
                }
                return;
            }
            // Sound sync and template both show the icon and indicator. They differ only in the
            // raw icon resource set.
            case SOUND_SYNC: {
                TuxIconView typeIconView = this.typeIcon;
                if (typeIconView != null) {
                    ViewUtils5.setVisibility(typeIconView, 0);
                }
                View typeIndicatorView = this.typeIndicator;
                if (typeIndicatorView != null) {
                    ViewUtils5.setViewVisibility(0, typeIndicatorView);
                }
                TuxIconView typeIconView2 = this.typeIcon;
                if (typeIconView2 != null) {
                    typeIconView2.setIconRes(R.raw.icon_camera_single_note);
                    return;
                }
                return;
            }
            case TEMPLATE: {
                TuxIconView typeIconView = this.typeIcon;
                if (typeIconView != null) {
                    ViewUtils5.setVisibility(typeIconView, 0);
                }
                View typeIndicatorView = this.typeIndicator;
                if (typeIndicatorView != null) {
                    ViewUtils5.setViewVisibility(0, typeIndicatorView);
                }
                TuxIconView typeIconView2 = this.typeIcon;
                if (typeIconView2 != null) {
                    typeIconView2.setIconRes(R.raw.icon_vertical_rectangle_play_fill);
                    return;
                }
                return;
            }
            // Any AutoCutMode constant without a case here ends in NoWhenBranchException.
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Each call sets the visibility of all four views involved, so a recycled holder carries no
     * state over from its last binding.
     */
    public final void bindUploadProgress(
            AutoCutLoadState state,
            Integer progress,
            boolean hasStatusAction
    ) {
        // The placeholder depends only on hasStatusAction and is set before the state check, so it
        // applies even when state is null.
        View placeholder = this.placeholderView;
        if (placeholder != null) {
            ViewUtils5.setViewVisibility(hasStatusAction ? 0 : 8, placeholder);
        }
        // A null state hides the ring, the status icon and the status container, just like
        // COMPLETE and NONE.
        if (state == null) {
            ProgressCircleWithBorderView progressBarView = this.progressBar;
            if (progressBarView != null) {
                ViewUtils5.setProgressVisibility(progressBarView, 8);
            }
            TuxIconView statusIconView = this.statusIcon;
            if (statusIconView != null) {
                ViewUtils5.setVisibility(statusIconView, 8);
            }
            View statusView2 = this.statusContainer;
            if (statusView2 != null) {
                ViewUtils5.setViewVisibility(8, statusView2);
                return;
            }
            return;
        }
        switch (state) {
            case COMPLETE:
            case NONE: {
                ProgressCircleWithBorderView progressBarView = this.progressBar;
                if (progressBarView != null) {
                    ViewUtils5.setProgressVisibility(progressBarView, 8);
                }
                TuxIconView statusIconView = this.statusIcon;
                if (statusIconView != null) {
                    ViewUtils5.setVisibility(statusIconView, 8);
                }
                View statusView2 = this.statusContainer;
                if (statusView2 != null) {
                    ViewUtils5.setViewVisibility(8, statusView2);
                    return;
                }
                return;
            }
            case LOADING: {
                ProgressCircleWithBorderView progressBarView = this.progressBar;
                if (progressBarView != null) {
                    ViewUtils5.setProgressVisibility(progressBarView, 0);
                }
                // Reached only for LOADING. Only this branch sets progress, so the ring keeps its
                // old value while hidden.
                ProgressCircleView progressRing = this.progressBar;
                if (progressRing != null) {
                    // A null progress becomes 0. The value is then passed with bounds 0 and 100 to
                    // MathUtils4.clamp before it reaches the ring.
                    int progressValue = progress != null ? progress.intValue() : 0;
                    progressRing.setProgress(MathUtils4.clamp(progressValue, 0, 100));
                }
                TuxIconView statusIconView = this.statusIcon;
                if (statusIconView != null) {
                    ViewUtils5.setVisibility(statusIconView, 8);
                }
                View statusView2 = this.statusContainer;
                if (statusView2 != null) {
                    ViewUtils5.setViewVisibility(8, statusView2);
                    return;
                }
                return;
            }
            // Failure hides the ring and shows the status icon and container, which exposes the
            // action-1 tap target.
            case FAILED: {
                ProgressCircleWithBorderView progressBarView = this.progressBar;
                if (progressBarView != null) {
                    ViewUtils5.setProgressVisibility(progressBarView, 8);
                }
                TuxIconView statusIconView = this.statusIcon;
                if (statusIconView != null) {
                    ViewUtils5.setVisibility(statusIconView, 0);
                }
                View statusView2 = this.statusContainer;
                if (statusView2 != null) {
                    ViewUtils5.setViewVisibility(0, statusView2);
                    return;
                }
                return;
            }
            // A LoadState constant without a case ends in NoWhenBranchException.
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * Selecting swaps the photo, overlay and mode container for the selected icon and clears the
     * auto-pick badge and fade. The photo and slide-show mode icons are left as they are.
     */
    public final void setSelectedMode(boolean selected) {
        if (selected) {
            TuxIconView selectedIconView = this.selectedModeIcon;
            if (selectedIconView != null) {
                ViewUtils5.setVisibility(selectedIconView, 0);
            }
            RemoteImageView photoViewRef = this.photoView;
            if (photoViewRef != null) {
                ViewUtils5.setImageVisibility(photoViewRef, 8);
            }
            View overlay = this.overlayView;
            if (overlay != null) {
                ViewUtils5.setViewVisibility(8, overlay);
            }
            View modeContainerView = this.modeContainer;
            if (modeContainerView != null) {
                ViewUtils5.setViewVisibility(8, modeContainerView);
            }
            // Passing null makes bindAutoPick hide both the auto-pick icon and the fade.
            bindAutoPick(null);
        } else {
            // Deselecting hides all three mode icons and shows the photo, overlay and mode
            // container again. The auto-pick badge comes back only through a later bindAutoPick
            // call with the theme data.
            TuxIconView selectedIconView = this.selectedModeIcon;
            if (selectedIconView != null) {
                ViewUtils5.setVisibility(selectedIconView, 8);
            }
            TuxIconView photoModeIconView = this.photoModeIcon;
            if (photoModeIconView != null) {
                ViewUtils5.setVisibility(photoModeIconView, 8);
            }
            TuxIconView slideShowModeIconView = this.slideShowModeIcon;
            if (slideShowModeIconView != null) {
                ViewUtils5.setVisibility(slideShowModeIconView, 8);
            }
            RemoteImageView photoView = this.photoView;
            if (photoView != null) {
                ViewUtils5.setImageVisibility(photoView, 0);
            }
            View overlay = this.overlayView;
            if (overlay != null) {
                ViewUtils5.setViewVisibility(0, overlay);
            }
            View modeContainerView = this.modeContainer;
            if (modeContainerView != null) {
                ViewUtils5.setViewVisibility(0, modeContainerView);
            }
        }
    }

    /**
     * With isPhoto true, the title and mode icon follow modeIndex. Any index other than the two
     * checked leaves title and icons alone, but the photo, overlay and auto-pick views are hidden
     * anyway.
     */
    public final void bindPhotoMode(int modeIndex, boolean isPhoto) {
        if (isPhoto) {
            // The mode is recognised by comparing modeIndex with each enum constant's getIndex(),
            // so the caller must pass the same index values the enum defines.
            if (modeIndex == AutoCutSourceType.PHOTO_MODE_NONE.getIndex()) {
                TextView titleTextView = this.titleText;
                if (titleTextView != null) {
                    Context context = this.itemView.getContext();
                    titleTextView.setText(context.getResources().getString(R.string.r4o));
                }
                View modeContainerView = this.modeContainer;
                if (modeContainerView != null) {
                    ViewUtils5.setViewVisibility(0, modeContainerView);
                }
                TuxIconView photoModeIconView = this.photoModeIcon;
                if (photoModeIconView != null) {
                    ViewUtils5.setVisibility(photoModeIconView, 0);
                }
                TuxIconView slideShowModeIconView = this.slideShowModeIcon;
                if (slideShowModeIconView != null) {
                    ViewUtils5.setVisibility(slideShowModeIconView, 8);
                }
            } else if (modeIndex == AutoCutSourceType.SLIDE_SHOW.getIndex()) {
                TextView titleTextView = this.titleText;
                if (titleTextView != null) {
                    Context context = this.itemView.getContext();
                    titleTextView.setText(context.getResources().getString(R.string.r4p));
                }
                View modeContainerView = this.modeContainer;
                if (modeContainerView != null) {
                    ViewUtils5.setViewVisibility(0, modeContainerView);
                }
                TuxIconView slideShowModeIconView = this.slideShowModeIcon;
                if (slideShowModeIconView != null) {
                    ViewUtils5.setVisibility(slideShowModeIconView, 0);
                }
                TuxIconView photoModeIconView = this.photoModeIcon;
                if (photoModeIconView != null) {
                    ViewUtils5.setVisibility(photoModeIconView, 8);
                }
            }
            // These views are hidden for every photo-type binding, whatever modeIndex was.
            RemoteImageView photoViewRef = this.photoView;
            if (photoViewRef != null) {
                ViewUtils5.setImageVisibility(photoViewRef, 8);
            }
            View overlay = this.overlayView;
            if (overlay != null) {
                ViewUtils5.setViewVisibility(8, overlay);
            }
            bindAutoPick(null);
        } else {
            // The non-photo branch only hides the two mode icons. It does not show the photo or
            // overlay again; setSelectedMode(false) does that.
            TuxIconView photoModeIconView = this.photoModeIcon;
            if (photoModeIconView != null) {
                ViewUtils5.setVisibility(photoModeIconView, 8);
            }
            TuxIconView slideShowModeIconView = this.slideShowModeIcon;
            if (slideShowModeIconView != null) {
                ViewUtils5.setVisibility(slideShowModeIconView, 8);
            }
        }
    }

    /**
     * Hiding the border also settles the text through the synchronous path of setTextEllipsis, so
     * both text containers become visible with ellipsizing cleared.
     */
    public final void setBorderVisible(boolean visible) {
        View borderView = this.borderView;
        if (borderView != null) {
            ViewUtils5.setViewVisibility(visible ? 0 : 8, borderView);
        }
        if (!visible) {
            setTextEllipsis(false);
        }
    }

    /**
     * The badge and fade show only when the data is non-null and its templateType equals
     * TemplateType.AUTO_PICK_TEMPLATE.getValue(). Null data hides both, which is how
     * setSelectedMode and bindPhotoMode clear them.
     */
    public final void bindAutoPick(AutoCutThemeData autoCutThemeData) {
        boolean isAutoPick = autoCutThemeData != null
                && autoCutThemeData.templateType == TemplateType.AUTO_PICK_TEMPLATE.getValue();
        TuxIconView icon = this.autoPickIcon;
        if (icon != null) {
            ViewUtils5.setVisibility(icon, isAutoPick ? 0 : 8);
        }
        View overlay = this.gradientOverlay;
        if (overlay != null) {
            ViewUtils5.setViewVisibility(isAutoPick ? 0 : 8, overlay);
        }
    }

    // Only queries the debug tools service; the result is not used
    public static final void openDebugTools(String source) {
        IToolsDebugGpService service = ServiceManager.get()
                .getService(IToolsDebugGpService.class);
        service.isOpen();
    }
}
