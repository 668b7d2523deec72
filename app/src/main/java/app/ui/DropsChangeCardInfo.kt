/*
 * Mutable card-change record; the empty constructor gives zeros, blanks and duration 30.
 */
package app.ui

data class DropsChangeCardInfo(var changeMode: Int,var dropsId: String,var cardShowDuration: Long,var gameId: String,var gameName: String){
    constructor() : this(0,"",30,"","")
}
