/*
 * Builds the prohibit card model from the item's cover notice. When that notice is empty, it logs
 * a notice_content_empty event with the item and request ids and shows a string resource instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class ProhibitCardDataFactory implements CardDataFactory {
    public final Aweme aweme;
    public final ProhibitCardMaskProvider provider;

    public ProhibitCardDataFactory(ProhibitCardMaskProvider provider) {
        this.provider = provider;
        this.aweme = provider.aweme;
    }

    @Override
    public CardData2 createCardData() {
        String coverNotice = AwemeExtKt.getCoverNotice(this.aweme);
        ProhibitCardMaskProvider p = this.provider;
        String text = coverNotice;
        if (coverNotice.length() == 0) {
            Map<String, String> extras = MapUtils5.mapOfPairs(
                    new Pair("type", "cover_notice"),
                    new Pair("log_id", p.aweme.getRequestId()),
                    new Pair("item_id", p.aweme.getAid())
            );
            JSONObject params;
            // If building the JSON fails, the error goes to the handler and an empty object is
            // logged, so both the event and the fallback text still happen.
            try {
                params = new JSONObject(extras);
            } catch (Exception e) {
                ViewUtils2.handleException(e);
                params = new JSONObject();
            }
            EventLogger9.logEvent("notice_content_empty", params);
            text = p.context.getString(R.string.fhm);
        }
        String str = text;
        CardStyle style = new CardStyle(ColorType.COLOR.ordinal(), 0, ThemeAttrResolver2.resolveColor(R.attr.a0j, this.provider.context), 2);
        // Passes 73 here, where the content-check and moderation factories pass 62.
        return new CardModel(style, str, 73, null);
    }
}
