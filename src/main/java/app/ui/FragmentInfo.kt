/*
 * Pairs a NewCreatorCaptionEditFragment with a title string.
 */
package app.ui

import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditFragment

data class FragmentInfo(val fragment: NewCreatorCaptionEditFragment, val titleName: String)
