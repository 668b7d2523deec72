/*
 * Forwards donation picker events to a DonationStickerPresenter. A dismissal resumes the preview.
 * A selected DonationInfo is turned into a donation sticker model and passed to
 * updateDonationSticker. Each text field is normalized first, so a null value becomes an empty
 * string before the model is built.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.donation.DonationStickerModel;

import java.util.List;

public final class DonationCallbackAdapter implements DonationListener {
    public final DonationStickerPresenter callback;

    public DonationCallbackAdapter(DonationStickerPresenter donationStickerPresenter) {
        this.callback = donationStickerPresenter;
    }

    @Override
    public final void onDismiss() {
        this.callback.resumePreview();
    }

    @Override
    public final void onDonationSelected(DonationInfo donationInfo) {
        String str;
        List<String> urlList;
        DonationStickerPresenter donationStickerPresenter = this.callback;
        String name = donationInfo.getName();
        String str2 = name == null ? "" : name;
        UrlModel icon = donationInfo.getIcon();
        String str3 = "";
        // The icon URL is the first entry of the icon's URL list. A null icon, a null list or a
        // null result from ListUtils.firstOrNull leaves the URL empty.
        if (!(icon == null || (urlList = icon.getUrlList()) == null || (str = ListUtils.firstOrNull(urlList)) == null)) {
            str3 = str;
        }
        String str4 = str3;
        String donateLink = donationInfo.getDonateLink();
        String str5 = donateLink == null ? "" : donateLink;
        String addTime = donationInfo.getAddTime();
        String str6 = addTime == null ? "" : addTime;
        String orgId = donationInfo.getOrgId();
        String str7 = orgId == null ? "" : orgId;
        String orgType = donationInfo.getOrgType();
        String str8 = orgType == null ? "" : orgType;
        String fundraiserId = donationInfo.getFundraiserId();
        String str9 = fundraiserId == null ? "" : fundraiserId;
        // The base model sets only the DONATION sticker type and fixed defaults;
        // DonationStickerMapper passes the same constructor arguments.
        BaseStickerModel baseStickerModel = new BaseStickerModel(0, 0, StickerType.DONATION, 0, 0, 0.0F, 0.0F, 0, 0, 0, 0, 0, 0, 0, 0, false, null,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0.0F, 0.0F, false, 0.0F, null, null,
                null, false, -5, 15, null);
        // Unlike DonationStickerMapper, this path takes the add time from the selection.
        donationStickerPresenter.updateDonationSticker(new DonationStickerModel(baseStickerModel, true, false, str2, str4, str5, str6, str7, str8, str9));
    }
}
