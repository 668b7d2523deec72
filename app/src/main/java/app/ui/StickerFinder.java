/*
 * Searches a list of stickers in order and returns the first whose sticker id equals the given id,
 * or null when none matches or the list is empty.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

public final class StickerFinder {

    public final static StickerItem2 findStickerById(int id, List stickers) {
        Iterator iterator = stickers.iterator();
        while (true) {
            StickerItem2 found = null;
            if (iterator.hasNext()) {
                StickerItem2 sticker = (StickerItem2) iterator.next();
                if (sticker.getStickerId() != id) {
                    continue;
                }
                found = sticker;
                return found;
            }
            return found;
        }
    }
}
