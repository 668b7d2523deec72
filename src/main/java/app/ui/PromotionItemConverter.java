/*
 * Converts a PromotionLabel into a PromotionItem. It copies the id, text, type and the countdown's
 * start and end times, and passes null for every other constructor argument.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ext.PromotionItem;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel;
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.inner.LabelCountdown;

public final class PromotionItemConverter {
    public static final PromotionItem toPromotionItem(PromotionLabel promotionLabel) {
        String id = promotionLabel.getId();
        String text = promotionLabel.getText();
        // The text is read a second time because it fills both the second and the last
        // PromotionItem arguments.
        String labelText = promotionLabel.getText();
        int type = promotionLabel.getType();
        String endTime = null;
        LabelCountdown countdown = promotionLabel.getCountdown();
        // A missing countdown leaves both startTime and endTime null.
        String startTime = countdown == null ? null : countdown.getStartTime();
        LabelCountdown endCountdown = promotionLabel.getCountdown();
        if(endCountdown != null) {
            endTime = endCountdown.getEndTime();
        }
        return new PromotionItem(id, text, null, null, null, null, null, type, null, null, startTime, endTime, null, null, null, null, null, null, labelText);
    }
}
