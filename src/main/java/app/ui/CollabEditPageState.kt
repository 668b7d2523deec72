/*
 * Page state for editing collaborators; its search, status and select fields each wrap a default
 * payload in OneShot.
 */
package app.ui

data class CollabEditPageState(
    val collabSearchEvent: OneShot<CollabEditListSearchState> = OneShot(CollabEditListSearchState()),
    val statusViewState: OneShot<CollabStatusData> = OneShot(CollabStatusData()),
    val collaboratorSelectEvent: OneShot<CollaboratorSelectState> = OneShot(CollaboratorSelectState()),
): ViewState
