/*
 * Bundles optional scene callbacks; each defaults to a no-op, and progressProvider reports 0
 * unless the caller supplies one.
 */
package app.ui

class SceneCallbacks(
    val onStart: () -> Unit = {},
    val onSelect: () -> Unit = {},
    val onResume: () -> Unit = {},
    val onPause: () -> Unit = {},
    val onClick: () -> Unit = {},
    val onCancel: () -> Unit = {},
    val progressProvider: () -> Int = { 0 },
    val onRetry: () -> Unit = {},
    val onComplete: () -> Unit = {},
    val onToggle: (Boolean) -> Unit = {},
)
