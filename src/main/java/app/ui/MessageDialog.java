/*
 * Centred message dialog whose fields are filled by MessageDialogBuilder.build before it is shown.
 * onCreate sets up the window and measures the button labels against half the dialog width to
 * choose the compact layout. It then inflates one of two layouts and caches its views. onStart
 * fills those views from the fields (message, title, confirm row, buttons, an image, extra view or
 * custom view, listeners), then sets the content view and narrows the window to getMaxWidth.
 * onCreate reads compactLayout and onStart reads the rest, so fields must be set before the first
 * show.
 */
package app.ui;

import Y.ACListenerS132S0100000_13;
import Y.ACListenerS136S0100000_17;
import Y.ARunnableS19S0110000_5;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

public class MessageDialog extends TrackedDialog3 {

    public static final Float TITLE_SIZE_SP = 17.0f;
    public static final Float SUBTITLE_SIZE_SP = 15.0f;
    /**
     * Shares the Float of SUBTITLE_SIZE_SP, so both are 15; onCreate uses it as the text size when
     * measuring button labels.
     */
    public static final Float MESSAGE_SIZE_SP = SUBTITLE_SIZE_SP;
    /**
     * Horizontal padding counted twice per button when onCreate computes how wide a label may be.
     */
    public static final Float PADDING_DP = 8.0f;

    public Context context;
    public View rootView;
    public StyledTextView titleView;
    public StyledTextView messageView;
    public ImageView imageView;
    public CharSequence confirmText;
    public StyledTextView confirmView;
    public CharSequence negativeText;
    public StyledTextView negativeView;
    public CharSequence positiveText;
    public StyledTextView positiveView;
    public String secondaryText;
    public StyledTextView neutralView;
    public View dividerView;
    public View titleDivider;
    public View messageDivider;
    /**
     * Set from the builder's contentText; onStart shows it as the message when textContent is
     * empty, and getImageUrl returns it.
     */
    public String imageUrl;
    public RoundedFrameLayout cardView;
    public ImageView closeButton;
    /**
     * With imageUrlSecondary, handed to imageLoader.bindImage only when imageResId is
     * Integer.MAX_VALUE.
     */
    public String imageUrlPrimary;
    public String imageUrlSecondary;
    public FrameLayout contentContainer;
    public CharSequence titleText;
    public DialogInterface.OnClickListener negativeListener;
    /**
     * When true before onCreate, layout d_t is inflated and the width check is skipped; onCreate
     * may also switch it on itself.
     */
    public boolean compactLayout;
    public ImageBinder imageLoader;
    public boolean negativeEnabled;
    public int gravity;
    /**
     * Size of extraView inside contentContainer in dp; 0 means WRAP_CONTENT.
     */
    public int imageWidthDp;
    public int imageHeightDp;
    public boolean cancelable;
    public boolean textSelectable;
    public View extraView;
    public FrameLayout buttonFrame;
    public FrameLayout neutralFrame;
    public FrameLayout customContainer;
    /**
     * -1 keeps the corner radius of the inflated card; any other value is passed to setRadius.
     */
    public int cornerRadius;
    /**
     * 0 or less shows no image, Integer.MAX_VALUE loads one through imageLoader, and other
     * positive values are drawable resource ids.
     */
    public int imageResId;
    public FrameLayout imageFrame;
    /**
     * Width divided by height of a loaded image; it must be positive, since onStart divides the
     * maximum width by it.
     */
    public float aspectRatio;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence textContent;
    public View textContainer;
    public boolean positiveEnabled;
    public View.OnClickListener confirmClickListener;
    public int confirmIconRes;
    public boolean positiveClickable;
    public View customView;


    @Override
    public final boolean isFullScreen() {
        return false;
    }


    @Override
    public final boolean hasCloseButton() {
        return true;
    }


    @Override
    public final String getTitle() {
        CharSequence charSequence = this.titleText;
        if (charSequence != null) {
            return charSequence.toString();
        }
        return null;
    }



