package com.ss.android.ugc.aweme.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.MainPageController
import com.ss.android.ugc.tiktok.lite.R

/**
 * The main activity's root page. Its view holds the main page's content; the main activity asks
 * it what page is shown and passes it the back key.
 */
class MainRootFragment : MainRootFragmentBase() {
    private var vpEnableDispatchTouchEventCheck = true
    private var swipeLeftAllowed = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.main_root_fragment, container, false)

    /** The child page shown last, if any. */
    fun getCurFragment(): Fragment? = if (isAdded) childFragmentManager.fragments.lastOrNull { it.isVisible } else null

    fun getEnterFrom(): String = arguments?.getString("enter_from") ?: ""

    fun isPaused(): Boolean = !isResumed

    /** No sign-in runs here, so there is no login page to show after the splash. */
    fun splashOverShowMandatoryLoginPage() {
    }

    fun setVpEnableDispatchTouchEventCheck(enable: Boolean) {
        vpEnableDispatchTouchEventCheck = enable
    }

    fun allowSwipeLeft(isAllow: Boolean) {
        swipeLeftAllowed = isAllow
    }

    /** No ads run here. */
    fun isADShowing(): Boolean = false

    fun getMainHelper(): MainPageController? = null

    /** True while the main page itself is shown, with no child page over it. */
    fun mainPageOnFeed(): Boolean = getCurFragment() == null

    /** The back key at the main page leaves the app. */
    fun onKeyBack() {
        activity?.finish()
    }
}
