/*
 * Contract for opening a container from params, a task callback and an action that receives the
 * opened dialog.
 */
package app.ui

import android.content.Context

interface ContainerLauncher {
    fun open(
        context: Context,
        params: PnsContainerParams,
        task: ContainerCallback,
        action: (ContainerDialog) -> Unit
    )
}
