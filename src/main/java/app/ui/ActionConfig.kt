/*
 * Bundles a menu action's label resource, button variant, click callback and loading-status flag.
 */
package app.ui

import android.content.Context

data class ActionConfig(
    val stringRes: Int,
    val buttonVariant: Int,
    val clickAction: FourArgCallback<Context, BulletinInviteConfig, ActionState2, (Boolean) -> Unit, Unit>,
    val needLoadingStatus: Boolean
)
