/*
 * Marks the owner as attached by setting its attached flag to true.
 */
package app.ui

suspend fun attachComposableTask(owner: AttachedComposableOwner) {
    owner.attachedFlag.value = true
}
