/*
 * Holds the landscape profile list's AssemListState, which defaults to a new AssemListState, so
 * that it fulfils ListContract.
 */
package app.ui

data class LandscapeProfileListState(
    override val listState: AssemListState<LandscapeProfileListItem> = AssemListState()
) : ListContract<LandscapeProfileListState, LandscapeProfileListItem>
