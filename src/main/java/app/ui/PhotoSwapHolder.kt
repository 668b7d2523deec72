/*
 * Pairs a thumbnail controller with a template holder and host taken from the two given assems. It
 * also holds two values that are created lazily on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.PhotoSwapAssem
import kotlin.jvm.internal.AwS537S0100000_10

class PhotoSwapHolder(
    val thumbnailController: MediaThumbnailController,
    assem: PhotoSwapAssem,
    hostAssem: PhotoSwapAssem,
) {
    val templateHolder: MessageTemplateHolder = assem
    val assemHost: PhotoSwapAssemHost = hostAssem
    val firstAssemLazy = lazyNone(AwS537S0100000_10(this, 1888))
    val secondAssemLazy = lazyNone(AwS537S0100000_10(this, 1887))
}
