/*
 * Bundles what a mix studio session starts from: the initial page, optional text, emoji and image
 * prompts, push info and entry sources. It serves wherever a ChannelSource is expected.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.Emoji
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.FriendsIDInfo
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher

/**
 * Only the three prompt fields are var, so anyone holding this instance can replace or clear a
 * prompt after construction while the other fields stay fixed.
 */
data class MixStudioBaseData(
    val initialPage: MixStudioPage,
    var textPrompt: String?,
    var emojiPrompt: Emoji?,
    var imagePrompt: MixStudioLauncher.ImagePrefill?,
    val stickerVMKey: String,
    val pushInfo: MixStudioLauncher.PushInfo?,
    val isAnimated: Boolean?,
    val enterFrom: EnterFrom,
    val friendsIDInfo: FriendsIDInfo?,
    val mobEnterFrom: String,
) : ChannelSource
