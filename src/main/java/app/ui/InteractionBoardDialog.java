/*
 * Dialog that lets a user pick a board entrance type, GENERAL or MULTI_GUEST, before confirming.
 * onCreate binds the views and checks one of the two radios, based on lockMode or the initial
 * mode. It then loads both card images, adjusts them in right-to-left layouts, and attaches
 * throttled click callbacks that update mode and radio state together. The confirm button passes
 * the choice to onConfirm through BoardConfirmClickListener, which reads the general radio rather
 * than mode. With lockMode set, the general-mode targets get no callbacks, so only multi-guest can
 * be chosen.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InteractionBoardDialog extends BaseBottomDialog {
    /**
     * View references are filled in onCreate and stay null before it, so every use below checks
     * them for null.
     */
    public View closeView;
    public LoadingIconButton boardPreview;
    public AvatarView6 generalCard;
    public AvatarView6 multiGuestCard;
    public TextView generalLabel;
    public TextView multiGuestLabel;
    public ScalableTextView generalRadio;
    public ScalableTextView multiGuestRadio;
    public View generalOption;
    public View multiGuestOption;
    /**
     * Set on the first confirm tap, after which BoardConfirmClickListener ignores further taps.
     */
    public boolean submitted;
    /**
     * When true, multi-guest is preselected and the general-mode click targets are never wired.
     */
    public final boolean lockMode;
    /**
     * Starts as the constructor's entrance type and is overwritten by each mode click callback;
     * confirmation reads the radio, not this field.
     */
    public BoardEntranceType mode;
    /**
     * Receives the confirmed type; the constructor stores a ModeChangeHandler here, so that type
     * must be a Function1 of BoardEntranceType.
     */
    public final Function1<BoardEntranceType, Unit> onConfirm;

    @Override
    public final int getLayoutRes() {
        return R.layout.g48;
    }

    /**
     * z becomes lockMode; the initial mode is read by the switch in onCreate only when z is false.
     */
    public InteractionBoardDialog(Context context, boolean z, BoardEntranceType boardEntranceType, ModeChangeHandler modeChangeHandler) {
        super(context);
        this.lockMode = z;
        this.mode = boardEntranceType;
        this.onConfirm = modeChangeHandler;
    }

    /**
     * Keeps the two radios exclusive by checking general and unchecking multi-guest; a radio that
     * was not found is skipped.
     */
    public final void selectGeneralMode() {
        CompoundButton compoundButton = this.generalRadio;
        if (compoundButton != null) {
            compoundButton.setChecked(true);
        }
        compoundButton = this.multiGuestRadio;
        if (compoundButton != null) {
            compoundButton.setChecked(false);
        }
    }

    /**
     * Mirror of selectGeneralMode: checks multi-guest and unchecks general, skipping any radio
     * that was not found.
     */
    public final void selectMultiGuestMode() {
        CompoundButton compoundButton = this.multiGuestRadio;
        if (compoundButton != null) {
            compoundButton.setChecked(true);
        }
        compoundButton = this.generalRadio;
        if (compoundButton != null) {
            compoundButton.setChecked(false);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.closeView = findViewById(R.id.bwb);
        this.boardPreview = (LoadingIconButton) findViewById(R.id.bw2);
        this.generalCard = (AvatarView6) findViewById(R.id.bw3);
        this.multiGuestCard = (AvatarView6) findViewById(R.id.bw7);
        this.generalLabel = (TextView) findViewById(R.id.bw6);
        this.multiGuestLabel = (TextView) findViewById(R.id.bw_);
        this.generalRadio = (ScalableTextView) findViewById(R.id.bw4);
        this.multiGuestRadio = (ScalableTextView) findViewById(R.id.bw8);
        this.generalOption = findViewById(R.id.bw5);
        this.multiGuestOption = findViewById(R.id.bw9);
        if (this.lockMode) {
            // Only the multi-guest mode can be chosen
            selectMultiGuestMode();
            TabRadioButton tabRadioButton = this.generalRadio;
            if (tabRadioButton != null) {
                // While locked, the general radio gets a different background drawable, and its
                // click targets are left unwired further down.
                tabRadioButton.setBackgroundResource(R.drawable.dqe);
            }
        } else {
            // A null mode would throw NullPointerException from the switch, and any value other
            // than the two cases throws UnmatchedBranchException.
            switch (this.mode) {
                case GENERAL:
                    selectGeneralMode();
                    break;
                case MULTI_GUEST:
                    selectMultiGuestMode();
                    break;
                default:
                    throw new UnmatchedBranchException();
            }
        }
        // Both card images are loaded by name from the same resource group.
        ImageLoader9.loadImage(this.generalCard, "tiktok_live_interaction_normal_3", "ttlive_boards_create_selector_general.png");
        ImageLoader9.loadImage(this.multiGuestCard, "tiktok_live_interaction_normal_3", "ttlive_boards_create_selector_multi_guest.png");
        // Only in right-to-left layouts does each existing card get setRatio(-1.0f); left-to-right
        // layouts leave the cards untouched.
        if (ResourceUtils4.isRtl()) {
            AvatarView6 avatarView6 = this.generalCard;
            if (avatarView6 != null) {
                ViewUtils5.setRatio(avatarView6, -1.0f);
            }
            avatarView6 = this.multiGuestCard;
            if (avatarView6 != null) {
                ViewUtils5.setRatio(avatarView6, -1.0f);
            }
        }
        View view = this.closeView;
        if (view != null) {
            // Every mode and close target passes the same throttle value, 500, to
            // setThrottledClick.
            LiveUtilsKt.setThrottledClick(500L, view, new DialogCloseAction(this));
        }
        LoadingIconButton loadingIconButton = this.boardPreview;
        if (loadingIconButton != null) {
            // The confirm button uses a plain click listener, not the throttled helper; repeats
            // are guarded by the submitted flag instead.
            ViewUtils5.setClickListener(loadingIconButton, new BoardConfirmClickListener(this));
        }
        // The label, option and card for general mode are wired only when unlocked, so a locked
        // dialog cannot switch to GENERAL.
        if (!this.lockMode) {
            TextView textView = this.generalLabel;
            if (textView != null) {
                LiveUtilsKt.setThrottledClick(500L, textView, new GeneralModeTitleClick(this));
            }
            view = this.generalOption;
            if (view != null) {
                LiveUtilsKt.setThrottledClick(500L, view, new GeneralModeOptionClick(this));
            }
            AvatarView6 avatarView6 = this.generalCard;
            if (avatarView6 != null) {
                LiveUtilsKt.setThrottledClick(500L, avatarView6, new GeneralModeCardClick(this));
            }
        }
        // The multi-guest targets are wired in both cases, since that mode can always be selected.
        TextView textView = this.multiGuestLabel;
        if (textView != null) {
            LiveUtilsKt.setThrottledClick(500L, textView, new MultiGuestModeLabelClick(this));
        }
        view = this.multiGuestOption;
        if (view != null) {
            LiveUtilsKt.setThrottledClick(500L, view, new MultiGuestModeOptionClick(this));
        }
        AvatarView6 avatarView6 = this.multiGuestCard;
        if (avatarView6 != null) {
            LiveUtilsKt.setThrottledClick(500L, avatarView6, new MultiGuestModeCardClick(this));
        }
    }
}
