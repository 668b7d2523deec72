/*
 * Renders a flash-sale pre-launch label as a TuxTextView with a recolored, refonted bracketed part
 * and a countdown time after it. bindData picks one of two paths. With atmosphere data it reads
 * the preheat text from the holder, records the bracket range, and hands off to ellipsizeText.
 * Without it, it styles the promotion label's extra text and sets it directly. ellipsizeText trims
 * the text so that the text plus a time-sized suffix fits two lines and stores the result in
 * ellipsizedText; onTimeUpdate reuses that value and the highlight indices to redraw with fresh
 * time text. The view fades in and out through the animator lists, and the layout-change listener
 * is attached in bindData and detached in onUnbind.
 */
package app.ui;

import Y.AnimatorEndListener;
import Y.ViewPostRunnable;

import android.animation.Animator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphere;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.FlashSaleAtmosphereInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.CommonColor;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.api.protocol.TextStyle;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.component.prelaunch.PreLaunchStyleConfig;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style.AbsMuralComponentStyle;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class PreLaunchTextComponent extends AbsMuralComponent implements TransitionListener2 {
    /**
     * Text fitted to two lines by ellipsizeText, ending in "…" when trimmed or in a newline when
     * the time must wrap. It is null until computed and stays null when there is no preheat text.
     * Both ellipsizeText and onTimeUpdate append the time to a copy, so this value itself never
     * holds the time.
     */
    public SpannableStringBuilder ellipsizedText;
    /**
     * Untrimmed preheat text; reset to null at the start of every bindData and only set again on
     * the atmosphere path.
     */
    public SpannableStringBuilder fullText;
    /**
     * Exclusive end of the highlight: the index of the closing bracket, so a span over
     * [highlightStart, highlightEnd) covers only the words inside the brackets. -1 means no
     * bracket was found.
     */
    public int highlightEnd = -1;
    /**
     * One past the opening bracket, or -1 when no bracket was found; onTimeUpdate reads it
     * together with highlightEnd.
     */
    public int highlightStart = -1;
    /**
     * Reset to false on each onBind.
     */
    public boolean labelReported;
    /**
     * Registered on the view in bindData and removed in onUnbind.
     */
    public final LayoutChangeListener31 layoutChangeListener;
    /**
     * Latest formatted countdown. It starts as the formatted value of 0 set in the constructor and
     * is replaced on each onTimeUpdate that has status 4.
     */
    public String timeText;

    /**
     * Produces a fade-in only when the target state has type 1 and status 4 and a view exists. A
     * type-1 target with another status yields an empty mutable list; any other type yields the
     * shared empty list.
     */
    @Override
    public final List<Animator> createEnterAnimators(AnimTriggerInfo animTriggerInfo) {
        if (animTriggerInfo.to.getType() == 1) {
            ArrayList<Animator> animators = new ArrayList<>();
            View view = this.view;
            if (view != null && animTriggerInfo.to.getStatus() == 4) {
                // A view already at alpha 1 is restarted from 0 so the fade shows; at alpha 0.4 it
                // runs from 0.4 to 1. With a 100 ms delay and a 300 ms duration it ends at 400 ms,
                // the same moment the exit fade (300 ms delay, 100 ms duration) ends.
                Animator animator = AnimatorUtils.alpha(view.getAlpha() == 1.0f ? 0.0f : view.getAlpha(), 1.0f, view);
                animator.setStartDelay(100L);
                animator.setDuration(300L);
                animator.addListener(new AnimatorEndListener(this, 17));
                animators.add(animator);
            }
            return animators;
        }
        return EmptyImmutableList.INSTANCE;
    }

    /**
     * Mirrors the enter logic on the source state: type 1 and status 4 fade the view from its
     * current alpha to 0, starting late and running briefly.
     */
    @Override
    public final List<Animator> createExitAnimators(AnimTriggerInfo animTriggerInfo) {
        if (animTriggerInfo.from.getType() == 1) {
            ArrayList<Animator> animators = new ArrayList<>();
            View view = this.view;
            if (view != null && animTriggerInfo.from.getStatus() == 4) {
                Animator animator = AnimatorUtils.alpha(view.getAlpha(), 0.0f, view);
                animator.setStartDelay(300L);
                animator.setDuration(100L);
                animators.add(animator);
            }
            return animators;
        }
        return EmptyImmutableList.INSTANCE;
    }

    /**
     * A gone view (visibility 8, View.GONE) skips every check and returns false. Otherwise the
     * component is blank when there is no view, its text is null or empty, or its alpha is 0 or
     * below.
     */
    @Override
    public final boolean isBlank() {
        View view = this.view;
        if (view == null || view.getVisibility() != 8) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) this.view;
            if (appCompatTextView == null) {
                return true;
            }
            CharSequence text = appCompatTextView.getText();
            if (text == null || text.length() == 0) {
                return true;
            }
            View view2 = this.view;
            if (view2 == null) {
                return true;
            }
            if (view2.getAlpha() <= 0.0f) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports a label-show event on every bind, but only when the holder's data carries flash-sale
     * atmosphere info; the promotion-label path reports nothing here.
     */
    @Override
    public final void onBind(boolean z) {
        super.onBind(z);
        int index = 0;
        this.labelReported = false;
        MuralComponentHolder muralComponentHolder = this.holder;
        MuralMarker muralMarker = null;
        if (muralComponentHolder != null) {
            FlashSaleLabelModel flashSaleLabelModel = (FlashSaleLabelModel) muralComponentHolder.data;
            if (flashSaleLabelModel != null && flashSaleLabelModel.getFlashSaleAtmosphereInfo() != null) {
                ComponentStyleProvider componentStyleProvider = this.styleProvider;
                Object extra;
                if (componentStyleProvider != null) {
                    extra = componentStyleProvider.getExtra("show_params");
                } else {
                    extra = null;
                }
                Map map;
                // Reuses the style provider's "show_params" extra when it is a map; otherwise it
                // starts an empty insertion-ordered map, and the label fields are added to
                // whichever map results.
                if (!MapUtils7.isMap(extra) || (map = (Map) extra) == null) {
                    map = new LinkedHashMap<>();
                }
                ComponentStyleProvider componentStyleProvider2 = this.styleProvider;
                if (componentStyleProvider2 != null) {
                    muralMarker = componentStyleProvider2.findStyle("component_atmosphere");
                }
                // The label order comes from the atmosphere component's index when that style is
                // an IndexedMuralItem; otherwise it stays 0.
                if (muralMarker instanceof IndexedMuralItem) {
                    IndexedMuralItem indexedMuralItem = (IndexedMuralItem) muralMarker;
                    if (indexedMuralItem != null) {
                        index = indexedMuralItem.getIndex();
                    }
                }
                map.put("label_type", "live_flash_sale_preheat");
                map.put("label_number", "-1");
                map.put("label_order", String.valueOf(index));
                EventTracker28.report("livesdk_tiktokec_label_show", map);
            }
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        View view = this.view;
        if (view != null) {
            view.removeOnLayoutChangeListener(this.layoutChangeListener);
        }
    }

    @Override
    public final void onStateChanged(int i) {
    }

    @Override
    public final void onTransition(MuralState muralState, MuralState muralState2) {
    }

    @Override
    public final int getViewId() {
        return R.id.o7o;
    }

    @Override
    public final String name() {
        return "component_prelaunch_text";
    }

    /**
     * The passed model only decides the path: atmosphere info leads to the preheat text, and
     * otherwise a promotion label's extra text is styled and set immediately. In both paths the
     * text itself is read from the holder's data rather than from obj. The state fields are
     * cleared first, so a rebind without preheat text leaves no stale text or highlight range
     * behind.
     */
    @Override
    public final void bindData(Object obj) {
        FlashSaleLabelModel flashSaleLabelModel = (FlashSaleLabelModel) obj;
        FlashSaleAtmosphereInfo flashSaleAtmosphereInfo = flashSaleLabelModel.getFlashSaleAtmosphereInfo();
        int highlightColor = 0;
        String preheatText = null;
        Integer highlightFont = null;
        this.fullText = null;
        this.ellipsizedText = null;
        this.highlightStart = -1;
        this.highlightEnd = -1;
        if (flashSaleAtmosphereInfo != null) {
            MuralComponentHolder muralComponentHolder = this.holder;
            if (muralComponentHolder != null) {
                FlashSaleLabelModel holderModel = (FlashSaleLabelModel) muralComponentHolder.data;
                if (holderModel != null) {
                    FlashSaleAtmosphereInfo flashSaleAtmosphereInfo2 = holderModel.getFlashSaleAtmosphereInfo();
                    if (flashSaleAtmosphereInfo2 != null) {
                        FlashSaleAtmosphere flashSaleAtmosphere = flashSaleAtmosphereInfo2.flashSaleAtmosphere;
                        if (flashSaleAtmosphere != null) {
                            preheatText = flashSaleAtmosphere.preheatText;
                        }
                        if (StringChecks.isNotEmpty(preheatText)) {
                            // ASCII "(" and ")" are used only when the text starts with "(",
                            // otherwise the full-width "（" and "）" are searched. For "(Starts
                            // soon) 20% off" this gives start 0 and end 12, and after the shift
                            // below the range 1..12 covers "Starts soon". A text with an ASCII
                            // bracket that is not at its start finds no full-width bracket, so
                            // both indices stay -1.
                            if (StringsKt.startsWith(preheatText, "(", false)) {
                                this.highlightStart = StringsKt.indexOf(preheatText, "(", 0, false);
                                this.highlightEnd = StringsKt.indexOf(preheatText, ")", 0, false);
                            } else {
                                this.highlightStart = StringsKt.indexOf(preheatText, "（", 0, false);
                                this.highlightEnd = StringsKt.indexOf(preheatText, "）", 0, false);
                            }
                            int start = this.highlightStart;
                            // Highlight starts after the opening parenthesis
                            this.highlightStart = start >= 0 ? start + 1 : start;
                        }
                        if (StringChecks.isNotEmpty(preheatText)) {
                            this.fullText = new SpannableStringBuilder(preheatText);
                        }
                    }
                }
            }
            // Runs even when no preheat text was found; ellipsizeText then leaves ellipsizedText
            // null and sets no text.
            ellipsizeText();
            View view = this.view;
            if (view != null) {
                // Removing before adding keeps repeated binds from registering the listener more
                // than once.
                view.removeOnLayoutChangeListener(this.layoutChangeListener);
            }
            View view2 = this.view;
            if (view2 != null) {
                view2.addOnLayoutChangeListener(this.layoutChangeListener);
            }
        } else if (flashSaleLabelModel.getPromotionLabel() != null) {
            MuralComponentHolder muralComponentHolder2 = this.holder;
            if (muralComponentHolder2 != null) {
                FlashSaleLabelModel holderModel2 = (FlashSaleLabelModel) muralComponentHolder2.data;
                if (holderModel2 != null) {
                    PromotionLabel promotionLabel = holderModel2.getPromotionLabel();
                    if (promotionLabel != null) {
                        String extraText = promotionLabel.getExtraText();
                        if (StringChecks.isNotEmpty(extraText)) {
                            int start;
                            int end;
                            if (StringsKt.startsWith(extraText, "(", false)) {
                                start = StringsKt.indexOf(extraText, "(", 0, false);
                                end = StringsKt.indexOf(extraText, ")", 0, false);
                            } else {
                                start = StringsKt.indexOf(extraText, "（", 0, false);
                                end = StringsKt.indexOf(extraText, "）", 0, false);
                            }
                            // Same bracket rule as the preheat path, but kept in locals. The
                            // fields stay -1 and ellipsizedText stays null, so onTimeUpdate
                            // redraws nothing on this path.
                            if (start >= 0) {
                                start++;
                            }
                            MuralComponentHolder muralComponentHolder3 = this.holder;
                            AbsMuralComponentStyle style;
                            PreLaunchStyleConfig extraStyle;
                            if (muralComponentHolder3 != null && (style = (AbsMuralComponentStyle) muralComponentHolder3.style) != null) {
                                extraStyle = (PreLaunchStyleConfig) style.getExtraStyle();
                            } else {
                                extraStyle = null;
                            }
                            TuxTextView tuxTextView = (TuxTextView) this.view;
                            if (tuxTextView != null) {
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(extraText);
                                TextStyle textStyle;
                                CommonColor color;
                                Integer parseColor;
                                int textColor;
                                // If the style, text style or color is missing, or parseColor
                                // returns null, the color falls back to 0, the fully transparent
                                // color int.
                                if (extraStyle != null && (textStyle = extraStyle.textStyle) != null
                                        && (color = textStyle.getColor()) != null
                                        && (parseColor = color.parseColor()) != null) {
                                    textColor = parseColor;
                                } else {
                                    textColor = 0;
                                }
                                ForegroundColorSpan textColorSpan = new ForegroundColorSpan(textColor);
                                int length = spannableStringBuilder.length();
                                try {
                                    // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE; any exception
                                    // from setSpan is swallowed and that span is simply skipped.
                                    spannableStringBuilder.setSpan(textColorSpan, 0, length, 18);
                                } catch (Throwable th) {
                                }
                                // Indices are clamped to the last character, and with no closing
                                // bracket the end is -1, so no highlight is applied. If the
                                // closing bracket comes before the opening one, start exceeds end,
                                // setSpan throws and the catch drops the highlight.
                                int min = Math.min(start, extraText.length() - 1);
                                int min2 = Math.min(end, extraText.length() - 1);
                                if (min >= 0 && min2 >= 0) {
                                    if (extraStyle != null) {
                                        TextStyle highlightTextStyle = extraStyle.highlightTextStyle;
                                        if (highlightTextStyle != null) {
                                            CommonColor color2 = highlightTextStyle.getColor();
                                            if (color2 != null) {
                                                Integer parseColor2 = color2.parseColor();
                                                if (parseColor2 != null) {
                                                    highlightColor = parseColor2;
                                                }
                                            }
                                        }
                                    }
                                    ForegroundColorSpan highlightColorSpan = new ForegroundColorSpan(highlightColor);
                                    try {
                                        spannableStringBuilder.setSpan(highlightColorSpan, min, min2, 18);
                                    } catch (Throwable th2) {
                                    }
                                    if (extraStyle != null) {
                                        TextStyle highlightTextStyle = extraStyle.highlightTextStyle;
                                        if (highlightTextStyle != null) {
                                            highlightFont = highlightTextStyle.getFont();
                                        }
                                    }
                                    // The highlight font defaults to 13 when the style gives none
                                    // and is mapped through TuxFontMapper before being wrapped in
                                    // a FontSpan.
                                    int fontOrDefault = LabelStyleUtil.fontOrDefault(highlightFont, 13);
                                    FontSpan fontSpan = new FontSpan(TuxFontMapper.map(fontOrDefault), false);
                                    try {
                                        spannableStringBuilder.setSpan(fontSpan, min, min2, 18);
                                    } catch (Throwable th3) {
                                    }
                                }
                                tuxTextView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Caps the text at two lines, the same budget ellipsizeText measures against, and sets the
     * base font from the style's text style, defaulting to 12.
     */
    @Override
    public final void applyStyle(AbsMuralComponentStyle absMuralComponentStyle) {
        super.applyStyle(absMuralComponentStyle);
        TuxTextView tuxTextView = (TuxTextView) this.view;
        if (tuxTextView != null) {
            tuxTextView.setMaxLines(2);
            PreLaunchStyleConfig preLaunchStyleConfig = (PreLaunchStyleConfig) absMuralComponentStyle.getExtraStyle();
            TextStyle textStyle;
            Integer font;
            if (preLaunchStyleConfig != null && (textStyle = preLaunchStyleConfig.textStyle) != null) {
                font = textStyle.getFont();
            } else {
                font = null;
            }
            int fontOrDefault = LabelStyleUtil.fontOrDefault(font, 12);
            tuxTextView.setTuxFont(TuxFontMapper.map(fontOrDefault));
            ViewGroup.LayoutParams layoutParams = tuxTextView.getLayoutParams();
            // A WRAP_CONTENT width (-2) is changed to 0 on the existing layout params; any other
            // width is left as it is.
            if (layoutParams != null && layoutParams.width == -2) {
                layoutParams.width = 0;
            }
        }
    }

    /**
     * Derives ellipsizedText from fullText using StaticLayout measurements at the view's measured
     * width, then composes the shown text with the time and highlight spans. ellipsizedText is
     * cleared first, so without fullText this call displays nothing, though the post at the end
     * still runs.
     */
    public final void ellipsizeText() {
        this.ellipsizedText = null;
        TuxTextView tuxTextView = (TuxTextView) this.view;
        if (tuxTextView != null) {
            SpannableStringBuilder spannableStringBuilder4 = this.fullText;
            if (spannableStringBuilder4 != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableStringBuilder4);
                // "888:888" is measured in place of the real time so that the fit check reserves
                // room for the countdown text after the ellipsis.
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(spannableStringBuilder).append("…")
                        .append("888:888");
                boolean truncated = false;
                // Drop trailing characters until the text, an ellipsis and a time placeholder fit in two lines
                while (StaticLayoutBuilder2.build(tuxTextView, spannableStringBuilder2, new TypefaceBuilder(), tuxTextView.getMeasuredWidth(), null, true).getLineCount() > 2
                        && spannableStringBuilder.length() > 0) {
                    // Each pass drops one trailing character and measures again, so trimming N
                    // characters costs N+1 layouts. The length check ends the loop on an empty
                    // string even if the suffix alone exceeds two lines.
                    CharSequence shortened = spannableStringBuilder.subSequence(0, spannableStringBuilder.length() - 1);
                    spannableStringBuilder = new SpannableStringBuilder(shortened);
                    spannableStringBuilder2 = new SpannableStringBuilder(spannableStringBuilder).append("…").append("888:888");
                    truncated = true;
                }
                if (truncated) {
                    // A trimmed result ends with "…" and skips the newline check; the time is
                    // appended after it below.
                    this.ellipsizedText = spannableStringBuilder.append("…");
                } else {
                    // The untrimmed text is measured alone and with a space plus the sizing text,
                    // to see whether adding the time pushes it onto a second line.
                    SpannableStringBuilder spannableStringBuilder5 = new SpannableStringBuilder(spannableStringBuilder);
                    SpannableStringBuilder append = new SpannableStringBuilder(spannableStringBuilder).append(" ").append("888:888");
                    int lineCount = StaticLayoutBuilder2.build(tuxTextView, spannableStringBuilder5, new TypefaceBuilder(), tuxTextView.getMeasuredWidth(), null, true)
                            .getLineCount();
                    int lineCountWithTime = StaticLayoutBuilder2.build(tuxTextView, append, new TypefaceBuilder(), tuxTextView.getMeasuredWidth(), null, true)
                            .getLineCount();
                    // Move the time to its own line when it would not fit after the text
                    if (lineCount == 1 && lineCountWithTime == 2) {
                        // The newline applies only when the text alone fits one line and the time
                        // would spill onto a second; text already on two lines keeps the time
                        // inline.
                        spannableStringBuilder.append("\n");
                    }
                    this.ellipsizedText = spannableStringBuilder;
                }
            }
            String timeText = this.timeText;
            MuralComponentHolder muralComponentHolder = this.holder;
            AbsMuralComponentStyle style;
            PreLaunchStyleConfig extraStyle;
            if (muralComponentHolder != null && (style = (AbsMuralComponentStyle) muralComponentHolder.style) != null) {
                extraStyle = (PreLaunchStyleConfig) style.getExtraStyle();
            } else {
                extraStyle = null;
            }
            SpannableStringBuilder spannableStringBuilder6 = this.ellipsizedText;
            if (spannableStringBuilder6 != null) {
                TuxTextView tuxTextView2 = (TuxTextView) this.view;
                if (tuxTextView2 != null) {
                    // Composes ellipsizedText, a space and the latest timeText on a copy. timeText
                    // was last set by onTimeUpdate, or in the constructor.
                    SpannableStringBuilder spannableStringBuilder7 = new SpannableStringBuilder(spannableStringBuilder6);
                    spannableStringBuilder7.append(" ").append(timeText);
                    TextStyle textStyle;
                    CommonColor color;
                    Integer parseColor;
                    int textColor;
                    if (extraStyle != null && (textStyle = extraStyle.textStyle) != null
                            && (color = textStyle.getColor()) != null && (parseColor = color.parseColor()) != null) {
                        textColor = parseColor;
                    } else {
                        textColor = 0;
                    }
                    ForegroundColorSpan textColorSpan = new ForegroundColorSpan(textColor);
                    int length = spannableStringBuilder7.length();
                    try {
                        spannableStringBuilder7.setSpan(textColorSpan, 0, length, 18);
                    } catch (Throwable th) {
                    }
                    // Clamped against the ellipsized text rather than the composed one, so the
                    // highlight never reaches the time. When trimming cut off the closing bracket,
                    // the highlight runs up to but not including the trailing "…".
                    int min = Math.min(this.highlightStart, spannableStringBuilder6.length() - 1);
                    int min2 = Math.min(this.highlightEnd, spannableStringBuilder6.length() - 1);
                    if (min >= 0 && min2 >= 0) {
                        TextStyle highlightTextStyle;
                        CommonColor color2;
                        Integer parseColor2;
                        int highlightColor;
                        if (extraStyle != null && (highlightTextStyle = extraStyle.highlightTextStyle) != null
                                && (color2 = highlightTextStyle.getColor()) != null
                                && (parseColor2 = color2.parseColor()) != null) {
                            highlightColor = parseColor2;
                        } else {
                            highlightColor = 0;
                        }
                        ForegroundColorSpan highlightColorSpan = new ForegroundColorSpan(highlightColor);
                        try {
                            spannableStringBuilder7.setSpan(highlightColorSpan, min, min2, 18);
                        } catch (Throwable th2) {
                        }
                        TextStyle highlightTextStyle2;
                        Integer font;
                        if (extraStyle != null && (highlightTextStyle2 = extraStyle.highlightTextStyle) != null) {
                            font = highlightTextStyle2.getFont();
                        } else {
                            font = null;
                        }
                        // Same default font, 13, as the promotion-label path.
                        int fontOrDefault = LabelStyleUtil.fontOrDefault(font, 13);
                        int mappedFont = TuxFontMapper.map(fontOrDefault);
                        FontSpan fontSpan = new FontSpan(mappedFont, false);
                        try {
                            spannableStringBuilder7.setSpan(fontSpan, min, min2, 18);
                        } catch (Throwable th3) {
                        }
                    }
                    tuxTextView2.setText(spannableStringBuilder7, TextView.BufferType.SPANNABLE);
                }
            }
            // Reached whether or not any text was set above, as long as the view exists.
            HandlerHook.viewPost(tuxTextView, new ViewPostRunnable(tuxTextView, 167));
        }
    }

    /**
     * The listener is created once per component, so the add and remove calls in bindData and
     * onUnbind act on the same instance.
     */
    public PreLaunchTextComponent(Context context) {
        super(context);
        this.timeText = TimeFormatter5.formatMinuteSecond(0L);
        this.layoutChangeListener = new LayoutChangeListener31(this, 4);
    }

    /**
     * Builds the TuxTextView only on the first call and returns the existing view afterwards; the
     * style's text style is applied only at creation.
     */
    @Override
    public final Object createView(MuralComponentHolder muralComponentHolder) {
        View view = this.view;
        if (view == null) {
            TuxTextView tuxTextView = new TuxTextView(this.context, null, 6, 0);
            view = tuxTextView;
            AbsMuralComponentStyle absMuralComponentStyle = (AbsMuralComponentStyle) muralComponentHolder.style;
            if (absMuralComponentStyle != null) {
                PreLaunchStyleConfig preLaunchStyleConfig = (PreLaunchStyleConfig) absMuralComponentStyle.getExtraStyle();
                if (preLaunchStyleConfig != null) {
                    TextStyle textStyle = preLaunchStyleConfig.textStyle;
                    if (textStyle != null) {
                        BrandStyleUtils.applyTextStyle(textStyle, tuxTextView);
                    }
                }
            }
        }
        return view;
    }

    /**
     * Ignores updates unless the state status is 4. timeText is stored before the null check, so a
     * later ellipsizeText shows the newest time even when nothing is redrawn now.
     */
    @Override
    public final void onTimeUpdate(MuralState muralState, long j) {
        if (muralState.getStatus() != 4) {
            return;
        }
        String timeText = this.timeText = TimeFormatter5.formatMinuteSecond(j);
        SpannableStringBuilder spannableStringBuilder = this.ellipsizedText;
        if (spannableStringBuilder != null) {
            TuxTextView tuxTextView = (TuxTextView) this.view;
            if (tuxTextView != null) {
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(spannableStringBuilder);
                spannableStringBuilder2.append(" ").append(timeText);
                // Colors here come from theme attributes rather than from the style config used in
                // ellipsizeText, and an unresolved attribute falls back to color 0.
                Integer textColor = ThemeAttrResolver2.resolveAttr(R.attr.ts, this.context);
                ForegroundColorSpan textColorSpan = new ForegroundColorSpan(textColor != null ? textColor.intValue() : 0);
                int length = spannableStringBuilder2.length();
                try {
                    spannableStringBuilder2.setSpan(textColorSpan, 0, length, 18);
                } catch (Throwable th) {
                }
                // Same clamping against ellipsizedText as in ellipsizeText, so the time suffix is
                // never highlighted.
                int min = Math.min(this.highlightStart, spannableStringBuilder.length() - 1);
                int min2 = Math.min(this.highlightEnd, spannableStringBuilder.length() - 1);
                if (min >= 0 && min2 >= 0) {
                    Integer highlightColor = ThemeAttrResolver2.resolveAttr(R.attr.w6, this.context);
                    ForegroundColorSpan highlightColorSpan = new ForegroundColorSpan(highlightColor != null ? highlightColor.intValue() : 0);
                    try {
                        spannableStringBuilder2.setSpan(highlightColorSpan, min, min2, 18);
                    } catch (Throwable th2) {
                    }
                    // A fixed FontSpan value is used for the highlight here instead of the style's
                    // highlight font.
                    FontSpan fontSpan = new FontSpan(72, false);
                    try {
                        spannableStringBuilder2.setSpan(fontSpan, min, min2, 18);
                    } catch (Throwable th3) {
                    }
                }
                tuxTextView.setText(spannableStringBuilder2, TextView.BufferType.SPANNABLE);
            }
        }
    }
}
