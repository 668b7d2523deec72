/*
 * Pairs a media list with a long value; data-class equality compares list contents.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

data class PreviewSelectedListState(val mediaList: List<TikTokMediaModel>, val value: Long)
