/*
 * Turns a message with JSON content into an onboarding list item. The parsed text becomes a
 * TextContentItem slot, and each entry in optList becomes a quick-send action. All parts are keyed
 * by the message uuid.
 */
package app.ui

import com.ss.android.ugc.tools.chat.message.onboarding.FakeVisualPoetOnboardingContent

class OnboardingCellFactory<T : DiffItem>(
    val owner: VisualPoetOnboardingProvider,
) : ItemFactory<T> {
    /**
     * The result is cast unchecked to T, so the caller's T must be a type that OnboardingItem
     * satisfies.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(list: List<IMessage?>, message: Message, index: Int, alignment: String): T? {
        val fakeMessageContent = JsonHelper.fromJson(
            message.getContent(),
            FakeVisualPoetOnboardingContent::class.java,
        )
        val textData = TextContentItem(
            id = message.uuid,
            isHighlighted = false,
            text = fakeMessageContent?.text ?: "",
        )
        val actionsData = ActionsState(
            quickSendActions = LazyFactory.create {
                fakeMessageContent?.optList?.map { opt ->
                    AutoSectionSpecImpl<FixedMessageQuickSendItem>(
                        uuid = message.uuid,
                        friendlyName = opt,
                    )
                }
            },
        )

        return OnboardingItem(
            id = message.uuid,
            actionsState = actionsData,
        ).apply {
            addSlotItem(textData)
        } as T?
    }
}
