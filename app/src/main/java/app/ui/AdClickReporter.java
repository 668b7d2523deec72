/*
 * Builds and sends one draw_ad click event that carries the click source, button type and entry
 * source.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AdClickReporter {
    public static final int DEFAULT_VALUE = 0;

    public static void reportButtonClick(String clickSource, String buttonType, String enterFrom, Aweme aweme) {
        // A null item passes a null raw ad to the event factory rather than failing here.
        AdEventBuilder2 eventBuilder = AdEventFactory2.create("draw_ad", "commerce_ai_pdp_page_click", aweme != null ? aweme.getAwemeRawAd() : null);
        eventBuilder.putParam(clickSource, "clickSource");
        eventBuilder.putParam(buttonType, "button_type");
        eventBuilder.putParam(enterFrom, "enter_from");
        eventBuilder.send();
    }
}
