/*
 * Returns the CampaignType whose getValue equals the given number, falling back to UNKNOWN when
 * none matches.
 */
package app.ui;

public final class CampaignTypeResolver {
    public static CampaignType fromValue(long value) {
        for (CampaignType type : CampaignType.values()) {
            if (type.getValue() == value) return type;
        }
        return CampaignType.UNKNOWN;
    }
}
