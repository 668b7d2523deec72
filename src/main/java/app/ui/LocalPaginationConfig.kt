package app.ui

public object LocalPaginationConfig {
    /**
     * Returns the pagination count configured for the local-test channel, or 0
     * on any other channel.
     */
    @JvmStatic
    public fun getLocalTestPaginationCount(): Int {
        ServiceLocator15.instance.initAccountService()
        val channel = AppContextProvider2.channel()
        // Any channel other than local_test returns 0, so the stored local-test value is never
        // used elsewhere.
        return if (channel != "local_test") {
            0
        } else {
            val provider = SettingsManager2.getPrimaryProvider()
            provider.getInt(31744, 0, "im_pagination_count_for_local_test", true)
        }
    }
}
