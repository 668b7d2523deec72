/*
 * Holds DEFAULT_INDEX, set to 0 in a static block, so reading it initializes the class.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class StickerConstants5 {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        new CopyOnWriteArrayList<>();
    }
}
