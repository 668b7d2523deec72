/*
 * Refreshes user feature data from the server. The cached feed payload is sent along with
 * switch-based flags and the local nimble versions. The returned template and full config replace
 * the in-memory copies and are stored in prefs. Any returned language style setting is saved too.
 */
package app.ui

suspend fun fetchUserFeature() {
    val feedResp = TakoConversationManager.cacheKeys.getCachedFeed(1, 1L)
    val feature = feedResp?.payload
    // With no payload, or an empty one, nothing is requested.
    if (feature == null || feature.length <= 0) return
    val v1Flag = if ((FeatureSwitch9.switchValue.value as Number).toInt() == 1) 32L else 0L
    val v2Flag = if (TakoLanguageStyleToggle.isEnabled()) 256L else 0L
    // With both switches on, the flags are 32 or 256 = 288.
    val featureFlags = v1Flag or v2Flag
    val localNimbleTemplateVersion = NimbleCardRegistry.nimbleTemplate?.version ?: ""
    // The cast throws if the lazy value is not a String.
    val userId = UserScopeLazy.lazyValue.value as String
    val localNimbleConfVersion = NimbleCardRegistry.fullNimbleConf?.version ?: ""
    val userFeatureResponse = TakoRepository.fetchUserFeature(featureFlags, feature, "", localNimbleTemplateVersion, userId, localNimbleConfVersion)
    val nimbleConf = NimbleJsonCodec.decode(userFeatureResponse.nimbleConf)
    if (nimbleConf != null) {
        NimbleCardRegistry.nimbleTemplate = nimbleConf
        // The template key includes the user ID, so each user gets a separate stored copy.
        TakoPrefs.takoKeva.storeString("tako_nimble_template_local _$userId", NimbleJsonCodec.encode(nimbleConf))
    }
    val fullNimble = NimbleJsonCodec.decode(userFeatureResponse.fullNimbleConf)
    if (fullNimble != null) {
        NimbleCardRegistry.fullNimbleConf = fullNimble
        // The full config uses a fixed key that is shared across users.
        TakoPrefs.takoKeva.storeString("tako_nimble_template_local _tako_nimble_conf", NimbleJsonCodec.encode(fullNimble))
    }
    val langStyleSetting = userFeatureResponse.langStyleSetting
    if (langStyleSetting != null) {
        // Each part of the response is applied only if present; missing parts keep the earlier
        // values.
        TakoLanguageStyleHelper.saveLanguageSetting(langStyleSetting, false, null)
    }
}
