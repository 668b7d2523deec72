/*
 * Carries one-off mix data for a single update: extra JSON parameters, an SEI string, an effect
 * id, and region lists from after and before an effect. All fields are public. The two lists and
 * the effect id start as null, and extraParams and sei have no initializer. toString formats
 * everything for logs.
 */
package app.ui;

import java.util.List;

import org.json.JSONObject;

public final class DisposableMixParams {
    public JSONObject extraParams;
    public String sei;
    public List<MixStreamRegion> regions = null;
    public String effectID = null;
    public List<MixStreamRegion> regionsBeforeEffect = null;

    @Override
    public final String toString() {
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
        // The updateLayout, updateImage and updateAlternate values printed here are the fixed
        // literals true, false and true. This object has no such fields.
        newStringBuilder.append("DisposableMixParams{updateLayout=");
        newStringBuilder.append(true);
        newStringBuilder.append(", updateImage=");
        newStringBuilder.append(false);
        newStringBuilder.append(", updateAlternate=");
        newStringBuilder.append(true);
        newStringBuilder.append(", sei='");
        newStringBuilder.append(this.sei);
        newStringBuilder.append('\'');
        newStringBuilder.append(", effectID='");
        newStringBuilder.append(this.effectID);
        newStringBuilder.append('\'');
        newStringBuilder.append(", regions=");
        // Both lists go through ListStringUtil.toListString, even while they are still null.
        newStringBuilder.append(ListStringUtil.toListString(this.regions));
        newStringBuilder.append(", regionsBeforeEffect=");
        newStringBuilder.append(ListStringUtil.toListString(this.regionsBeforeEffect));
        newStringBuilder.append(", extraParams=");
        newStringBuilder.append(this.extraParams);
        newStringBuilder.append(", alternateImageRegions=");
        // This object has no field for alternate-image regions, so that entry is always printed as
        // null.
        newStringBuilder.append((Object) null);
        newStringBuilder.append('}');
        return StringBuilderUtils.build(newStringBuilder);
    }
}