    @Override
    public final String getImageUrl() {
        return this.imageUrl;
    }

    public DialogInterface.OnDismissListener dismissListener;

    @Override
    public final String getPositiveText() {
        CharSequence charSequence = this.positiveText;
        if (charSequence != null) {
            return charSequence.toString();
        }
        return null;
    }

    public DialogInterface.OnShowListener showListener;

    @Override
    public final String getMessage() {
        // Reads negativeText, the negative button label, as a String or null.
        CharSequence charSequence = this.negativeText;
        if (charSequence != null) {
            return charSequence.toString();
        }
        return null;
    }

    /**
     * Does nothing for a null card; otherwise hands a runnable built from the card and the flag to
     * HandlerHook.viewPost with the card as target.
     */
    public static void postToView(final RoundedFrameLayout roundedFrameLayout, final boolean z) {
        if (roundedFrameLayout == null) {
            return;
        }
        HandlerHook.viewPost(roundedFrameLayout, new ARunnableS19S0110000_5(roundedFrameLayout, z, 5));
    }

    /**
     * Dialog width is the smaller of 310 dp and 80% of the screen width. For example, with 3 px
     * per dp and a 1080 px screen, 930 px against 864 px gives 864.
     */
    public final int getMaxWidth() {
        int i = (int) DisplayUtils3.dpToPx(310.0f);
        int screenLimit = (int) (ViewVisibility4.getScreenWidth(this.context) * 0.8d);
        if (screenLimit <= i) {
            return screenLimit;
        }
        return i;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getWindow() != null) {
            // Makes the status and navigation bars transparent. Flag Integer.MIN_VALUE is
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which those colours need to take effect, and 512
            // lets the layout extend under the navigation bar.
            getWindow().setStatusBarColor(0);
            getWindow().setNavigationBarColor(0);
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().getDecorView().setSystemUiVisibility(512);
            // Fills the screen here; onStart later narrows the width to getMaxWidth through the
            // window attributes.
            getWindow().setLayout(-1, -1);
        }
        this.context = getContext();
        // Switch to the compact layout when a button label does not fit into half of the dialog width.
        if (!this.compactLayout && !TextUtils.isEmpty(this.negativeText)) {
            // Each label may use half the dialog width minus a 0.5 dp divider, minus padding on
            // both sides. With 3 px per dp and an 864 px width, (864 - 1.5) / 2 - 48 = 383.25 px.
            float maxButtonWidth = (getMaxWidth() - DisplayUtils3.dpToPx(0.5f)) / 2.0f - DisplayUtils3.dpToPx(MessageDialog.PADDING_DP) * 2.0f;
            CharSequence charSequence = this.positiveText;
            float positiveWidth = 0.0f;
            // The positive label is measured at weight 500 and the negative at 400. An empty label
            // counts as 0 px wide, and the negative is only measured when the positive fits.
            if (!TextUtils.isEmpty(charSequence)) {
                Paint paint = new Paint();
                paint.setTextSize(DisplayUtils3.dpToPx(MESSAGE_SIZE_SP));
                TextStyleHelper.setPaintFontWeight(getContext(), paint, 500);
                positiveWidth = paint.measureText(charSequence.toString());
            }
            if (positiveWidth > maxButtonWidth) {
                this.compactLayout = true;
                // Emptying secondaryText makes onStart hide the neutral button and its divider.
                this.secondaryText = "";
            } else {
                CharSequence charSequence2 = this.negativeText;
                float negativeWidth = 0.0f;
                if (!TextUtils.isEmpty(charSequence2)) {
                    Paint paint = new Paint();
                    paint.setTextSize(DisplayUtils3.dpToPx(MESSAGE_SIZE_SP));
                    TextStyleHelper.setPaintFontWeight(getContext(), paint, 400);
                    negativeWidth = paint.measureText(charSequence2.toString());
                }
                if (negativeWidth > maxButtonWidth) {
                    this.compactLayout = true;
                    this.secondaryText = "";
                }
            }
        }
        LayoutInflater inflater = ViewUtils5.inflaterFrom(this.context);
        // Layout choice depends on compactLayout, so the width check above must run first.
        this.rootView = ViewUtils5.inflate(this.compactLayout ? R.layout.d_t : R.layout.d_s, inflater, null);
        this.titleView = (StyledTextView) this.rootView.findViewById(R.id.znl);
        this.messageView = (StyledTextView) this.rootView.findViewById(R.id.yne);
        this.messageView.setMovementMethod(LinkMovementMethod.getInstance());
        this.confirmView = (StyledTextView) this.rootView.findViewById(R.id.zgu);
        this.imageView = (ImageView) this.rootView.findViewById(R.id.jg_);
        this.negativeView = (StyledTextView) this.rootView.findViewById(R.id.oj1);
        this.positiveView = (StyledTextView) this.rootView.findViewById(R.id.qu5);
        this.neutralView = (StyledTextView) this.rootView.findViewById(R.id.ojs);
        this.neutralFrame = (FrameLayout) this.rootView.findViewById(R.id.hw3);
        this.contentContainer = (FrameLayout) this.rootView.findViewById(R.id.hqs);
        this.titleDivider = this.rootView.findViewById(R.id.z23);
        this.messageDivider = this.rootView.findViewById(R.id.z24);
        this.cardView = (RoundedFrameLayout) this.rootView.findViewById(R.id.t40);
        int i = this.cornerRadius;
        RoundedFrameLayout roundedFrameLayout = this.cardView;
        if (i != -1) {
            roundedFrameLayout.setRadius(i);
        }
        this.rootView.findViewById(R.id.szf);
        this.rootView.findViewById(R.id.t18);
        this.buttonFrame = (FrameLayout) this.rootView.findViewById(R.id.t17);
        this.dividerView = this.rootView.findViewById(R.id.fmp);
        this.closeButton = (ImageView) this.rootView.findViewById(R.id.dqa);
        this.imageFrame = (FrameLayout) this.rootView.findViewById(R.id.hs8);
        this.rootView.findViewById(R.id.cvr);
        this.textContainer = this.rootView.findViewById(R.id.td8);
        this.customContainer = (FrameLayout) this.rootView.findViewById(R.id.hs9);
    }

    @Override
    public final void onStart() {
        super.onStart();
        View view = this.cardView;
        // The card is tracked and starts fully transparent; it is passed to postToView with true
        // near the end of this method.
        ViewAttachTracker.track(view);
        view.setAlpha(0.0f);
        ViewUtils5.setVisibility(0, this.textContainer);
        ViewUtils5.setTextViewVisibility(this.messageView, 0);
        this.messageView.setTextIsSelectable(this.textSelectable);
        // Message source order is textContent, then imageUrl; with both empty the whole text
        // container is hidden.
        if (!TextUtils.isEmpty(this.textContent)) {
            this.messageView.setText(this.textContent);
        } else if (!TextUtils.isEmpty(this.imageUrl)) {
            this.messageView.setText(this.imageUrl);
        } else {
            ViewUtils5.setVisibility(8, this.textContainer);
        }
        this.messageView.setGravity(this.gravity);
        boolean isEmpty = TextUtils.isEmpty(this.titleText);
        Float f = TITLE_SIZE_SP;
        // With a title, the message uses size 15 (unit 1 is dip) and colour attribute eps; without
        // one it uses 17 and epn.
        if (!isEmpty) {
            this.titleView.setText(this.titleText);
            this.messageView.setTextSize(1, SUBTITLE_SIZE_SP.floatValue());
            this.messageView.setTextColor(ThemeAttributeResolver.resolveColor(R.attr.eps, this.context));
        } else {
            this.messageView.setTextSize(1, f.floatValue());
            this.messageView.setTextColor(ThemeAttributeResolver.resolveColor(R.attr.epn, this.context));
        }
        if (this.confirmText != null) {
            ViewUtils5.setTextViewVisibility(this.confirmView, 0);
            this.confirmView.setText(this.confirmText);
            // The confirm row only becomes clickable, and takes the emw colour, when a click
            // listener was given.
            if (this.confirmClickListener != null) {
                this.confirmView.setTextColor(ThemeAttributeResolver.resolveColor(R.attr.emw, this.context));
                ViewUtils5.setOnClickListener(this.confirmView, this.confirmClickListener);
            }
            // The icon goes at the end side of the text; confirmIconRes 0 means no icon.
            this.confirmView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, this.confirmIconRes, 0);
        }
        this.positiveView.setText(this.positiveText);
        this.buttonFrame.setBackgroundColor(0);
        // Single-button case: the negative button and titleDivider are hidden, and the positive
        // button gets the fe1 background.
        if (TextUtils.isEmpty(this.negativeText)) {
            ViewUtils5.setTextViewVisibility(this.negativeView, 8);
            ViewUtils5.setVisibility(8, this.titleDivider);
            this.positiveView.setBackgroundResource(R.drawable.fe1);
        } else {
            this.negativeView.setText(this.negativeText);
        }
        // build() sets secondaryText to null and onCreate only ever sets it to empty. For
        // builder-made dialogs this branch therefore always hides the neutral button and
        // messageDivider and restyles the negative label.
        if (TextUtils.isEmpty(this.secondaryText)) {
            this.negativeView.setTextColor(ThemeAttributeResolver.resolveColor(R.attr.eps, this.context));
            TextStyleHelper.setTextFontWeight(400, this.negativeView);
            ViewUtils5.setTextViewVisibility(this.neutralView, 8);
            ViewUtils5.setVisibility(8, this.messageDivider);
        } else {
            this.neutralView.setText(this.secondaryText);
        }
        // Without a title, the text container's top margin is 24 dp, except when an extraView is
        // shown without an image, where it is 16 dp.
        if (TextUtils.isEmpty(this.titleText)) {
            ViewUtils5.setTextViewVisibility(this.titleView, 8);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.textContainer.getLayoutParams();
            if (this.extraView == null || this.imageResId > 0) {
                layoutParams.topMargin = (int) DisplayUtils3.dpToPx(24.0f);
            } else {
                layoutParams.topMargin = (int) DisplayUtils3.dpToPx(16.0f);
            }
            ViewUtils5.setLinearLayoutParams(this.textContainer, layoutParams);
            this.messageView.setTextSize(1, 17.0f);
        }
        int i2 = this.imageResId;
        // The image, extra view and plain layouts are exclusive, and an image takes precedence
        // over extraView.
        if (i2 > 0) {
            if (i2 == Integer.MAX_VALUE) {
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.imageView.getLayoutParams();
                // Height follows the dialog width and aspectRatio; for 864 px and 1.5 the view is
                // 576 px tall. imageLoader must be non-null on this path.
                layoutParams2.height = (int) (((float) getMaxWidth()) / this.aspectRatio);
                ViewUtils5.setFrameLayoutParams(this.imageView, layoutParams2);
                this.imageView.setAdjustViewBounds(false);
                this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.imageLoader.bindImage(this.imageView, this.imageUrlPrimary, this.imageUrlSecondary);
            } else {
                this.imageView.setImageResource(i2);
            }
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) this.titleView.getLayoutParams();
            layoutParams2.setMargins(0, 0, 0, 0);
            ViewUtils5.setMarginLayoutParams(this.titleView, layoutParams2);
        } else if (this.extraView != null) {
            ViewUtils5.setLayoutVisibility(8, this.buttonFrame);
            ViewUtils5.setLayoutVisibility(0, this.neutralFrame);
            FrameLayout frameLayout = this.contentContainer;
            int i3 = this.imageWidthDp;
            // imageWidthDp and imageHeightDp of 0 become -2 (WRAP_CONTENT); for example, 120
            // becomes 360 px with 3 px per dp.
            if (i3 != 0) {
                i3 = (int) DisplayUtils3.dpToPx(i3);
            } else {
                i3 = -2;
            }
            int i4 = this.imageHeightDp;
            if (i4 != 0) {
                i4 = (int) DisplayUtils3.dpToPx(i4);
            } else {
                i4 = -2;
            }
            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(i3, i4);
            // A view can have only one parent, so it is detached from any earlier one before
            // addView, which would otherwise throw IllegalStateException.
            if (this.extraView.getParent() instanceof ViewGroup) {
                ((ViewGroup) this.extraView.getParent()).removeView(this.extraView);
            }
            frameLayout.addView(this.extraView, 0, layoutParams3);
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) this.titleView.getLayoutParams();
            layoutParams2.setMargins(0, (int) DisplayUtils3.dpToPx(16.0f), 0, 0);
            ViewUtils5.setMarginLayoutParams(this.titleView, layoutParams2);
        } else {
            ViewUtils5.setLayoutVisibility(8, this.buttonFrame);
        }
        // A custom view is added at full width, wrapped height and centred (gravity 17), on top of
        // whichever branch ran above; the title size is set to 17.
        if (this.customView != null) {
            this.titleView.setTextSize(1, f.floatValue());
            ViewUtils5.setLayoutVisibility(0, this.customContainer);
            FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(-1, -2, 17);
            if (this.customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) this.customView.getParent()).removeView(this.customView);
            }
            this.customContainer.addView(this.customView, 0, layoutParams4);
        }
        if(!this.positiveClickable){
            this.positiveView.setEnabled(false);
        }
        // The cancelable field is applied on every start, so its value wins over any earlier
        // setCancelable call.
        setCancelable(this.cancelable);
        DialogInterface.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            setOnDismissListener(onDismissListener);
        }
        DialogInterface.OnShowListener onShowListener = this.showListener;
        if (onShowListener != null) {
            setOnShowListener(onShowListener);
        }
        // The negative and positive buttons share one listener class, told apart by the integer
        // code; the neutral and close buttons share another.
        ViewUtils5.setOnClickListener(this.negativeView, new ACListenerS136S0100000_17(this, 148));
        ViewUtils5.setOnClickListener(this.positiveView, new ACListenerS136S0100000_17(this, 149));
        ViewUtils5.setOnClickListener(this.neutralView, new ACListenerS132S0100000_13(this, 161));
        ViewUtils5.setImageOnClickListener(this.closeButton, new ACListenerS132S0100000_13(this, 162));
        // setContentView must come before the window attributes and before the wrapper_layout
        // lookup below, which searches the content view.
        try {
            postToView(this.cardView, true);
            setContentView(this.rootView);
            Window window = getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.ahs);
                window.setBackgroundDrawableResource(R.color.dr);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.dimAmount = 0.5f;
                // Flag 2 is FLAG_DIM_BEHIND, which lets dimAmount 0.5 half-darken what lies
                // behind; gravity 1 is CENTER_HORIZONTAL.
                window.addFlags(2);
                attributes.gravity = 1;
                attributes.width = getMaxWidth();
                window.setAttributes(attributes);
            }
        } catch (Exception unused) {
        }
        // Taps on the wrapper are only wired when the dialog is cancelable and wrapperAnimEnabled
        // is true.
        if (this.cancelable && this.wrapperAnimEnabled) {
            View wrapperLayout = findViewById(R.id.wrapper_layout);
            ViewUtils5.bindOnClickListener(new ACListenerS136S0100000_17(this, 150), wrapperLayout);
        }
    }

    public boolean wrapperAnimEnabled;

    /**
     * Defaults: cancelable, positive button enabled, card radius left as inflated, wrapper taps
     * active. build() overwrites each of these.
     */
    public MessageDialog(Context context) {
        super(context);
        cancelable = true;
        positiveClickable = true;
        cornerRadius = -1;
        wrapperAnimEnabled = true;
    }

    public MessageDialog(Context context, MessageDialogBuilder messageDialogBuilder) {
        super(context, messageDialogBuilder);
        cancelable = true;
        positiveClickable = true;
        cornerRadius = -1;
        wrapperAnimEnabled = true;
    }
}
