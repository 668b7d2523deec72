/*
 * Fetches avatar first-creation settings once, on first getter access, and reuses them.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.api.AvatarFirstCreationOptConfig

object AvatarFirstCreationGate {

    val avatarFirstCreationConfig = AvatarFirstCreationOptConfig(0, 1)

    val avatarFirstCreationLazy = lazy {
        AvatarFirstCreationOptSettings.getConfig()
    }

    /**
     * Any nonzero value enables, so 2 counts as on.
     */
    val isEnabled get() = avatarFirstCreationLazy.value.enabled != 0

    val generationQuota get() = avatarFirstCreationLazy.value.generationQuotaPerDay

}
