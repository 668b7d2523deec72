/*
 * Provides one lazily created PromptEditSceneState that is shared from a static field.
 */
@file:JvmName("PromptEditLazyHolder")

package app.ui

@JvmField
val promptEditLazy: Lazy<PromptEditSceneState> = lazyFactory {
    PromptEditSceneState()
}
