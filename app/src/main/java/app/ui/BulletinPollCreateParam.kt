/*
 * Carries a bulletin board id plus the previous page and entry method.
 */
package app.ui

data class BulletinPollCreateParam(
    val bulletinBoardId: String,
    val previousPage: String,
    val enterMethod: String
) : MarkerInterfaceA
