package com.ss.android.ugc.aweme.editSticker.text.bean;

/** A text sticker of the editor. */
public class TextStickerData {
}
