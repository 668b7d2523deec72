package com.ss.android.ugc.gamora.editor.sticker.read

/**
 * The category tab of the read-text panel that a voice was fetched under (the effect category's
 * id, name, key and extra); beans copied into another tab keep it.
 */
class TTSCategory @JvmOverloads constructor(
    @JvmField val id: String?,
    @JvmField val name: String?,
    @JvmField val key: String?,
    @JvmField val extra: String? = null,
)
