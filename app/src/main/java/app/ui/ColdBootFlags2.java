/*
 * Holds Kotlin lazy values. The flags integer is loaded on first access and then cached, and each
 * of the three bit checks reads it the first time that check is used.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
public final class ColdBootFlags2 {
    public static final Lazy flags = LazyKt.lazy(new ColdBootFlagsLoader());
    public static final Lazy bit1Enabled = LazyKt.lazy(new ColdBootBit1Check());
    public static final Lazy bit2Enabled = LazyKt.lazy(new ColdBootBit2Check());
    public static final Lazy bit4Enabled = LazyKt.lazy(new ColdBootBit4Check());
}
