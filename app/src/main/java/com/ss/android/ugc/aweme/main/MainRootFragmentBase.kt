package com.ss.android.ugc.aweme.main

import app.ui.SafFragment

/**
 * The main activity's root page, as the main activity's helpers see it.
 */
abstract class MainRootFragmentBase : SafFragment() {
    fun getMainActivity(): MainActivity = requireActivity() as MainActivity
}
