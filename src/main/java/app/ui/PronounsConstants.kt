/*
 * Holds shared default pronoun params and a repository that is created on first access.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.api.ProfileEditPronounsParams

object PronounsConstants {
    val defaultParams: ProfileEditPronounsParams = ProfileEditPronounsParams()
    val lazyValue by lazy { PronounsRepository() }
}
