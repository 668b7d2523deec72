/*
 * Mutable state shared by one layout pass: IconTextPlacementTask writes the padding flags and
 * values, fillTrackState writes the tracking strings and map, and IconTextViews.applyState reads
 * both.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.EcHintVoucherInfo;
import com.ss.android.ugc.aweme.model.EcPromotionInfo;
import com.ss.android.ugc.aweme.search.model.EComWordRichExpression;

import java.util.Map;

public final class IconTextState {

    public final EcHintVoucherInfo hintVoucherInfo;
    public final EcPromotionInfo promotionInfo;
    public final EComWordRichExpression richExpression;

    public IconTextState(EcHintVoucherInfo hintVoucherInfo,
                         EcPromotionInfo promotionInfo,
                         EComWordRichExpression richExpression) {
        this.hintVoucherInfo = hintVoucherInfo;
        this.promotionInfo = promotionInfo;
        this.richExpression = richExpression;
    }

    public ResultAttachCard exposureInfo;
    /**
     * Set by applyState after the first hint report so that later calls skip reporting.
     */
    public boolean hintReported;
    /**
     * Each padding pair is applied only when its flag is true.
     */
    public boolean applyGroupPadding;
    public int groupPaddingStart;
    public int groupPaddingEnd;
    public boolean applyTextPadding;
    public int textPaddingStart;
    public int textPaddingEnd;
    public boolean pendingReport;
    public String wordState;
    public String miconState;
    public String iconType;
    public String iconContent;
    public Map<String, String> trackInfo;
}
