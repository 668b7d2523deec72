/*
 * Turns element data into display items for the element panels, with each method a when over the
 * input's subtype. createElementView handles chosen elements, createItemView handles pickable
 * options, and the companion turns avatar panels into state-driven elements. All of them share the
 * held context and coroutine scope, and text and album items also take this fragment's child
 * fragment manager or activity, remixInfo and enabledCheck, so every item made here is tied to
 * that one fragment.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope

class ElementViewFactory(
    private val context: Context,
    private val fragment: Fragment,
    lifecycleScope: LifecycleCoroutineScope,
    private val remixInfo: EnterFrom4,
    private val enabledCheck: () -> Boolean
) {

    /**
     * Kept as CoroutineContextHolder so the image and empty items and the companion's
     * composeStudioSolo calls all run in the fragment's lifecycle scope.
     */
    private val scope: CoroutineContextHolder = lifecycleScope

    /**
     * Because this when is an expression with no else branch, each new AliveButtonListener subtype
     * needs a branch here or the code will not compile. Emoji items get true as their third
     * argument, while createItemView passes false. An online image passes both its local path and
     * URL, but a hidden text element reuses AlbumElementDisplayItem with only the local path, and
     * its prompt is not passed on.
     */
    fun createElementView(
        elementDisplayData: AliveButtonListener?,
        viewConfig: ElementDisplayViewConfig
    ): MixElementDisplayItem = when (elementDisplayData) {
        is EmojiSelectElement -> SuggestedEmojiDisplayStrategy(
            context,
            elementDisplayData.emoji,
            true,
            null,
            viewConfig = viewConfig
        )

        is OnlineImageElement -> AlbumElementDisplayItem(
            context,
            scope,
            elementDisplayData.deviceImageLocalPath,
            elementDisplayData.onlineImageUrl,
            viewConfig
        )

        is TextElement3 -> TextPromptElement(
            context,
            fragment.childFragmentManager,
            remixInfo,
            enabledCheck,
            elementDisplayData.text,
            null,
            null,
            viewConfig
        )

        // A missing selection still gets a view, an EmptyElementItem, rather than null.
        null -> EmptyElementItem(context, scope)

        is HiddenTextElement -> AlbumElementDisplayItem(
            context,
            scope,
            elementDisplayData.deviceImageLocalPath,
            null,
            viewConfig
        )
    }

    /**
     * Every branch except ImageElement passes displayType into its item. The result is nullable
     * only because the NullOptionC branch can yield null, and every other branch builds an item.
     */
    fun createItemView(
        elementDisplayData: ElementItem3,
        displayType: Int?
    ): MixElementDisplayItem? = when (elementDisplayData) {
        is EmojiElement -> SuggestedEmojiDisplayStrategy(
            context,
            elementDisplayData.emoji,
            false,
            displayType
        )

        NullOptionA -> {
            EmptyElementItem(
                context,
                scope
            )
        }

        is EnterTextElement ->  {
            TextPromptItem(
                context,
                fragment.childFragmentManager,
                remixInfo,
                enabledCheck,
                elementDisplayData.textType,
                elementDisplayData.placeHolder,
                displayType
            )
        }
        NullOptionD -> {
            EmojiPickerElement(
                context,
                fragment.childFragmentManager,
                displayType
            )
        }
        is TextElement4 -> {
            TextPromptElement(
                context,
                fragment.childFragmentManager,
                remixInfo,
                enabledCheck,
                elementDisplayData.text,
                elementDisplayData.hint,
                displayType,
                ElementDisplayViewConfig(true)
            )
        }
        NullOptionB -> {
            RandomEmojiElement(context, displayType)
        }

        NullOptionC -> {
            // activity is null while the fragment is not attached, and then no album picker is
            // built and the caller gets null.
            fragment.activity?.let {
                AlbumPickerItem(
                    context,
                    it,
                    remixInfo,
                    displayType
                )
            }
        }

        is ImageElement -> AlbumElementDisplayItem(
            context,
            scope,
            elementDisplayData.deviceImageLocalPath,
            null,
            ElementDisplayViewConfig(true)
        )
    }

    companion object {
        /**
         * Lives in the companion, so it takes the factory to reach its private context and scope.
         * Four panel kinds become composeStudioSolo elements over their state, with the
         * placeholder using its stateFlow, while friends and empty panels get an
         * EmptyCanvasElement.
         */
        fun createStateElement(
            factory: ElementViewFactory,
            panel: ElementPanel<out List<SocialAvatarData>>,
        ): IdElement = when (panel) {
            is ImagineStudioController -> composeStudioSolo(
                context = factory.context,
                lifecycleScope = factory.scope,
                state = panel.state,
                viewConfig = ElementDisplayViewConfig(true)
            )

            is SingleFriendSocialAvatarIdData -> composeStudioSolo(
                context = factory.context,
                lifecycleScope = factory.scope,
                state = panel.state,
                viewConfig = ElementDisplayViewConfig(true)
            )

            is CoCreationIdData -> composeStudioSolo(
                context = factory.context,
                lifecycleScope = factory.scope,
                state = panel.state,
                viewConfig = ElementDisplayViewConfig(true)
            )

            PlaceHolderAvatarId -> composeStudioSolo(
                context = factory.context,
                lifecycleScope = factory.scope,
                state = PlaceHolderAvatarId.stateFlow,
                viewConfig = ElementDisplayViewConfig(true)
            )

            is FriendsSocialAvatarIdData -> EmptyCanvasElement()

            EmptyAvatarId -> EmptyCanvasElement()
        }

    }
}
