/*
 * Gives adapters and holders the prompt list's attach and click event streams and a callback.
 */
package app.ui

import kotlin.Pair
import kotlin.jvm.internal.AwS532S0100000_5

internal interface PromptEventSource {
    fun itemAttachEvents(): EventSubject<ValueTriple<ViewTyped, Int, Boolean>>

    fun callback(): AwS532S0100000_5

    fun clickEvents(): EventSubject<Pair<ViewTyped, Int>>
}
