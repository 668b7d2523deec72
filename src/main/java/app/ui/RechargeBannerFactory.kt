/*
 * Decides whether each recharge banner type may show and builds its model, dropping models that
 * fail validation.
 */
package app.ui

object RechargeBannerFactory {
    @JvmStatic
    fun isAvailable(monitorConfig: BannerType10): Boolean {
        // Revenue recharge needs a touch point with content and frozen coins need room mode; all
        // other types, retention tasks included, yield false.
        when (monitorConfig) {
            BannerType10.REVENUE_RECHARGE_BANNER -> {
                // Reporting comes before the touch point check, so it happens even when the banner
                // turns out unavailable.
                MonitorHolder3.reportNow()
                if (TouchPointRegistry.find(TouchPointType.RECHARGE_BANNER_TP.type)?.content != null) {
                    return true
                }
            }
            BannerType10.FROZEN_COINS -> {
                return RoomModeChecker.isInRoomMode()
            }
            else -> {}
        }
        return false
    }

    @JvmStatic
    fun createBanner(type: BannerType10): RechargeBanner? {
        // Each model gets the availability flag, so a retention task model always gets false; a
        // model failing isValid becomes null.
        return when (type) {
            BannerType10.RETENTION_TASK -> {
                val model = RetentionTaskBannerModel(RevenueRechargeBannerData(isAvailable(type)))
                if (model.isValid()) model else null
            }
            BannerType10.FROZEN_COINS -> {
                val model = FrozenCoinTaskBannerModel(RevenueRechargeBannerData(isAvailable(type)))
                if (model.isValid()) model else null
            }
            BannerType10.REVENUE_RECHARGE_BANNER -> {
                val model = RevenueRechargeBannerModel(RevenueRechargeBannerData(isAvailable(type)))
                if (model.isValid()) model else null
            }
            else -> null
        }
    }

    const val DEFAULT_CODE: Int = 0
}
