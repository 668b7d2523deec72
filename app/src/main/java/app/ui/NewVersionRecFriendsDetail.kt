/*
 * Hierarchy data carrying a friends config, platform strings and an after-auth flag.
 */
package app.ui

internal data class NewVersionRecFriendsDetail(
    val config: SocialRecFriendsConfig,
    val platforms: String,
    val skipPlatforms: String,
    val isAfterAuth: Boolean
) : HierarchyData
