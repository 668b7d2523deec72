/*
 * Kotlin two-argument lambda. It ignores the first argument, reads the second as a Number and
 * passes it as a long, with LongZeroSetting.class, to DataChannelGlobal.LLILLJJLI.fG2.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ResetLongSetting extends Lambda implements Function2 {
    public ResetLongSetting() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // intValue truncates before the long widening: 3.7 becomes 3, and a Long outside int range
        // wraps.
        int intValue = ((Number) obj2).intValue();
        DataChannelGlobal.LLILLJJLI.fG2(LongZeroSetting.class, (long) intValue);
        return Unit.INSTANCE;
    }
}
