/*
 * Builds the two-line title of a live search result card, sets it on the title view, then launches
 * a coroutine in the assem's lifecycle with LiveCardDescriptionContinuation and returns what that
 * launch returns. When live is enabled and the title is not null, a configured style number picks
 * the form. Style 2 prefixes a 12 dp icon and a label joined by bullets. Style 1 drops characters
 * from the title until it and a " · " suffix fit in two lines of the description view. Other
 * values and failed branches use the plain title. Theme colors default to 0 when unresolved.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.pages.result.common.searchlive.core.ui.SearchLiveCardBottomAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class LiveCardTitleSupplier extends LambdaBase implements Function0 {
    public final TuxTextView titleView;
    public final SearchLiveCardBottomAssem assem;
    public final String titleText;

    public LiveCardTitleSupplier(TuxTextView view, SearchLiveCardBottomAssem assem, String text) {
        super(0);
        titleView = view;
        this.assem = assem;
        titleText = text;
    }

    /**
     * Each call rebuilds the title from scratch, rereading the style config and theme colors, and
     * launches another coroutine.
     */
    @Override
    public final Object invoke() {
        TextView view = this.titleView;
        SearchLiveCardBottomAssem assem = this.assem;
        SpannableString spanStr;
        // Every branch that finishes a title leaves this labeled block with spanStr set, so the
        // setText below runs once for all of them.
        build: {
            if (assem.liveEnabled) {
                String text = titleText;
                if (text != null) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // The style number comes from a lazily computed value; only 1 and 2 are
                    // handled specially.
                    int type = ((Number) LiveTitleStyleConfig.lazyValue.getValue()).intValue();
                    if (type != 1) {
                        if (type == 2) {
                            // A single space carries the icon span so the icon takes one
                            // character. applyDimension with unit 1 (dip) turns 12 into pixels,
                            // e.g. 36 px at density 3.
                            SpannableString spanStr1 = new SpannableString(" ");
                            IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
                            iconBuilder.iconRes = R.raw.icon_ai_self;
                            iconBuilder.tintAttr = R.attr.a0u;
                            iconBuilder.width = DimensionUtils2.toPixels(TypedValue.applyDimension(1, 12f, Resources.getSystem().getDisplayMetrics()));
                            iconBuilder.height = DimensionUtils2.toPixels(TypedValue.applyDimension(1, 12f, Resources.getSystem().getDisplayMetrics()));
                            Context context0 = assem.getContext();
                            // Without a context neither the icon nor the colors can be built, so
                            // the branch is skipped and the plain title is used.
                            if (context0 != null) {
                                AlignedDrawableSpan span = iconBuilder.build(2, context0);
                                int length = spanStr1.length();
                                try {
                                    spanStr1.setSpan(span, 0, length, 33);
                                } catch (Throwable e) {}
                                Context context1 = assem.getContext();
                                String string = context1 != null ? context1.getString(R.string.ucv) : null;
                                // The label gets three spans over its whole length:
                                // ColoredTextSpan2, FontAttrSpan 72 and the color of attribute
                                // a0u, which also tints the icon.
                                SpannableString spanStr2 = new SpannableString(string);
                                ColoredTextSpan2 colorSpan = new ColoredTextSpan2();
                                length = spanStr2.length();
                                try {
                                    spanStr2.setSpan(colorSpan, 0, length, 33);
                                } catch (Throwable e) {}
                                FontAttrSpan fontSpan = new FontAttrSpan(72, false);
                                length = spanStr2.length();
                                try {
                                    spanStr2.setSpan(fontSpan, 0, length, 33);
                                } catch (Throwable e) {}
                                Context resourceContext = assem.getContext();
                                Integer color;
                                int i2;
                                if (resourceContext != null
                                        && (color = ThemeAttrResolver2.resolveAttr(R.attr.a0u, resourceContext)) != null) {
                                    i2 = color;
                                } else {
                                    // An unresolved attribute gives color 0, which as an ARGB int
                                    // is fully transparent.
                                    i2 = 0;
                                }
                                ForegroundColorSpan fgSpan = new ForegroundColorSpan(i2);
                                length = spanStr2.length();
                                try {
                                    spanStr2.setSpan(fgSpan, 0, length, 33);
                                } catch (Throwable e) {}
                                // The title uses FontAttrSpan 41 and color attribute a0r, the same
                                // pair the style 1 branch uses.
                                SpannableString spanStr3 = new SpannableString(text);
                                FontAttrSpan fontSpan0 = new FontAttrSpan(41, false);
                                length = spanStr3.length();
                                try {
                                    spanStr3.setSpan(fontSpan0, 0, length, 33);
                                } catch (Throwable e) {}
                                Context context2 = assem.getContext();
                                Integer color1;
                                int i3;
                                if (context2 != null
                                        && (color1 = ThemeAttrResolver2.resolveAttr(R.attr.a0r, context2)) != null) {
                                    i3 = color1;
                                } else {
                                    i3 = 0;
                                }
                                ForegroundColorSpan fgSpan0 = new ForegroundColorSpan(i3);
                                length = spanStr3.length();
                                try {
                                    spanStr3.setSpan(fgSpan0, 0, length, 33);
                                } catch (Throwable e) {}
                                // Final order is icon, a 2 dp bullet, label, a 4 dp bullet, title;
                                // appending copies each part's spans into the builder.
                                builder.append(spanStr1);
                                BulletSpanUtils.appendBullet((int) DpConverter3.dp(2), builder);
                                builder.append(spanStr2);
                                BulletSpanUtils.appendBullet((int) DpConverter3.dp(4), builder);
                                builder.append(spanStr3);
                                spanStr = new SpannableString(builder);
                                break build;
                            }
                        }
                    } else {
                        int count = text.length();
                        if (count >= 0) {
                            // Shorten the title one character at a time until title and suffix fit in two lines
                            int k = 0;
                            while (true) {
                                // Example for a 5-character title: k = 0 tries the full title, k =
                                // 1 the first 4 plus "…", and so on up to k = 5, which tries "…"
                                // alone. At most count + 1 layouts are built.
                                CharSequence charSeq = text.subSequence(0, text.length() - k);
                                StringBuilder stringBuilder = new StringBuilder(charSeq);
                                if (k != 0) {
                                    stringBuilder.append("…");
                                }

                                SpannableString spanStr1 = new SpannableString(stringBuilder);
                                FontAttrSpan fontSpan1 = new FontAttrSpan(41, false);
                                int index = spanStr1.length();
                                try {
                                    spanStr1.setSpan(fontSpan1, 0, index, 33);
                                } catch (Throwable e) {}
                                Context context3 = assem.getContext();
                                Integer i1;
                                int i4;
                                if (context3 != null
                                        && (i1 = ThemeAttrResolver2.resolveAttr(R.attr.a0r, context3)) != null) {
                                    i4 = i1;
                                } else {
                                    i4 = 0;
                                }
                                ForegroundColorSpan fgSpan1 = new ForegroundColorSpan(i4);
                                index = spanStr1.length();
                                try {
                                    spanStr1.setSpan(fgSpan1, 0, index, 33);
                                } catch (Throwable e) {}
                                // The suffix is " · " followed by string ud7, styled with
                                // FontAttrSpan 61 and color attribute a0z.
                                StringBuilder builder1 = StringBuilderUtils.newBuilder().append(" · ");
                                Context resource0 = assem.getContext();
                                String descStr = StringBuilderUtils.finish(builder1.append(resource0 != null
                                        ? resource0.getString(R.string.ud7) : null));
                                SpannableString subStr = new SpannableString(descStr);
                                FontAttrSpan fontSpan2 = new FontAttrSpan(61, false);
                                index = subStr.length();
                                try {
                                    subStr.setSpan(fontSpan2, 0, index, 33);
                                } catch (Throwable e) {}
                                Context colorContext = assem.getContext();
                                Integer i0;
                                int i5;
                                if (colorContext != null
                                        && (i0 = ThemeAttrResolver2.resolveAttr(R.attr.a0z, colorContext)) != null) {
                                    i5 = i0;
                                } else {
                                    i5 = 0;
                                }
                                ForegroundColorSpan fgSpan2 = new ForegroundColorSpan(i5);
                                index = subStr.length();
                                try {
                                    subStr.setSpan(fgSpan2, 0, index, 33);
                                } catch (Throwable e) {}
                                TuxTextView textView = assem.descView;
                                // Fit is measured against the description view's width; if the
                                // assem has no description view, the loop ends at once with the
                                // plain title.
                                if (textView != null) {
                                    builder.append(spanStr1);
                                    builder.append(subStr);
                                    StaticLayout layout = TuxLayoutFactory.buildLayout(textView, builder, textView.getWidth());
                                    // A candidate fits when it takes at most two lines and the
                                    // second line reports no ellipsized characters. The first fit,
                                    // which is the longest candidate, wins.
                                    if (layout.getLineCount() <= 2) {
                                        int eCount = layout.getEllipsisCount(1);
                                        if (eCount < 0 || eCount == 0) {
                                            spanStr = new SpannableString(builder);
                                            break build;
                                        }
                                    }
                                    // The builder is reused, so its text and spans are cleared
                                    // before the next, shorter candidate is appended.
                                    builder.clear();
                                    builder.clearSpans();
                                    // After the k == count try, which keeps no title characters,
                                    // the loop exits and control falls to the plain-title
                                    // assignment.
                                    if (k != count) {
                                        ++k;
                                        continue;
                                    }
                                    break;
                                }
                                spanStr = new SpannableString(text);
                                break build;
                            }
                        }
                    }
                }
                // Reached when the style is neither 1 nor 2, when style 2 has no context, or when
                // no shortened candidate fit.
                spanStr = new SpannableString(titleText);
            } else {
                spanStr = new SpannableString(titleText);
            }
        }

        view.setText(spanStr);
        // The two-line limit matches the limit the style 1 branch measured against.
        titleView.setMaxLines(2);
        SearchLiveCardBottomAssem assem1 = this.assem;
        TuxTextView view1 = titleView;
        // The coroutine runs with an empty coroutine context and receives the same title view and
        // assem.
        return LifecycleUtils2.launchInLifecycle(assem1, EmptyCoroutineContext3.INSTANCE, new LiveCardDescriptionContinuation(view1, assem1, null));
    }
}
