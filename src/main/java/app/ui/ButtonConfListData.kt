/*
 * Wraps a list of action bar button configurations as a sticker state value.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.actionbar.ActionBarButtonConf

data class ButtonConfListData(val items: List<ActionBarButtonConf>) : StickerStateBase()
