package com.ss.android.ugc.aweme

import java.io.Serializable

/**
 * The theme that a root page's context takes, passed in its arguments.
 */
data class SAFContextThemeConfig(
    val transparentMixModeEnabled: Boolean,
    val themeId: Int
) : Serializable
