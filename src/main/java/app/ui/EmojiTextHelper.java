/*
 * Turns bracketed tags such as [smile] in comment text into image spans, and trims such text to a
 * weighted length. findEmojis locates tags that the shared EmojiLayoutHelper knows. loadEmojis
 * applies cached bitmaps at once and transparent placeholders for the rest before starting async
 * loads. truncate counts each emoji span as two units. All three entry points behave differently
 * when the drawable-emoji setting is off.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentDrawableEmojiSetting;
import com.bytedance.mt.protector.impl.PatternProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmojiTextHelper {
    public static final EmojiLayoutHelper emojiLoader;
    /**
     * Matches an opening bracket, one or more non-bracket characters, and a closing bracket; in
     * "hi [smile]!" the match covers offsets 3 to 10.
     */
    public static final Pattern emojiPattern = PatternProtector.compile("(\\[)([^\\[\\]]+)(])");

    static {
        emojiLoader = EmojiLayoutHelper.getInstance();
    }

    /**
     * The tag's length is passed as the span's last constructor argument, after the start and end
     * offsets.
     */
    public static ScaledImageSpan createSpan(int start, int end, Drawable drawable, String tag) {
        return new ScaledImageSpan(drawable, start, end, tag.length());
    }

    public static List findEmojis(Resources resources, CharSequence charSequence) {
        // With the setting off, no tags are reported at all.
        if (!LiveCommentDrawableEmojiSetting.INSTANCE.getValue()) {
            return EmptyList2.INSTANCE;
        }
        Matcher matcher = emojiPattern.matcher(charSequence);
        ArrayList arrayList = new ArrayList();
        while (matcher.find()) {
            String group = matcher.group();
            EmojiLayoutHelper emojiLayoutHelper = emojiLoader;
            // Tags the loader does not know are skipped, so ordinary bracketed text stays plain.
            if (emojiLayoutHelper.isAvailable(group)) {
                int start = matcher.start();
                int end = matcher.end();
                BitmapDrawable bitmapDrawable = null;
                // The drawable stays null when there are no resources or no cached bitmap;
                // loadEmojis treats such a match as needing an async load.
                if (resources != null && emojiLayoutHelper.isAvailable(group)) {
                    Bitmap bitmap = emojiLayoutHelper.getBitmap(group);
                    if (bitmap != null) {
                        bitmapDrawable = new BitmapDrawable(resources, bitmap);
                    }
                }
                arrayList.add(new EmojiMatch(start, end, bitmapDrawable, group));
            }
        }
        return arrayList;
    }

    public static SpannableStringBuilder truncate(int maxLength, SpannableStringBuilder spannableStringBuilder) {
        // With the setting off, overlong text is cut by plain character count.
        if (!LiveCommentDrawableEmojiSetting.INSTANCE.getValue() && spannableStringBuilder.length() > maxLength) {
            return new SpannableStringBuilder(spannableStringBuilder.subSequence(0, maxLength));
        }
        // The weighted length starts at the character count and adds each span's spanLength. Every
        // offset a span covers is mapped to that span for the walk below.
        int length = spannableStringBuilder.length();
        ScaledImageSpan[] scaledImageSpanArr = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), ScaledImageSpan.class);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int spanCount = scaledImageSpanArr.length;
        for (int spanIndex = 0; spanIndex < spanCount; spanIndex++) {
            ScaledImageSpan scaledImageSpan = scaledImageSpanArr[spanIndex];
            int startIndex = scaledImageSpan.startIndex;
            int endIndex = scaledImageSpan.endIndex;
            for (; startIndex < endIndex; startIndex++) {
                linkedHashMap.put(Integer.valueOf(startIndex), scaledImageSpan);
            }
            length += scaledImageSpan.spanLength;
        }
        if (length > maxLength) {
            // With spans present, the text is walked from the start. An offset that begins a span
            // adds two and jumps ahead by the span's textLength; any other character adds one.
            if (!(scaledImageSpanArr.length == 0)) {
                String text = spannableStringBuilder.toString();
                Set keySet = linkedHashMap.keySet();
                int index = 0;
                int textLength = text.length();
                int count = 0;
                // every character counts one, every emoji span counts two
                while (index < textLength) {
                    if (keySet.contains(Integer.valueOf(index))) {
                        ScaledImageSpan scaledImageSpan2 = (ScaledImageSpan) linkedHashMap.get(Integer.valueOf(index));
                        if (scaledImageSpan2 == null) {
                            return spannableStringBuilder;
                        }
                        count += 2;
                        // Reaching the limit exactly on a span keeps the whole span, and going
                        // over cuts just before it, so an emoji is not split.
                        if (count == maxLength) {
                            return (SpannableStringBuilder) spannableStringBuilder.subSequence(0, index + scaledImageSpan2.textLength);
                        }
                        if (count > maxLength) {
                            return (SpannableStringBuilder) spannableStringBuilder.subSequence(0, index);
                        }
                        index += scaledImageSpan2.textLength;
                    } else {
                        count++;
                        index++;
                        // Example with limit 5 and text ab[x]cd, where the span's textLength is 3:
                        // a and b give 2, the span gives 4, c gives 5, and the cut keeps ab[x]c.
                        if (count >= maxLength) {
                            return (SpannableStringBuilder) spannableStringBuilder.subSequence(0, index);
                        }
                    }
                }
                // The walk can end under the limit because spans weigh only two here; the text is
                // then returned whole.
                return spannableStringBuilder;
            }
            // With no spans, the text is cut to maxLength characters.
            return (SpannableStringBuilder) spannableStringBuilder.subSequence(0, maxLength);
        }
        return spannableStringBuilder;
    }

    public static void loadEmojis(SpannableStringBuilder spannableStringBuilder, Resources resources, final LifecycleOwner lifecycleOwner, final Function2<? super SpannableStringBuilder, ? super Boolean, Unit> function2) {
        // With the setting off, the callback gets the text unchanged and no spans are touched.
        if (!LiveCommentDrawableEmojiSetting.INSTANCE.getValue()) {
            if (function2 != null) {
                function2.invoke(spannableStringBuilder, Boolean.TRUE);
                return;
            }
            return;
        }
        final ArrayList arrayList = new ArrayList();
        // Old image spans are cleared so that a repeated call does not leave stacked spans.
        for (ScaledImageSpan scaledImageSpan : spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), ScaledImageSpan.class)) {
            spannableStringBuilder.removeSpan(scaledImageSpan);
        }
        for (EmojiMatch emojiMatch : (List<EmojiMatch>) findEmojis(resources, spannableStringBuilder)) {
            if (emojiMatch.drawable != null) {
                Logger26.log("EmojiTextHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("loadSync - ").append(emojiMatch.tag)));
                ScaledImageSpan span = createSpan(emojiMatch.start, emojiMatch.end, emojiMatch.drawable, emojiMatch.tag);
                try {
                    spannableStringBuilder.setSpan(span, emojiMatch.start, emojiMatch.end, 33);
                } catch (Throwable ignored) {
                    // a span that cannot be set is skipped
                }
            } else {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(0);
                ScaledImageSpan span = createSpan(emojiMatch.start, emojiMatch.end, gradientDrawable, emojiMatch.tag);
                try {
                    spannableStringBuilder.setSpan(span, emojiMatch.start, emojiMatch.end, 33);
                } catch (Throwable ignored) {
                    // a span that cannot be set is skipped
                }
                // A match without a cached drawable gets a transparent placeholder now and is
                // queued for async loading.
                arrayList.add(emojiMatch);
            }
        }
        // The callback fires here once with the partial result; finishing the async loads is left
        // to EmojiSpanLoadCallback.
        if (function2 != null) {
            function2.invoke(spannableStringBuilder, Boolean.TRUE);
        }
        final IntHolder intRef = new IntHolder();
        // The counter starts at the number of queued matches and is shared by all their callbacks.
        // When nothing is queued, nothing more happens.
        intRef.element = arrayList.size();
        // Without a lifecycle owner the async loads are never started, so the placeholders stay.
        if (lifecycleOwner != null) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                EmojiMatch emojiMatch2 = (EmojiMatch) it2.next();
                emojiLoader.loadAsync(resources, lifecycleOwner, new EmojiSpanLoadCallback(spannableStringBuilder, emojiMatch2, intRef, lifecycleOwner, function2), emojiMatch2.tag);
            }
        }
    }
}
