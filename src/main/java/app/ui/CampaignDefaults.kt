/*
 * Supplies the invite-and-share config that launchAutoPopup reads, lazily returning one fixed
 * default.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.anchor.settings.InviteAndShareConfig

@JvmField
val DEFAULT_CONFIG = InviteAndShareConfig("", 0, 1_000L)

@JvmField
val inviteConfigLazy: Lazy<InviteAndShareConfig> = lazy { DEFAULT_CONFIG }
