/*
 * Call-to-action button: label text, a disabled flag, a numeric type and a schema string, with
 * both strings empty by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CTAButton { // CTA 按钮
    @SerializedName("text")
    public String text = "";

    @SerializedName("disabled")
    public boolean disabled;

    @SerializedName("type")
    public int type;

    @SerializedName("schema")
    public String schema = "";
}
