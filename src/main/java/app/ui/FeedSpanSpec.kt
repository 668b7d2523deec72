/*
 * A shared FeedItemSpec configured with 24, two identity functions and default sections.
 */
package app.ui

class FeedSpanSpec :
    FeedItemSpec(
        24,
        { it },
        FeedSections.DEFAULT,
        { it },
    ) {

    companion object {
        @JvmField
        val instance = FeedSpanSpec()
    }
}
