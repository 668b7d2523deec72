/*
 * Immutable holder for two phone-status readings, a launch volume and a landscape value stored as
 * an int, offered as event parameters through ExtraParamsProvider. keyParams builds the parameter
 * map, and filteredParams passes that same map through. The extra-param side returns an empty map,
 * and key checking is switched off. equals, hashCode and toString all cover both fields.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CaptionCommonPhoneStatusParams implements ExtraParamsProvider {
    public final double launchVolume;
    /**
     * Kept as an int rather than a boolean, and passed unchanged into keyParams.
     */
    public final int isLandscapeScreen;

    public CaptionCommonPhoneStatusParams(double d, int i) {
        this.launchVolume = d;
        this.isLandscapeScreen = i;
    }

    public final boolean checkExtraParamKey() {
        return false;
    }

    public final Map<String, Object> getExtraParam() {
        return MapUtilsKt.emptyMap();
    }

    /**
     * Each call builds a new LinkedHashMap, so launch_volume_pct always comes before
     * is_landscape_screen when the map is iterated.
     */
    public final Map<String, Object> keyParams() {
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("launch_volume_pct", Double.valueOf(this.launchVolume));
        linkedHashMap.put("is_landscape_screen", Integer.valueOf(this.isLandscapeScreen));
        return linkedHashMap;
    }

    public final Map<String, Object> filteredParams() {
        return keyParams();
    }

    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("CaptionCommonPhoneStatusParams(launchVolume=");
        newBuilder.append(this.launchVolume);
        newBuilder.append(", isLandscapeScreen=");
        newBuilder.append(this.isLandscapeScreen);
        newBuilder.append(')');
        return StringBuilderUtils.toStringAndRelease(newBuilder);
    }

    public final int hashCode() {
        return (ViewUtils5.hashDouble(this.launchVolume) * 31) + this.isLandscapeScreen;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptionCommonPhoneStatusParams)) {
            return false;
        }
        CaptionCommonPhoneStatusParams captionCommonPhoneStatusParams = (CaptionCommonPhoneStatusParams) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which == would
        // not.
        if (Double.compare(this.launchVolume, captionCommonPhoneStatusParams.launchVolume) != 0) {
            return false;
        }
        if (this.isLandscapeScreen != captionCommonPhoneStatusParams.isLandscapeScreen) {
            return false;
        }
        return true;
    }
}
