package com.ss.android.ugc.gamora.editor.sticker.read;

/**
 * The category tab of the read-text panel that a voice was fetched under; beans copied into
 * another tab keep it.
 */
public class TTSCategory {
}
