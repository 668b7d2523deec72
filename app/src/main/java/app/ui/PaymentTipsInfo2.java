/*
 * Tip text and color settings read from a JSON object at construction.
 */
package app.ui;

import org.json.JSONObject;

public final class PaymentTipsInfo2 {
    public final String tips;
    public final String fontColor;
    public final String darkFontColor;
    public final Boolean showDescriptionDefault;

    public PaymentTipsInfo2(JSONObject json) {
        // With a null json all four fields are null, showDescriptionDefault included; otherwise
        // missing keys give empty strings and false.
        this.tips = json != null ? json.optString("tips") : null;
        this.fontColor = json != null ? json.optString("font_color") : null;
        this.darkFontColor = json != null ? json.optString("dark_font_color") : null;
        this.showDescriptionDefault = json != null ? Boolean.valueOf(json.optBoolean("show_description_default")) : null;
    }
}
