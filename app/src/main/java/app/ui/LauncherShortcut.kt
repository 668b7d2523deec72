/*
 * Launcher shortcut data where only the launch method may be null.
 */
package app.ui

import android.graphics.drawable.Icon

data class LauncherShortcut(
    val shortcutLabel: String,
    val shortcutId: String,
    val shortcutIcon: Icon,
    val routeUrls: List<String>,
    val shortcutNeedLogin: Boolean,
    val launchMethod: String?
)
