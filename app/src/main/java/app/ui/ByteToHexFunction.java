/*
 * Kotlin one-argument lambda that formats a number's low byte as two lowercase hex digits.
 */
package app.ui;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ByteToHexFunction extends Lambda implements Function1 {
    public ByteToHexFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        // byteValue keeps only the low eight bits, so 300 becomes 44, printed as 2c.
        return ViewUtils2.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) item).byteValue())}, 1));
    }
}
