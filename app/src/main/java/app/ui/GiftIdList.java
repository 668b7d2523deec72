/*
 * Holds one shared, mutable, unsynchronized list of gift ids, initially empty.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class GiftIdList {
    public static final List<Long> giftIds = new ArrayList<>();
}
