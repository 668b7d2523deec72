/*
 * Builds the styled title and subtitle of a block banner from a BannerInfo7. updateBlockMessage
 * runs the subtitle through parseMarkers, which strips brace markers and returns the marked
 * ranges. It then sizes and styles both texts, attaches one shared action span to each, and
 * emphasises the marked ranges. Finally it can post the result on the data channel as a banner
 * notify event. buildMoreLinkText separately builds a suffix from a space, a string resource and "
 * >".
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.bytedance.android.livesdk.broadcast.BannerNotifyEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class BlockMessageFormatter {
    public static final int DEFAULT_FLAG = 0;

    public static String buildMoreLinkText() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(' ');
        newBuilder.append(DisplayUtils3.getStringResource(R.string.o5k));
        newBuilder.append(" >");
        return StringBuilderUtils.build(newBuilder);
    }

    // Strips '{' and '}' from the text and records the start and end of every marked range.
    public static ResultWithStatus parseMarkers(String text) {
        // Each '{' stores the current output position as the range start, and each '}' stores
        // [start, position]. Because position counts only copied characters, the end is the index
        // just past the last marked one. Example: "ab{cd}e" gives text "abcde" and range [2, 4]. A
        // second '{' replaces the pending start, and a null text gives an empty string with no
        // ranges.
        ArrayList markers = new ArrayList();
        StringBuilder sb = new StringBuilder();
        if (text != null) {
            int start = -1;
            int position = 0;
            for (int index = 0; index < text.length(); index++) {
                char charAt = text.charAt(index);
                if (charAt == '{') {
                    start = position;
                } else if (charAt == '}') {
                    if (start > 0) {
                        markers.add(ListUtils16.toList(new Integer[]{Integer.valueOf(start), Integer.valueOf(position)}));
                    }
                    start = -1;
                } else {
                    sb.append(charAt);
                    position++;
                }
            }
        }
        return new ResultWithStatus(markers, sb.toString());
    }

    public static PerceptionBannerInfo updateBlockMessage(Context context, DataChannel dataChannel, BannerInfo7 bannerInfo7, boolean isPostChannel) {
        Logger26.log("perception", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateBlockMessage msg:").append(bannerInfo7).append(" isPostChannel:").append(isPostChannel)));
        List<ArrayList<Integer>> list = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        String subTitle = bannerInfo7.subTitle;
        // A null subtitle leaves both the ranges and the subtitle text empty.
        if (subTitle != null) {
            ResultWithStatus parsed = parseMarkers(subTitle);
            list = parsed.result;
            sb.append(parsed.text);
        }
        // The same action span instance is attached to both the title and the subtitle, so a tap
        // on either text is handled by one span.
        ActionSpan4 actionSpan4 = new ActionSpan4(context, bannerInfo7, dataChannel, 0);
        SpannableString titleText = new SpannableString(bannerInfo7.title);
        TextStyleHelper.applyTextStyle(context, titleText, 0, titleText.length(), 33, 6, 500);
        AbsoluteSizeSpan titleSizeSpan = new AbsoluteSizeSpan((int) DisplayUtils3.dpToPx(15.0f));
        int titleLength = titleText.length();
        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. If setting a span fails, the error is
        // swallowed and the text is still used without that span.
        try {
            titleText.setSpan(titleSizeSpan, 0, titleLength, 17);
        } catch (Throwable ignored) {
        }
        int titleActionLength = titleText.length();
        try {
            titleText.setSpan(actionSpan4, 0, titleActionLength, 17);
        } catch (Throwable ignored) {
        }
        SpannableString subTitleText = new SpannableString(sb.toString());
        TextStyleHelper.applyTextStyle(context, subTitleText, 0, subTitleText.length(), 33, 9, 400);
        AbsoluteSizeSpan subTitleSizeSpan = new AbsoluteSizeSpan((int) DisplayUtils3.dpToPx(12.0f));
        int subTitleLength = subTitleText.length();
        try {
            subTitleText.setSpan(subTitleSizeSpan, 0, subTitleLength, 17);
        } catch (Throwable ignored) {
        }
        int subTitleActionLength = subTitleText.length();
        try {
            subTitleText.setSpan(actionSpan4, 0, subTitleActionLength, 17);
        } catch (Throwable ignored) {
        }
        // Each range holds its start at index 0 and its end at index 1, counted in the brace-free
        // subtitle, so they line up with subTitleText.
        for (ArrayList<Integer> range : list) {
            TextStyleHelper.applyTypefaceSpan(subTitleText, ((Number) ListProtector.get(range, 0)).intValue(), ((Number) ListProtector.get(range, 1)).intValue(), 33, 500);
        }
        PerceptionBannerInfo perceptionBannerInfo = new PerceptionBannerInfo(BlockType2.NORMAL_BLOCK, titleText, subTitleText, bannerInfo7);
        // The banner info is returned either way; posting needs both the flag and a non-null
        // channel.
        if (isPostChannel && dataChannel != null) {
            dataChannel.post(BannerNotifyEvent.class, perceptionBannerInfo);
        }
        return perceptionBannerInfo;
    }
}
