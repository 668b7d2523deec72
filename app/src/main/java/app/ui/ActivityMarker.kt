package app.ui

import androidx.fragment.app.Fragment

/**
 * The main activity as the app's pages see it: the page shown, where it was entered from, and its
 * main page controller.
 */
interface ActivityMarker {
    fun getCurFragment(): Fragment?
    fun getEnterFrom(): String
    fun isDuoDualMode(): Boolean
    fun getMainHelper(): MainPageController?
    fun onKeyBack()
}
