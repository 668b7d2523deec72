package com.ss.android.ugc.aweme.editSticker.model;

import java.io.Serializable;

/**
 * The info stickers of an edit.
 */
public class InfoStickerModel implements Serializable {
}
