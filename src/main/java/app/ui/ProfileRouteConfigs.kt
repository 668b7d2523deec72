/*
 * Top-level values: one fixed route config plus settings objects keyed by string names, each
 * wrapped in lazy. Kotlin's default lazy is synchronized, so each setting is created once on first
 * read and reused after that. Because routeMaxCount reads profileMaxCountLazy only when its getter
 * runs, declaring that lazy afterwards is fine.
 */
package app.ui

import com.ss.android.ugc.profile.business.lemon8.Lemon8ProfileRouteConfig

val routeConfig = Lemon8ProfileRouteConfig(0, false, false, "")

val profileNameLazy = lazy {
    StringSetting("aweme_nav_user_profile")
}

val profileAbLazy = lazy {
    BoolSetting("aweme_nav_user_profile_ab_v2")
}

val isProfileAbEnabled: Boolean
    get() = profileAbLazy.value

val profileTabLazy = lazy {
    StringSetting("aweme_nav_user_profile_tab")
}

val profileCoverLazy = lazy {
    StringSetting("aweme_nav_user_profile_cover_tab")
}

val routeMaxCount: Int
    get() = profileMaxCountLazy.value

val profileMaxCountLazy = lazy {
    IntSetting("aweme_nav_user_profile_route_max_count")
}
