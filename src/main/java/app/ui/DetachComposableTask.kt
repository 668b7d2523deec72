/*
 * Marks the owner as detached by setting its attached flag to false.
 */
package app.ui

suspend fun detachComposableTask(owner: AttachedComposableOwner) {
    owner.attachedFlag.value = false
}
