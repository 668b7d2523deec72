/*
 * Parses a JSON response string and converts its card_bin_list object into a map from keys to
 * string lists.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Map;

public final class CardBinListResponse extends JsonResponseBase {
    public Map<String, ArrayList<String>> cardBinList;

    public CardBinListResponse() {
    }

    public CardBinListResponse(String str) {
        super(str);
        try {
            // A failure during conversion is logged, leaving cardBinList null while construction
            // still completes.
            this.cardBinList = CardBinParser.toStringListMap(this.json.optJSONObject("card_bin_list"));
        } catch (Exception e) {
            ViewUtils5.logException(e);
        }
    }
}
