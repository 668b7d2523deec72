/*
 * Holds an explore topic's info and its draft as one value; toString prints the
 * ExploreFeedFragmentContextData label.
 */
package app.ui

public data class ExploreFeedContextData(
    public val pageContext: ExploreTopicInfo,
    public val mobContext: ExploreTopicDraft,
) : MarkerInterfaceA {
    override fun toString(): String =
        "ExploreFeedFragmentContextData(pageContext=$pageContext, mobContext=$mobContext)"
}
