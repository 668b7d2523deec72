/*
 * Parameter object holding one entry, emoji_type, mapped to the given value.
 */
package app.ui;

import kotlin.Pair;

public final class EmojiTypeArgs
        extends BaseParams {

    public EmojiTypeArgs(String value) {
        super(MapFactory.mapOf(new Pair("emoji_type", value)), null, null, 6);
    }
}
