/*
 * Forwards sheet state changes to the article-link sheet and ignores slide offsets. Each change to
 * state 4 or 5 calls finishAndReportStay separately, so a move through 4 and then 5 calls it
 * twice.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ogc.news.sticker.consumer.ArticleLinkStickerIABSheet;

/**
 * Lets the sheet finish once its state becomes 4 or 5.
 */
public final class ArticleLinkSheetCallback extends BottomSheetCallback4 {
    public final ArticleLinkStickerIABSheet sheet;

    public ArticleLinkSheetCallback(ArticleLinkStickerIABSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void onStateChanged(int newState, View bottomSheet) {
        switch (newState) {
            case 4:
            case 5:
                this.sheet.finishAndReportStay();
                break;
            default:
                break;
        }
    }
}
