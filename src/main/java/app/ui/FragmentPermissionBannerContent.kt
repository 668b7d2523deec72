/*
 * Adapts an IMStickerCreationFragment to the permission banner contract: it shows the fragment's
 * SignAlert as custom content, exposes the fragment's event flow, and binds dismiss and toggle to
 * fragment methods.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.impl.creation.IMStickerCreationFragment

class FragmentPermissionBannerContent(
    val fragment: IMStickerCreationFragment,
) : PermissionBannerContent {
    /**
     * Read once at construction, so listFlow keeps returning this flow even if the fragment later
     * holds another one.
     */
    val eventFlow = fragment.eventFlow

    val dismissAction: () -> Unit = fragment::showAlert
    override fun onDismiss(): () -> Unit = dismissAction

    /**
     * An expression body, so every call creates a new composable lambda.
     */
    override fun content(): ((Composer, Int) -> Unit)? =
        ComposableLambda(981913782, { composer, _ ->
            SignAlert(fragment, composer, 0)
        }, true)

    val toggleAction: (() -> Unit) -> Unit = fragment::mavericksLazyViewModel
    override fun onToggle(): ((() -> Unit) -> Unit) = toggleAction

    val actionLambda: () -> Unit = ::mavericksObserveAction
    override fun onAction(): (() -> Unit) = actionLambda

    override fun listFlow(): Flow<Unit>? {
        return eventFlow
    }
}
