package com.ss.android.ugc.aweme.spi

import android.app.Activity
import android.os.Bundle
import app.ui.HomeTabSavedStateHolder

/**
 * Saves and restores the home tab's state with the main activity's state.
 */
interface IHomeTabSavedStateService {
    fun saveState(activity: Activity, outState: Bundle)

    fun restoreState(savedState: Bundle)

    companion object {
        @JvmStatic
        fun get(): IHomeTabSavedStateService? = HomeTabSavedStateHolder.service
    }
}
