/*
 * Holds an ordered list of DescRichText segments and turns it into styled or plain text. Both
 * spannable builders append each segment's text and set that segment's spans over exactly its own
 * range, first wiring every ClickSpan to the shared clickAction. The skip-wrap variant emits WRAP
 * segments without their text or spans. prependSegment and mapSegments replace the list with a new
 * one instead of editing the current list.
 */
package app.ui;

import android.text.SpannableStringBuilder;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DescSegments {
    /**
     * Set this before building a spannable, because every ClickSpan met during the build is given
     * this action. A null here leaves those spans with a null action.
     */
    public Function1<Object, Unit> clickAction;
    public List<DescRichText> segments;

    public DescSegments(List<DescRichText> list) {
        this.segments = list;
    }

    public final CharSequence buildSpannable() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (DescRichText richText : this.segments) {
            // Start and end offsets of this segment in the builder. Empty text gives start equal
            // to end, so its spans cover zero characters.
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append(richText.text);
            int length2 = spannableStringBuilder.length();
            List list = richText.spans;
            int i = 0;
            int size = list.size();
            while (i < size) {
                Object obj = list.get(i);
                i++;
                // The span object comes from the segment's own list, so this overwrite stays on
                // the segment after the build returns.
                if (obj instanceof ClickSpan) {
                    ((ClickSpan) obj).action = this.clickAction;
                }
                try {
                    // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. Any failure here is swallowed:
                    // that span is dropped and the rest of the text still builds.
                    spannableStringBuilder.setSpan(obj, length, length2, 17);
                } catch (Throwable unused) {
                }
            }
        }
        return spannableStringBuilder;
    }

    public final CharSequence buildSpannableSkipWrap() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (DescRichText richText : this.segments) {
            int length = spannableStringBuilder.length();
            // A WRAP segment's spans are never attached in this variant.
            if (richText.type != SegmentType.WRAP) {
                spannableStringBuilder.append(richText.text);
                int length2 = spannableStringBuilder.length();
                List list = richText.spans;
                int i = 0;
                int size = list.size();
                while (i < size) {
                    Object obj = list.get(i);
                    i++;
                    if (obj instanceof ClickSpan) {
                        ((ClickSpan) obj).action = this.clickAction;
                    }
                    try {
                        spannableStringBuilder.setSpan(obj, length, length2, 17);
                    } catch (Throwable unused) {
                    }
                }
            } else {
                // Line breaks are flattened to a single space
                spannableStringBuilder.append((CharSequence) " ");
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Joins the raw text of every segment, WRAP segments included, with no spans.
     */
    public final String getPlainText() {
        StringBuilder sb = new StringBuilder();
        for (DescRichText richText : this.segments) {
            sb.append(richText.text);
        }
        return sb.toString();
    }

    public final void prependSegment(Function0 function) {
        List<DescRichText> list = this.segments;
        // The new segment goes into a copy, so a list passed to the constructor is not changed.
        ArrayList copy = new ArrayList<>(list);
        ListProtector.add(copy, 0, function.invoke());
        this.segments = copy;
    }

    public final void mapSegments(Function1 function) {
        List<DescRichText> list = this.segments;
        // The mapped values are stored as segments, and the builders cast each one to
        // DescRichText. The function must therefore return DescRichText objects.
        ArrayList mapped = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
        for (Object obj : list) {
            mapped.add(function.invoke(obj));
        }
        this.segments = mapped;
    }
}
