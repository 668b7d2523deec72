/*
 * Supplies a fresh MultiGuestDataHolder each time it is invoked, as a Kotlin zero-argument
 * function object with no captured state.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DataHolderFactory extends Lambda implements Function0 {
    public DataHolderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MultiGuestDataHolder();
    }
}
