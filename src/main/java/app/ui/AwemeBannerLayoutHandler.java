/*
 * Decides whether a banner's keyword and title fit side by side on a feed card, records that
 * result, and returns the store's verdict. The card width comes from the app config's width
 * provider or a default, both texts are measured as laid-out text, and fixed gaps are added to
 * their widths. Whether the total is strictly narrower than the card is stored under the video id
 * in the store selectCard picks for this banner. The return value comes from matching the title
 * against that same store, not from the width check directly.
 */
package app.ui;

import android.content.Context;
import android.text.Layout;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonStruct;

public final class AwemeBannerLayoutHandler implements BannerShowChecker2 {
    @Override
    public final boolean shouldShow(Context context, Aweme aweme, BannerCommonStruct bannerCommonStruct, CharSequence keyword, CharSequence title) {
        String aid = aweme != null ? aweme.getAid() : null;
        Integer cardWidth;
        // Integer.valueOf never returns null, so this branch is taken whenever aweme is non-null;
        // the else branch covers only a null aweme, which also leaves aid null.
        if (aweme != null && Integer.valueOf(aweme.getAwemeType()) != null) {
            cardWidth = AppConfigHolder5.INSTANCE.get().getConfig().getWidthProvider()
                    .getMaxWidth(context, aweme.getAwemeType(), Boolean.FALSE, null, null);
        } else {
            cardWidth = DpConverter2.defaultWidth(context);
        }
        // The width provider may return null, in which case the default width is used.
        int totalWidth = cardWidth != null ? cardWidth.intValue() : DpConverter2.defaultWidth(context);
        DpConverter2.defaultWidth(context);
        // Both texts go through identical builder settings, so their two widths are measured the
        // same way.
        TextLayoutBuilder leftBuilder = new TextLayoutBuilder();
        leftBuilder.setText(keyword);
        leftBuilder.setFlags(62);
        Layout leftLayout = leftBuilder.build();
        TextLayoutBuilder rightBuilder = new TextLayoutBuilder();
        rightBuilder.setText(title);
        rightBuilder.setFlags(62);
        Layout rightLayout = rightBuilder.build();
        // Five fixed gaps, each passed through DpConverter2.toDp then DimensionUtils2.toPx: 16
        // twice, 12 twice and 8, which is 64 before conversion.
        int afterWidth = DimensionUtils2.toPx(DpConverter2.toDp(16));
        int beforeWidth = DimensionUtils2.toPx(DpConverter2.toDp(16));
        int rightLeftMargin = DimensionUtils2.toPx(DpConverter2.toDp(12));
        int rightRightMargin = DimensionUtils2.toPx(DpConverter2.toDp(12));
        int iconWidth = DimensionUtils2.toPx(DpConverter2.toDp(8));
        int contentWidth = (leftLayout.getWidth() + rightLayout.getWidth() + afterWidth + beforeWidth + rightLeftMargin + rightRightMargin + iconWidth);
        // Stores true only when the content is strictly narrower than the card: if the gaps total
        // 200 px and the texts measure 300 and 200 px, content is 700, so a 720 px card stores
        // true and a 700 px card stores false.
        BannerCardSelector.selectCard(bannerCommonStruct).putBoolean(aid, !(contentWidth >= totalWidth));
        String titleText = String.valueOf(title);
        // String.valueOf turns a null title into the text "null"; the result is whatever the
        // selected store reports for this aid and that text.
        return BannerCardSelector.selectCard(bannerCommonStruct).matches(aid, titleText);
    }
}
