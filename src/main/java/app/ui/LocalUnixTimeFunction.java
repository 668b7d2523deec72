/*
 * Zero-argument function reference to RegionProvider.getLocalUnixTime. It returns whole seconds
 * since the epoch, shifted by the default time zone's raw offset.
 */
package app.ui;

import java.util.TimeZone;

import kotlin.jvm.functions.Function0;

public final class LocalUnixTimeFunction extends FunctionReferenceBase implements Function0 {

    public LocalUnixTimeFunction(RegionProvider provider) {
        super(0, provider, RegionProvider.class, "getLocalUnixTime", "getLocalUnixTime-VsxL81w()J", 0);
    }

    @Override
    public final Object invoke() {
        // Acts as a null check on the bound receiver; the receiver is not otherwise used.
        this.receiver.getClass();
        // The raw offset leaves out daylight saving. Example: an offset of 3600000 ms adds 3600
        // seconds.
        int offset = TimeZone.getDefault().getRawOffset();
        long currentTime = (System.currentTimeMillis() + (long) offset) / 1000;
        return new UnixTimeValue(currentTime);
    }
}
