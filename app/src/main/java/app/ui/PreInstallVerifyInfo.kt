package app.ui

/** Simple data class to hold pre-install verification information. */
data class PreInstallVerifyInfo(
    var isFactoryPreInstall: String? = "undefined",
    var isOnlinePreInstall: String? = "undefined",
)
