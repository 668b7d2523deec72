/*
 * Wraps a StickerTemplate so it can be used as a ChatAssemMarkerE reaction.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate

data class Aimoji(val stickerTemplate: StickerTemplate): ChatAssemMarkerE
