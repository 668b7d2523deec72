/*
 * Exposes the new-release music config as a lazily built value that is always the all-zero DEFAULT
 * model.
 */
package app.ui

import com.ss.android.ugc.aweme.music.ab.NewReleaseMusicConfigModel

@JvmField
val DEFAULT = NewReleaseMusicConfigModel(entranceType = 0, entranceEnable = 0, bulletEnabled = 0)

/**
 * runCatching cannot fail here, so both branches give DEFAULT.
 */
val config by LazyFactory2.createLazy { runCatching { DEFAULT }.getOrDefault(DEFAULT) }
