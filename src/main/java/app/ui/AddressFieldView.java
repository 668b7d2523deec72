/*
 * Compound vertical LinearLayout used as one address form field. Its constructor inflates a base
 * layout, then places subclass-supplied content in the content frame and an optional footer in the
 * footer container. Child views are found by id on first use and cached in fields, and setters can
 * replace the cached views. setVerifyResult either hides the InputResultIndicator result or shows
 * its divider, message and icon by VerifyLevel. applyTitleStyle records its arguments and sets
 * titleStyled, which changes how setTitle, showVerifyResult and hideVerifyResult behave
 * afterwards.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.address.widget.InputResultIndicator;
import com.ss.android.ugc.tiktok.lite.R;

public class AddressFieldView extends LinearLayout {
    /**
     * False while the base layout is inflated in the constructor, so those children attach to this
     * view. It is set true right after, so later children go into the content frame.
     */
    public final boolean addToContentView;
    public TuxTextView addressHintMessage;
    public TuxTextView addressInvalidMessage;
    public TuxIconView arrowView;
    public FrameLayout contentFrame;
    public SearchEditText editView;
    /**
     * Decides whether applyContentStyle paints the outlined background. Starts true and is
     * replaced by the last argument of applyTitleStyle.
     */
    public boolean contentStyled = true;
    public FrameLayout footerViewContainer;
    public View inputBottomSpace;
    public InputResultIndicator inputResultIndicator;
    public InputView2 inputWithIndicator;
    public SearchEditText inputWithIndicatorEditText;
    public View inputWithIndicatorBar;
    public PhoneInputView2 phoneInputView;
    public TuxTextView textView;
    /**
     * These four values are saved by applyTitleStyle so that hideVerifyResult can apply the same
     * title style again.
     */
    public Integer titleBottomValue;
    public Integer titleGapValue;
    public Integer titleMarginValue;
    public Integer titleSizeValue;
    /**
     * Set by applyTitleStyle and never cleared here. It keeps the title space visible in setTitle,
     * lets a shown message outline the content, and makes hideVerifyResult restyle the view.
     */
    public boolean titleStyled;
    public TuxTextView titleView;
    public View titleSpace;
    /**
     * While true, showVerifyResult returns at once, but hideVerifyResult still runs.
     */
    public boolean zipCodeUnknown;

    @Override
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        if (this.addToContentView) {
            getContentViewFromXml().addView(view, layoutParams);
        } else {
            super.addView(view, i, layoutParams);
        }
    }

    /**
     * Hook for a prebuilt content view; the constructor adds it only when getContentViewLayoutId
     * returns -1.
     */
    public View getContentView() {
        return null;
    }

    /**
     * -1 means no content layout. Any other id is inflated into the content frame and takes
     * precedence over getContentView.
     */
    public int getContentViewLayoutId() {
        return -1;
    }

    /**
     * Hook for a prebuilt footer view, used only when getFooterViewLayoutId returns -1.
     */
    public View getFooterView() {
        return null;
    }

    /**
     * -1 means no footer layout. Any other id is inflated and added to the footer container in
     * place of getFooterView.
     */
    public int getFooterViewLayoutId() {
        return -1;
    }

    public final InputResultIndicator getInputResultIndicator() {
        return getInputResultIndicatorFromXml();
    }

    public AddressFieldView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Leaves the background alone when contentStyled is false. Otherwise it gives the content
     * frame an 8dp-corner rectangle filled with the bw color and stroked 2dp wide in the a0w
     * color, skipping any color that does not resolve. The indicator's result font is set in
     * either case.
     */
    public final void applyContentStyle() {
        GradientDrawable gradientDrawable;
        Context context = getContext();
        Integer backgroundColor = ThemeAttrResolver2.resolveColor(R.attr.bw, context);
        Context context2 = getContext();
        Integer strokeColor = ThemeAttrResolver2.resolveColor(R.attr.a0w, context2);
        if (this.contentStyled) {
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadius(DpConverter2.dpToPx(8));
            gradientDrawable.setGradientType(0);
            gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            if (backgroundColor != null) {
                gradientDrawable.setColor(backgroundColor.intValue());
            }
            if (strokeColor != null) {
                gradientDrawable.setStroke(DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(2))), strokeColor.intValue());
            }
            getContentViewFromXml().setBackground(gradientDrawable);
        }
        getInputResultIndicatorFromXml().setResultTextTuxFont(62);
    }

    /**
     * Every view getter below returns its cached field if set, otherwise calls findViewById once,
     * caches the result and returns it. A missing id caches null, so the lookup repeats on the
     * next call. In the typed getters, a view of another type at that id fails the cast.
     */
    public final TuxTextView getAddressHintMessageFromXml() {
        View view = this.addressHintMessage;
        if (view != null) {
            return (TuxTextView) view;
        }
        View findViewById = findViewById(R.id.a_6);
        this.addressHintMessage = (TuxTextView) findViewById;
        return (TuxTextView) findViewById;
    }

    public final TuxTextView getAddressInvalidMessageFromXml() {
        View view = this.addressInvalidMessage;
        if (view != null) {
            return (TuxTextView) view;
        }
        View findViewById = findViewById(R.id.a_a);
        this.addressInvalidMessage = (TuxTextView) findViewById;
        return (TuxTextView) findViewById;
    }

    public final TuxIconView getArrowFromXml() {
        View view = this.arrowView;
        if (view != null) {
            return (TuxIconView) view;
        }
        View findViewById = findViewById(R.id.azq);
        this.arrowView = (TuxIconView) findViewById;
        return (TuxIconView) findViewById;
    }

    /**
     * The content frame belongs to the base layout, so the base layout must be inflated before
     * addView routes any child here; the constructor keeps that order.
     */
    public final FrameLayout getContentViewFromXml() {
        View view = this.contentFrame;
        if (view != null) {
            return (FrameLayout) view;
        }
        View findViewById = findViewById(R.id.ej7);
        this.contentFrame = (FrameLayout) findViewById;
        return (FrameLayout) findViewById;
    }

    public final SearchEditText getEditViewFromXml() {
        View view = this.editView;
        if (view != null) {
            return (SearchEditText) view;
        }
        View findViewById = findViewById(R.id.g_7);
        this.editView = (SearchEditText) findViewById;
        return (SearchEditText) findViewById;
    }

    public final FrameLayout getFooterViewContainerFromXml() {
        View view = this.footerViewContainer;
        if (view != null) {
            return (FrameLayout) view;
        }
        View findViewById = findViewById(R.id.i3_);
        this.footerViewContainer = (FrameLayout) findViewById;
        return (FrameLayout) findViewById;
    }

    public final View getInputBottomSpaceFromXml() {
        View view = this.inputBottomSpace;
        if (view == null) {
            view = findViewById(R.id.kay);
            this.inputBottomSpace = view;
        }
        return view;
    }

    public final InputResultIndicator getInputResultIndicatorFromXml() {
        View view = this.inputResultIndicator;
        if (view != null) {
            return (InputResultIndicator) view;
        }
        View findViewById = findViewById(R.id.kbp);
        this.inputResultIndicator = (InputResultIndicator) findViewById;
        return (InputResultIndicator) findViewById;
    }

    public final View getInputWithIndicatorBar() {
        View view = this.inputWithIndicatorBar;
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(R.id.kbt);
        this.inputWithIndicatorBar = findViewById;
        return findViewById;
    }

    public final SearchEditText getInputWithIndicatorEditTextFromXml() {
        View view = this.inputWithIndicatorEditText;
        if (view != null) {
            return (SearchEditText) view;
        }
        View findViewById = findViewById(R.id.kbw);
        this.inputWithIndicatorEditText = (SearchEditText) findViewById;
        return (SearchEditText) findViewById;
    }

    public final InputView2 getInputWithIndicatorFromXml() {
        View view = this.inputWithIndicator;
        if (view != null) {
            return (InputView2) view;
        }
        View findViewById = findViewById(R.id.kbs);
        this.inputWithIndicator = (InputView2) findViewById;
        return (InputView2) findViewById;
    }

    public final PhoneInputView2 getPhoneInputFromXml() {
        View view = this.phoneInputView;
        if (view != null) {
            return (PhoneInputView2) view;
        }
        View findViewById = findViewById(R.id.pqf);
        this.phoneInputView = (PhoneInputView2) findViewById;
        return (PhoneInputView2) findViewById;
    }

    public final TuxTextView getTextViewFromXml() {
        View view = this.textView;
        if (view != null) {
            return (TuxTextView) view;
        }
        View findViewById = findViewById(R.id.wvo);
        this.textView = (TuxTextView) findViewById;
        return (TuxTextView) findViewById;
    }

    public final TuxTextView getTitleFromXml() {
        View view = this.titleView;
        if (view != null) {
            return (TuxTextView) view;
        }
        View findViewById = findViewById(R.id.title);
        this.titleView = (TuxTextView) findViewById;
        return (TuxTextView) findViewById;
    }

    public final View getTitleSpaceFromXml() {
        View view = this.titleSpace;
        if (view == null) {
            view = findViewById(R.id.x_j);
            this.titleSpace = view;
        }
        return view;
    }

    /**
     * Restores the divider's normal color and hides the result layout. For a title-styled field it
     * then reruns applyTitleStyle with the saved values, which hides the divider again. When
     * contentStyled is true, this also resets the background to the plain zc fill, dropping the
     * stroke that applyContentStyle added.
     */
    public final void hideVerifyResult() {
        InputResultIndicator inputResultIndicatorFromXml = getInputResultIndicatorFromXml();
        inputResultIndicatorFromXml.divider.setBackgroundColor(inputResultIndicatorFromXml.dividerColor);
        ViewUtils5.setVisibility(8, inputResultIndicatorFromXml.resultLayout);
        if (this.titleStyled) {
            applyTitleStyle(this.titleSizeValue, this.titleMarginValue, this.titleGapValue, this.titleBottomValue, this.contentStyled);
        }
    }

    /**
     * The setters below replace a cached view, so later getters return it without a lookup;
     * setting null makes the next getter search by id again.
     */
    public final void setAddressHintMessageFromXml(TuxTextView tuxTextView) {
        this.addressHintMessage = tuxTextView;
    }

    public final void setAddressInvalidMessageFromXml(TuxTextView tuxTextView) {
        this.addressInvalidMessage = tuxTextView;
    }

    public final void setArrowFromXml(TuxIconView tuxIconView) {
        this.arrowView = tuxIconView;
    }

    public final void setContentViewFromXml(FrameLayout frameLayout) {
        this.contentFrame = frameLayout;
    }

    public final void setDontKownZipCode(boolean z) {
        this.zipCodeUnknown = z;
    }

    public final void setEditViewFromXml(SearchEditText searchEditText) {
        this.editView = searchEditText;
    }

    public final void setFooterViewContainerFromXml(FrameLayout frameLayout) {
        this.footerViewContainer = frameLayout;
    }

    public final void setInputBottomSpaceFromXml(View view) {
        this.inputBottomSpace = view;
    }

    public final void setInputResultIndicatorFromXml(InputResultIndicator inputResultIndicator) {
        this.inputResultIndicator = inputResultIndicator;
    }

    public final void setInputWithIndicatorBar(View view) {
        this.inputWithIndicatorBar = view;
    }

    public final void setInputWithIndicatorEditTextFromXml(SearchEditText searchEditText) {
        this.inputWithIndicatorEditText = searchEditText;
    }

    public final void setInputWithIndicatorFromXml(InputView2 inputView2) {
        this.inputWithIndicator = inputView2;
    }

    public final void setPhoneInputFromXml(PhoneInputView2 phoneInputView2) {
        this.phoneInputView = phoneInputView2;
    }

    public final void setTextViewFromXml(TuxTextView tuxTextView) {
        this.textView = tuxTextView;
    }

    public final void setTitleFromXml(TuxTextView tuxTextView) {
        this.titleView = tuxTextView;
    }

    public final void setTitleSpaceFromXml(View view) {
        this.titleSpace = view;
    }

    /**
     * A null error changes nothing. The divider shows only while the indicator's dividerEnabled is
     * still true, which applyTitleStyle turns off. It takes the error color only for an unverified
     * error at level ERROR. An empty message leaves the result row as it was.
     */
    public final void showVerifyResult(InputError inputError) {
        View view;
        if (this.zipCodeUnknown) {
            return;
        }
        if (inputError != null) {
            InputResultIndicator inputResultIndicatorFromXml = getInputResultIndicatorFromXml();
            if (inputResultIndicatorFromXml.dividerEnabled) {
                ViewUtils5.setVisibility(0, inputResultIndicatorFromXml.divider);
                if (!ItemSelectionChecker.isVerified(inputError) && inputError.level == VerifyLevel.ERROR) {
                    view = inputResultIndicatorFromXml.divider;
                    view.setBackgroundColor(inputResultIndicatorFromXml.errorDividerColor);
                } else {
                    view = inputResultIndicatorFromXml.divider;
                    view.setBackgroundColor(inputResultIndicatorFromXml.dividerColor);
                }
            } else {
                ViewUtils5.setVisibility(8, inputResultIndicatorFromXml.divider);
            }
            String str = inputError.message;
            if (str != null && str.length() > 0) {
                ViewUtils5.setVisibility(0, inputResultIndicatorFromXml.resultLayout);
                inputResultIndicatorFromXml.resultText.setText(inputError.message);
                TuxIconView iconView = (TuxIconView) inputResultIndicatorFromXml.findViewById(R.id.sp5);
                // TIPS and WEAK_ERROR get the circle icon with a0u text and a0t tint; every other
                // level, ERROR included, gets the filled triangle in z2.
                if (inputError.level == VerifyLevel.TIPS || inputError.level == VerifyLevel.WEAK_ERROR) {
                    inputResultIndicatorFromXml.resultText.setTextColor(ThemeUtils.getColor(R.attr.a0u, inputResultIndicatorFromXml.getContext()));
                    iconView.setIconRes(R.raw.icon_exclamation_mark_circle);
                    iconView.setTintColorRes(R.attr.a0t);
                } else {
                    inputResultIndicatorFromXml.resultText.setTextColor(ThemeUtils.getColor(R.attr.z2, inputResultIndicatorFromXml.getContext()));
                    iconView.setIconRes(R.raw.icon_exclamation_mark_triangle_fill);
                    iconView.setTintColorRes(R.attr.z2);
                }
            }
            // The outline is added only when a message is shown, so title-styled fields without
            // one keep their plain fill.
            if (this.titleStyled) {
                String str2 = inputError.message;
                if (str2 != null && str2.length() > 0) {
                    applyContentStyle();
                }
            }
        }
    }

    /**
     * Order matters here: the base layout is inflated while addToContentView is still false, and
     * only then are the content and footer added.
     */
    public AddressFieldView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        View.inflate(context, R.layout.ag0, this);
        // Children added after the base layout is inflated go into the content frame.
        addToContentView = true;
        setOrientation(1);
        // Width becomes match parent (-1) and height wrap content (-2), whether or not params
        // already existed.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = -2;
            layoutParams.width = -1;
        } else {
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        ViewAttachTracker.track(this);
        setLayoutParams(layoutParams);
        int contentViewLayoutId = getContentViewLayoutId();
        View contentView = getContentView();
        // Inflating with this view as root sends the content through addView into the content
        // frame.
        if (contentViewLayoutId != -1) {
            View.inflate(context, contentViewLayoutId, this);
        } else if (contentView != null) {
            addView(contentView);
        }
        int footerViewLayoutId = getFooterViewLayoutId();
        View footerView = getFooterView();
        // Inflating with a null root returns the footer's root view, which replaces any
        // getFooterView result.
        if (footerViewLayoutId != -1) {
            footerView = View.inflate(context, footerViewLayoutId, null);
        }
        if (footerView != null) {
            getFooterViewContainerFromXml().addView(footerView);
        }
    }

    /**
     * Stores every argument for reuse by hideVerifyResult and marks the view as title-styled. A
     * null num or num2 falls back to 16dp or 8dp for the title's top or bottom margin; for
     * example, num = null at density 2 gives 32 px. The indicator divider is turned off, and
     * nothing in this class turns it back on.
     */
    public final void applyTitleStyle(Integer num, Integer num2, Integer num3, Integer num4, boolean z) {
        this.titleStyled = true;
        this.titleSizeValue = num;
        this.titleMarginValue = num2;
        this.titleGapValue = num3;
        this.titleBottomValue = num4;
        this.contentStyled = z;
        float f = DpConverter2.dpToPx(Integer.valueOf(16));
        DimensionUtils.setMarginTop(num != null ? num.intValue() : DimensionUtils2.roundToInt(f), getTitleFromXml());
        float f2 = DpConverter2.dpToPx(Integer.valueOf(8));
        DimensionUtils.setMarginBottom(num2 != null ? num2.intValue() : DimensionUtils2.roundToInt(f2), getTitleFromXml());
        InputResultIndicator inputResultIndicatorFromXml = getInputResultIndicatorFromXml();
        inputResultIndicatorFromXml.dividerEnabled = false;
        ViewUtils5.setVisibility(8, inputResultIndicatorFromXml.divider);
        Context context = getContext();
        Integer backgroundColor = ThemeAttrResolver2.resolveColor(R.attr.zc, context);
        // With z true, the content frame gets an 8dp-corner rectangle filled with the zc color and
        // no stroke; with z false, the existing background stays.
        if (z) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadius(DpConverter2.dpToPx(8));
            gradientDrawable.setGradientType(0);
            gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            if (backgroundColor != null) {
                gradientDrawable.setColor(backgroundColor.intValue());
            }
            getContentViewFromXml().setBackground(gradientDrawable);
        }
        // Padding changes only when both num3 and num4 are given; one alone is ignored.
        if (num3 != null && num4 != null) {
            TextLineSpaceHack.updatePadding(getContentViewFromXml(), num3, null, num4, null, 26);
        }
    }

    /**
     * A null or empty title hides the title view, and the title space stays visible only for
     * title-styled fields. Otherwise the title is shown, the space is hidden, and z appends a
     * colored required mark.
     */
    public final void setTitle(String str, boolean z) {
        boolean z2;
        if (str == null || str.length() == 0) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z2) {
            ViewUtils5.setViewVisibility(getTitleFromXml(), 8);
            View titleSpaceFromXml = getTitleSpaceFromXml();
            int i = 0;
            if (!this.titleStyled) {
                i = 8;
            }
            ViewUtils5.setVisibility(i, titleSpaceFromXml);
            return;
        }
        ViewUtils5.setViewVisibility(getTitleFromXml(), 0);
        ViewUtils5.setVisibility(8, getTitleSpaceFromXml());
        if (!z) {
            getTitleFromXml().setText(str);
            return;
        }
        TuxTextView titleFromXml = getTitleFromXml();
        if (titleFromXml != null) {
            // Example: "City" becomes "City*", and the span covers index 4 to 5, only the
            // asterisk. If a11 does not resolve, the color is 0.
            SpannableStringBuilder append = new SpannableStringBuilder(str).append("*");
            Context context = getContext();
            Integer markColor = ThemeAttrResolver2.resolveColor(R.attr.a11, context);
            ForegroundColorSpan span = new ForegroundColorSpan(markColor != null ? markColor.intValue() : 0);
            try {
                append.setSpan(span, str.length(), str.length() + 1, 33);
            } catch (Throwable ignored) {
                // The title is shown without the colored mark.
            }
            titleFromXml.setText(append);
        }
    }

    /**
     * Shows the hint only for non-empty text; a null or empty string leaves the current hint and
     * its visibility unchanged.
     */
    public final void setAddressHint(String str) {
        if (str != null && str.length() != 0) {
            ViewVisibilityUtils3.show(getAddressHintMessageFromXml());
            getAddressHintMessageFromXml().setText(str);
        }
    }

    /**
     * A verified result clears the feedback; anything else goes to showVerifyResult, which ignores
     * null and does nothing while zipCodeUnknown is set.
     */
    public final void setVerifyResult(InputError inputError) {
        if (ItemSelectionChecker.isVerified(inputError)) {
            hideVerifyResult();
            return;
        }
        showVerifyResult(inputError);
    }
}
