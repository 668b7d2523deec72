package com.ss.android.ugc.aweme.detail.ui

import androidx.fragment.app.Fragment

/**
 * The page that shows one video in detail.
 */
open class DetailPageFragment : Fragment()
