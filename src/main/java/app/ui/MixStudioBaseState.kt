/*
 * Holds the page stack, both panel enter methods and an optional OneShot for album permission.
 */
package app.ui

internal data class MixStudioBaseState(
    val pageStack: List<MixStudioPage>,
    val enterGenerationPanelEnterMethod: EnterMethodParam,
    val enterResultPanelEnterMethod: ResultPanelEnterMethod,
    val albumPermission: OneShot<Unit>?
) : ViewState
