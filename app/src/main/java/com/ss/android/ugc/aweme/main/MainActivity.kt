package com.ss.android.ugc.aweme.main

import app.ui.SafActivity
import app.ui.SafMainActivityBase

/**
 * The app's main activity, its launcher entry. Its behaviour stands in its base; the main
 * activity shows its pages through its navigation scene, with no page container of its own.
 */
class MainActivity : SafMainActivityBase() {
    private val safIntentKey = SafActivity.IntentKey()

    override val firstContainerFragmentKey: String? = null

    override val topContainerFragmentKey: String? = null

    override val isShowContainerPage: Boolean = false

    override fun getSafIntentKey(): SafActivity.IntentKey = safIntentKey
}
