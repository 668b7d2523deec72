/*
 * Single-field value wrapping an authorized game record.
 */
package app.ui

import webcast.api.game.AuthorizedGame

data class InGameData(val authorizedGame: AuthorizedGame)
