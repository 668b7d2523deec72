/*
 * Tests the second bit (mask 0x2) of the shared slide_memory_opt int. A stored 3 or 2 gives true,
 * and 1 or 0 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SlideMemoryBit2Check extends Lambda implements Function0 {
    public SlideMemoryBit2Check() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (SlideMemoryOptHolder.getSlideMemoryOpt() & 0x2) == 0x2;
    }
}
