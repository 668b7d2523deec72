/*
 * Converts a compliance Organization into a DonationStickerModel. Each null field is replaced with
 * an empty string, and the fixed base sticker model is the same one that DonationCallbackAdapter
 * builds.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.model.Organization;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.donation.DonationStickerModel;

public final class DonationStickerMapper {
    public static final DonationStickerModel toDonationSticker(Organization organization) {
        String name = organization.getName();
        // str serves as the null fallback for the fields above, then is reused to hold the
        // fundraiser id. Every fallback must therefore run before str is overwritten.
        String str = "";
        if (name == null) {
            name = str;
        }
        String iconUrl = organization.getIconUrl();
        if (iconUrl == null) {
            iconUrl = str;
        }
        String donateLink = organization.getDonateLink();
        if (donateLink == null) {
            donateLink = str;
        }
        String orgId = organization.getOrgId();
        if (orgId == null) {
            orgId = str;
        }
        String orgType = organization.getOrgType();
        if (orgType == null) {
            orgType = str;
        }
        String fundraiserId = organization.getFundraiserId();
        if (fundraiserId != null) {
            str = fundraiserId;
        }
        BaseStickerModel baseStickerModel = new BaseStickerModel(0, 0, StickerType.DONATION, 0, 0, 0.0F, 0.0F, 0, 0, 0, 0, 0, 0, 0, 0, false, null,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0.0F, 0.0F, false, 0.0F, null, null,
                null, false, -5, 15, null);
        // The add-time argument is always an empty string here, because this mapping reads no add
        // time from the Organization.
        return new DonationStickerModel(baseStickerModel, true, false, name, iconUrl, donateLink, "", orgId, orgType, str);
    }
}
