/*
 * A floating notice card that is inflated once and then filled by bind from a TextSummary. bind
 * reads the styled attributes and theme colours, then sets the title, content, optional suffix,
 * action button and end icon, and shows or hides each and centres it vertically as the data needs.
 * When a suffix is present, setupSuffixView wraps the content view in a new frame beside the
 * suffix, and setContent writes the texts into that pair. The suffix pair stays in the hierarchy
 * for later binds. animateShow slides and fades the whole view in or out, and the dismiss callback
 * is only stored for callers.
 */
package app.ui;

import Y.ACListenerS116S0200000_16;
import Y.ACListenerS124S0100000_5;
import Y.ACListenerS135S0100000_16;
import Y.ARunnableS71S0200000_5;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FloatingNoticeView extends LinearLayout {
    /**
     * Summary from the latest bind call. It stays null until bind runs.
     */
    public TextSummary data;
    /**
     * Both suffix fields stay null until setupSuffixView first builds them. setContent skips the
     * suffix while suffixView is null.
     */
    public TuxTextView suffixView;
    public FrameLayout suffixContainer;
    public Function0<Unit> dismissCallback;
    public final AttributeSet attrs;
    public final int defStyle;
    /**
     * Vertical slide distance for animateShow, 20dp in pixels.
     */
    public final float offsetPx;
    public final RelativeLayout root;
    public final BulletinAnimationHost imageView;
    public final RelativeLayout dismissArea;
    public final FrameLayout iconContainer;
    public final TuxTextView titleView;
    public final TuxTextView contentView;
    public final NoticeButton actionButton;
    public final TuxIconView iconView;
    public final LinearLayout textContainer;
    public final RelativeLayout closeContainer;

    public FloatingNoticeView(Context context, AttributeSet attrs) {
        // Default style 0 is passed here and kept in defStyle, so bind resolves attributes against
        // the same style.
        super(context, attrs, 0);
        this.attrs = attrs;
        this.defStyle = 0;
        this.offsetPx = DpConverter2.dpToPx(20);
        // The layout must be inflated into this view before the findViewById calls below, or each
        // lookup would return null.
        ViewUtils5.inflate(R.layout.d7, ViewUtils5.getInflater(context), this);
        this.root = (RelativeLayout) this.findViewById(R.id.bnf);
        this.imageView = (BulletinAnimationHost) this.findViewById(R.id.hyx);
        this.dismissArea = (RelativeLayout) this.findViewById(R.id.eke);
        this.iconContainer = (FrameLayout) this.findViewById(R.id.vc8);
        this.titleView = (TuxTextView) this.findViewById(R.id.title);
        this.contentView = (TuxTextView) this.findViewById(R.id.nnx);
        this.actionButton = (NoticeButton) this.findViewById(R.id.osj);
        this.iconView = (TuxIconView) this.findViewById(R.id.gq9);
        this.textContainer = (LinearLayout) this.findViewById(R.id.sw8);
        this.closeContainer = (RelativeLayout) this.findViewById(R.id.m17);
    }

    /**
     * Runs at most once per view in practice: once suffixContainer is set, later calls return at
     * once.
     */
    private void setupSuffixView(boolean showTitle) {
        if (this.suffixContainer != null) {
            return;
        }
        Integer themeColor = IconToken5.parse(R.attr.a10, this.getContext());
        // -65536 is 0xFFFF0000, opaque red, used when the theme attribute does not resolve.
        int suffixColor = themeColor != null ? themeColor.intValue() : -65536;

        TuxTextView suffix = new TuxTextView(this.getContext(), (AttributeSet) null, 6, 0);
        suffix.setTextDirection(5);
        suffix.setTuxFont(showTitle ? 72 : 62);
        suffix.setTextColor(suffixColor);
        suffix.setMaxLines(1);
        // 4 is View.INVISIBLE, so the suffix keeps its size while hidden until setContent sets its
        // text.
        ViewUtils5.setTextVisibility(suffix, 4);
        // suffixView is assigned before the reparent. If the content view has no ViewGroup parent,
        // suffixView is still set but suffixContainer stays null, so a later call builds a new
        // suffix.
        this.suffixView = suffix;
        // Puts the content view and the suffix into one frame that takes the content view's place
        FrameLayout container = new FrameLayout(this.getContext());
        ViewParent contentParent = this.contentView.getParent();
        if (contentParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) contentParent;
            // The index and layout params are read before removal, so the frame can go back into
            // the same slot with the same rules.
            int index = parent.indexOfChild(this.contentView);
            ViewGroup.LayoutParams lp = this.contentView.getLayoutParams();
            ViewUtils5.removeFromParent(this.contentView, parent);
            container.addView((View) this.contentView, new FrameLayout.LayoutParams(-1, -2));
            // 51 is Gravity.TOP | Gravity.LEFT, so the suffix is pinned to the frame's top-left
            // over a content view that fills the width.
            container.addView((View) suffix, new FrameLayout.LayoutParams(-2, -2, 51));
            // The frame takes the content view's id, so sibling rules and lookups by that id now
            // find the frame. The content view gets a fresh id so the two ids never clash.
            container.setId(this.contentView.getId());
            this.contentView.setId(View.generateViewId());
            parent.addView((View) container, index, lp);
            this.suffixContainer = container;
            return;
        }

    }

    /**
     * Both animators run at once. When showing, the view rises from offsetPx to 0 over 348ms and
     * fades in over 150ms. When hiding, it sinks back down while fading out over 100ms.
     */
    public final void animateShow(boolean show) {
        float fromY;
        float toY;
        if (show) {
            fromY = this.offsetPx;
            toY = 0.0F;
        } else {
            fromY = 0.0F;
            toY = this.offsetPx;
        }

        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(this, "translationY", new float[]{fromY, toY}).setDuration((long) 348);
        // The elastic interpolator applies only to the slide, not to the fade.
        translateAnim.setInterpolator(new ElasticOutInterpolator2(1.71F));
        float fromAlpha = show ? 0.0F : 1.0F;
        float toAlpha = show ? 1.0F : 0.0F;
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(this, "alpha", new float[]{fromAlpha, toAlpha}).setDuration(show ? (long) 150 : (long) 100);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(alphaAnim, translateAnim);
        animSet.start();
    }


    /**
     * Safe to call again on the same view, because every branch sets visibility explicitly and
     * setupSuffixView does not build the suffix twice.
     */
    public final void bind(TextSummary data) {
        this.data = data;
        // Attributes come from the view's XML, then the R.attr.x8 theme style, then defStyle. The
        // array is recycled as soon as the six values are copied out.
        TypedArray ta = this.getContext().obtainStyledAttributes(this.attrs, R$styleable.TuxFloatingNotice, R.attr.x8, this.defStyle);
        Drawable bg = ta.getDrawable(R$styleable.TuxFloatingNotice__tux_noticeBgDrawable);
        int btnSize = ta.getInt(R$styleable.TuxFloatingNotice__tux_noticeBtnSize, 0);
        int normalIcon = ta.getResourceId(R$styleable.TuxFloatingNotice__tux_noticeVariantNormal, 0);
        int normalIconColor = ta.getColor(R$styleable.TuxFloatingNotice__tux_noticeVariantNormalEndIconColor, 0);
        int disclosureIcon = ta.getResourceId(R$styleable.TuxFloatingNotice__tux_noticeVariantDisclosure, 0);
        int disclosureIconColor = ta.getColor(R$styleable.TuxFloatingNotice__tux_noticeVariantDisclosureEndIconColor, 0);
        ta.recycle();
        TypedArray titleAttrs = this.getContext().obtainStyledAttributes(new int[]{R.attr.a0r});
        int titleColor = titleAttrs.getColor(0, 0);
        titleAttrs.recycle();
        TypedArray contentAttrs = this.getContext().obtainStyledAttributes(new int[]{R.attr.a0t});
        int contentColor = contentAttrs.getColor(0, 0);
        contentAttrs.recycle();
        RelativeLayout rootLayout = this.root;
        rootLayout.setBackground(bg);
        // 1 is LAYOUT_MODE_OPTICAL_BOUNDS.
        rootLayout.setLayoutMode(1);
        ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
        int screenWidth = ScreenUtils3.getScreenWidth(rootLayout.getContext());
        Integer sideDp = 16;
        // Width is the screen width less 16dp, at most 430dp, plus the root's own padding
        lp.width = Math.min(screenWidth - DimensionUtils2.roundToInt(DpConverter2.dpToPx(sideDp)),
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(Integer.valueOf(430)))) + rootLayout.getPaddingLeft() + rootLayout.getPaddingRight();
        ViewUtils5.setRelativeLayoutParams(rootLayout, lp);
        RtlUtils4.updatePadding((View) this.imageView, (Integer) null, (Number) null, (Number) null, data.imagePadding, 23);
        // Grows the dismiss area's hit region by 16dp.
        ViewTouchUtils.expandTouchArea((View) this.dismissArea, DpConverter2.dpToPx(sideDp));
        ViewUtils5.setLayoutClickListener(this.dismissArea, new ACListenerS116S0200000_16(data, this, 12));
        FrameLayout iconContainer = this.iconContainer;
        Function1 iconContent = data.iconContent;
        int iconVisibility;
        // The caller's iconContent fills the container. Without it the container is GONE (8).
        if (iconContent == null) {
            iconVisibility = 8;
        } else {
            iconContent.invoke(iconContainer);
            iconVisibility = 0;
        }

        ViewUtils5.setVisibility(iconVisibility, (View) iconContainer);
        RtlUtils4.updateMargins((View) iconContainer, (Number) null, (Number) null, data.iconMargin, (Number) null, false, 27);
        ViewGroup.LayoutParams iconLp = iconContainer.getLayoutParams();
        RelativeLayout.LayoutParams iconParams;
        // addRule(15) is CENTER_VERTICAL and only applies to RelativeLayout params. Other params
        // become null before the setter.
        if (iconLp instanceof RelativeLayout.LayoutParams) {
            iconParams = (RelativeLayout.LayoutParams) iconLp;
        } else {
            iconParams = null;
        }

        if (iconParams != null) {
            iconParams.addRule(15);
        }

        ViewUtils5.setFrameLayoutParams(iconContainer, iconParams);
        CharSequence titleValue = data.title;
        boolean hasTitle = !(titleValue == null || titleValue.length() == 0);
        CharSequence contentValue = data.content;
        boolean hasContent = contentValue != null && contentValue.length() != 0;
        TuxTextView title = this.titleView;
        ViewUtils5.setTextVisibility((View) title, !hasTitle ? 8 : 0);
        if (hasTitle) {
            title.setTextDirection(5);
            title.setTuxFont(52);
            title.setTextColor(titleColor);
            title.setText(data.title);
        }

        // Max lines, ellipsis and minimum size are applied even when the title is hidden, so they
        // are already in place for a later bind.
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setMinTextSize(13.0F);
        boolean showSuffix;
        // With no content, the title alone is centred vertically, and no suffix is shown even if
        // data.suffix is set.
        if (!hasContent) {
            RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) title.getLayoutParams();
            titleLp.addRule(15);
            ViewUtils5.setTextLayoutParams(title, titleLp);
            showSuffix = false;
        } else {
            CharSequence suffixValue = data.suffix;
            showSuffix = suffixValue != null && suffixValue.length() != 0;
        }

        TuxTextView content = this.contentView;
        ViewUtils5.setTextVisibility((View) content, hasContent ? 0 : 8);
        // Content gets one line under a title and up to three when it stands alone. It then takes
        // titleColor in place of contentColor.
        content.setMaxLines(hasTitle ? 1 : 3);
        content.setMinTextSize(12.0F);
        if (hasContent) {
            content.setTextDirection(5);
            content.setTuxFont(hasTitle ? 71 : 61);
            content.setTextColor(hasTitle ? contentColor : titleColor);
        }

        // A suffix needs both content and a non-empty suffix. Otherwise, when content exists it is
        // set here with an end ellipsis. When it is empty, the old text stays but the view is
        // hidden.
        if (showSuffix) {
            this.setupSuffixView(hasTitle);
            this.setContent(data.content, data.suffix, data.onSuffixClick);
        } else if (hasContent) {
            this.contentView.setEllipsize(TextUtils.TruncateAt.END);
            this.contentView.setText(data.content);
        }

        if (!hasTitle) {
            if (hasContent) {
                // With no title, the content is centred vertically. The suffix frame is used in
                // its place when one has been built, since it now holds the content's slot.
                View centered = this.suffixContainer;
                if (centered == null) {
                    centered = this.contentView;
                }

                ViewGroup.LayoutParams centeredLp = centered.getLayoutParams();
                if (centeredLp instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) centeredLp;
                    rlp.addRule(15);
                    ViewUtils5.setViewLayoutParams(centered, rlp);
                }
            }
        } else if (hasContent) {
            // With both title and content, the title gets a 2dp margin.
            RtlUtils4.updateMargins((View) this.titleView, (Number) null, (Number) null, (Number) null, DimensionUtils2.roundToInt(DpConverter2.dpToPx(2)), false, 23);
        }

        CharSequence buttonValue = data.buttonText;
        boolean hasButton = buttonValue != null && buttonValue.length() != 0;
        NoticeButton btn = this.actionButton;
        ViewUtils5.setButtonVisibility((View) btn, hasButton ? 0 : 8);
        // The button is shown only for non-empty text. Variant and width are changed only when the
        // data gives them, so an unset value keeps the layout's own.
        if (hasButton) {
            btn.setButtonSize(btnSize);
            btn.setMinTextSize(10.0F);
            Integer variant = data.buttonVariant;
            if (variant != null) {
                btn.setButtonVariant(variant);
            }

            btn.setText(data.buttonText);
            ViewUtils5.setButtonClickListener((View) btn, new ACListenerS135S0100000_16(data, 52));
            if (data.buttonWidth > 0) {
                ViewGroup.LayoutParams btnLp = btn.getLayoutParams();
                btnLp.width = data.buttonWidth;
                ViewUtils5.setButtonLayoutParams((View) btn, btnLp);
            }
        }

        TuxIconView end = this.iconView;
        end.setIconWidth(DimensionUtils2.roundToInt(DpConverter2.dpToPx(sideDp)));
        end.setIconHeight(DimensionUtils2.roundToInt(DpConverter2.dpToPx(sideDp)));
        ViewUtils5.setIconVisibility((View) end, 0);
        int endVariant = data.endIconVariant;
        // Variant 1 shows the disclosure icon with no click listener set here. Variant 0 shows the
        // normal icon with a listener. Any other value sets the normal icon and a listener, then
        // hides the icon.
        if (endVariant == 1) {
            end.setIconRes(disclosureIcon);
            end.setTintColor(disclosureIconColor);
        } else if (endVariant == 0) {
            end.setIconRes(normalIcon);
            end.setTintColor(normalIconColor);
            ViewUtils5.setIconClickListener((View) end, new ACListenerS135S0100000_16(this, 53));
        } else {
            end.setIconRes(normalIcon);
            end.setTintColor(normalIconColor);
            ViewUtils5.setIconClickListener((View) end, new ACListenerS135S0100000_16(this, 54));
            ViewUtils5.setIconVisibility((View) end, 8);
            if (hasButton) {
                NoticeButton target2 = this.actionButton;
                ViewGroup.LayoutParams targetLp = target2.getLayoutParams();
                ViewGroup.MarginLayoutParams mlp;
                // Once the end icon is hidden, a visible button gets a 12dp end margin. Params
                // that are not LinearLayout params become null.
                if (targetLp instanceof LinearLayout.LayoutParams) {
                    mlp = (ViewGroup.MarginLayoutParams) targetLp;
                    mlp.setMarginEnd(DimensionUtils2.roundToInt(DpConverter2.dpToPx(12)));
                } else {
                    mlp = null;
                }

                ViewUtils5.setButtonLayoutParams((View) target2, mlp);
            }
        }

        ViewTouchUtils.setTouchAction((View) end, (Function0) null);
        RelativeLayout.LayoutParams textLp = (RelativeLayout.LayoutParams) this.textContainer.getLayoutParams();
        textLp.addRule(15);
        ViewUtils5.setLinearLayoutParams(this.textContainer, textLp);
        // addRule(15) centres both the text column and the close container vertically in the root.
        RelativeLayout.LayoutParams closeLp = (RelativeLayout.LayoutParams) this.closeContainer.getLayoutParams();
        closeLp.addRule(15);
        ViewUtils5.setRelativeLayoutParams(this.closeContainer, closeLp);
        // The layout listener on the image host is added only when the setting's value is not 1.
        if (((Number) OasisSetting.setting.getValue()).intValue() != 1) {
            ViewUtils5.addGlobalLayoutListener(this.imageView.getViewTreeObserver(), new SizeLayoutListener(this, 3));
        }

    }

    /**
     * Public so the text can change after bind. If setupSuffixView never built the suffix, a
     * non-empty suffix still clears the content's ellipsis but shows no suffix text.
     */
    public final void setContent(CharSequence desc, CharSequence suffix, Function1<? super View, Unit> suffixClick) {
        boolean descEmpty = desc == null || desc.length() == 0;

        // Empty or null desc hides both the content and any suffix.
        if (descEmpty) {
            ViewUtils5.setTextVisibility((View) this.contentView, 8);
            TuxTextView hiddenSuffix = this.suffixView;
            if (hiddenSuffix != null) {
                ViewUtils5.setTextVisibility((View) hiddenSuffix, 8);
            }

        } else {
            ViewUtils5.setTextVisibility((View) this.contentView, 0);
            boolean suffixEmpty = suffix == null || suffix.length() == 0;

            if (suffixEmpty) {
                this.contentView.setEllipsize(TextUtils.TruncateAt.END);
                this.contentView.setText(desc);
                TuxTextView hiddenSuffix = this.suffixView;
                if (hiddenSuffix != null) {
                    ViewUtils5.setTextVisibility((View) hiddenSuffix, 8);
                }

            } else {
                // The ellipsis is cleared while a suffix is present. The suffix text and its click
                // state are set first, and then the follow-up runnable is queued.
                this.contentView.setEllipsize((TextUtils.TruncateAt) null);
                this.contentView.setText(desc);
                TuxTextView suffixTxt = this.suffixView;
                if (suffixTxt != null) {
                    suffixTxt.setText(suffix);
                    if (suffixClick != null) {
                        ViewUtils5.setTextClickListener((View) suffixTxt, new ACListenerS124S0100000_5(suffixClick, 46));
                    } else {
                        // With no suffixClick, the listener is removed and clickability turned
                        // off, so an old handler from an earlier call cannot fire.
                        ViewUtils5.setTextClickListener((View) suffixTxt, null);
                        suffixTxt.setClickable(false);
                    }

                }

                // The runnable gets this view and desc. It is queued through HandlerHook.viewPost
                // on the content view instead of run inline.
                HandlerHook.viewPost((View) this.contentView, new ARunnableS71S0200000_5(this, desc, 44));
            }
        }
    }

    /**
     * Returns whatever was last passed to setDismiss, which may be null.
     */
    public final Function0<Unit> getDismiss() {
        return this.dismissCallback;
    }

    public final void setDismiss(Function0<Unit> function) {
        this.dismissCallback = function;
    }
}
