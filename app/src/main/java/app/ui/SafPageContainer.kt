package app.ui

/**
 * A container of SAF pages; when backToMainOnLastPage is set, leaving its last page goes back to
 * the main page instead of closing the activity.
 */
interface SafPageContainer {
    val backToMainOnLastPage: Boolean
}
