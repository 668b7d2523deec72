/*
 * Routes a popup record to the policy for the banner type: GPS goes to the bottom banner policy
 * and PROMOTE_PRECISE_GPS to the precise GPS strategy.
 */
package app.ui;

public final class GpsPopupDispatcher {
    public static final int DEFAULT_VALUE = 0;

    public static void dispatch(BannerType8 bannerType, PopupType2 popupType, boolean shouldCount) {
        switch (bannerType) {
            case GPS:
                BottomBannerPopupPolicy.INSTANCE.recordPopup(popupType, shouldCount);
                return;
            case PROMOTE_PRECISE_GPS:
                PreciseGpsBannerStrategy.INSTANCE.recordPopup(popupType, shouldCount);
                return;
            default:
                // Any other banner type throws, so each new enum value needs its own branch here.
                throw new NoWhenBranchException();
        }
    }
}
