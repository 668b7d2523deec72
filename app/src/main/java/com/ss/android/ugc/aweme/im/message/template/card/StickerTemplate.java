package com.ss.android.ugc.aweme.im.message.template.card;

import java.io.Serializable;

/**
 * The sticker card of a message template.
 */
public class StickerTemplate implements Serializable {
}
