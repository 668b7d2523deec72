/*
 * Tests the lowest bit (mask 0x1) of the shared slide_memory_opt int. A stored 3 or 1 gives true,
 * and 2 or 0 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SlideMemoryBit1Check extends Lambda implements Function0 {
    public SlideMemoryBit1Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (SlideMemoryOptHolder.getSlideMemoryOpt() & 0x1) == 0x1;
    }
}
