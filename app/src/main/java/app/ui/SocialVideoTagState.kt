/*
 * A ViewState with two nullable OneShot events, one carrying an Aweme and one a Boolean, both null
 * by default.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class SocialVideoTagState(
    val bindTagEvent: OneShot<Aweme>? = null,
    val showPublicFeedAnim: OneShot<Boolean>? = null
) : ViewState
