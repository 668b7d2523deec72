/*
 * Function0 that builds the rich-text pieces shown for paid content in a description. A separator
 * made from a string resource and '|' is coloured from theme attribute e9 when that attribute
 * resolves. If paidText is non-empty, each element a0.LJJLI returns for it becomes a PAID_CONTENT
 * piece, interleaved with the separator. Otherwise a valid episode number from info yields an
 * episode label, followed by the separator only when the aweme has a description. With neither,
 * the result is EmptyList2.INSTANCE.
 */
package app.ui;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PaidContentInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.text.a0;

public final class PaidContentSpanProvider extends LambdaBase implements Function0 {
    public final Aweme aweme;
    public final Context context;
    public final PaidContentInfo info;
    public final String paidText;

    public PaidContentSpanProvider(Context context, String str, PaidContentInfo paidContentInfo, Aweme aweme) {
        super(0);
        this.context = context;
        this.paidText = str;
        this.info = paidContentInfo;
        this.aweme = aweme;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String string = ResourceHelper4.getResources2().getString(R.string.ssn);
        // The separator text is the resource string, then '|', then the same resource string
        // again.
        String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(string).append('|').append(string));
        Integer color = ThemeAttrResolver2.colorAttr(R.attr.e9, this.context);
        // Position of the current element, advanced after each one and used to spot the last
        // element.
        int i = 0;
        List spans;
        if (color != null) {
            spans = ListUtils16.mutableListOf(new Object[]{new ForegroundColorSpan(color.intValue())});
        } else {
            spans = new ArrayList<>();
        }
        ContentType6 contentType = ContentType6.PAID_CONTENT;
        DescRichText descRichText = new DescRichText(build, spans, contentType, 8);
        String str = this.paidText;
        if (str != null && str.length() != 0) {
            List parts = a0.LJJLI(this.paidText, new String[]{" | "}, 0, 6);
            ListBuilder2 builder = ListFactory.createBuilder();
            for (Object next : parts) {
                int i2 = i + 1;
                // A negative index means the int counter wrapped around, and that case is routed
                // to ListUtils16.throwCountOverflow.
                if (i < 0) {
                    ListUtils16.throwCountOverflow();
                    throw null;
                }
                // Worked case: elements A and B give A, separator, B; a single element A gives A,
                // separator, because the size-1 test keeps the separator.
                builder.add(new DescRichText((String) next, null, ContentType6.PAID_CONTENT, 10));
                // the separator follows every part but the last, unless there is only one part
                if (i != parts.size() - 1 || parts.size() == 1) {
                    builder.add(descRichText);
                }
                i = i2;
            }
            return ListFactory.build(builder);
        }
        String episodeNumber = this.info.getEpisodeNumber();
        Integer episode;
        if (episodeNumber != null) {
            // A missing episode string leaves episode null, and LongValueChecker.isValid then
            // decides whether any label is produced.
            episode = CastIntegerProtector.parseInt(episodeNumber);
        } else {
            episode = null;
        }
        Context context2 = this.context;
        if (LongValueChecker.isValid(episode)) {
            // The label formats R.string.ryw with the parsed episode number and reuses the
            // PAID_CONTENT type.
            DescRichText descRichText2 = new DescRichText(context2.getString(R.string.ryw, episode), null, contentType, 10);
            String desc = this.aweme.getDesc();
            // The separator follows the label only when the aweme description is non-empty; a null
            // or empty description yields the label alone.
            if (desc != null && desc.length() != 0) {
                return ListUtils16.listOf(new DescRichText[]{descRichText2, descRichText});
            }
            return Collections.singletonList(descRichText2);
        }
        return EmptyList2.INSTANCE;
    }
}
