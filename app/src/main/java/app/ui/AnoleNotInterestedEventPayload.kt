/*
 * Payload whose diffType defaults to "vsa_card_not_interested" when none is given.
 */
package app.ui

data class AnoleNotInterestedEventPayload(
    val diffType: String = "vsa_card_not_interested"
)
