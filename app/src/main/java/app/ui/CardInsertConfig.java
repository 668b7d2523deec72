/*
 * Holds global card-insert settings: an atomic initialized flag that starts false, a singleton
 * instance, and a fixed set of three allowed integer codes built at class load.
 */
package app.ui;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.collections.ArraysKt;

public final class CardInsertConfig {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final CardInsertConfig INSTANCE = new CardInsertConfig();
    public static final Set<Integer> allowedCodes;

    static {
        allowedCodes = ArraysKt.toSet(new Integer[]{30001, 40000, 40002});
    }
}
