/*
 * Serializable new-user landing settings; the landing flag and restore tab type are var, so they
 * can change after construction.
 */
package app.ui

import java.io.Serializable

data class EcommerceNewUserModel(
    val isNewUser: Boolean,
    var landingToNewUserPage: Boolean,
    val landingPageSearchBarStyle: LandingSearchBarStyle,
    val landingPageBgUrl: String?,
    val singleTabType: SearchTab,
    var restoreSingleTabType: String?,
    val resultChannel: String,
    val resultSource: String
) : Serializable
