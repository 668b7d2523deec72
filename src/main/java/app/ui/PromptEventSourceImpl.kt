/*
 * Backs the event source with the subjects held by the list view, so every caller emits into the
 * same two streams.
 */
package app.ui

import kotlin.Pair
import kotlin.jvm.internal.AwS532S0100000_5

internal class PromptEventSourceImpl(
    private val listView: AILivePhotoPromptsListView
) : PromptEventSource {
    private val clickEvent: EventSubject<Pair<ViewTyped, Int>> = listView._clickEvent
    private val itemAttachEvent: EventSubject<ValueTriple<ViewTyped, Int, Boolean>> = listView._itemAttachEvent

    override fun itemAttachEvents(): EventSubject<ValueTriple<ViewTyped, Int, Boolean>> {
        return itemAttachEvent
    }

    /**
     * Builds a new callback bound to the list view on each call rather than reusing one.
     */
    override fun callback(): AwS532S0100000_5 {
        return AwS532S0100000_5(listView, 787)
    }

    override fun clickEvents(): EventSubject<Pair<ViewTyped, Int>> {
        return clickEvent
    }
}
