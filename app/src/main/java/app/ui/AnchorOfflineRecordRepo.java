/*
 * Supplier whose invoke fetches the Keva repository named anchor_offline_record on each call and
 * returns it as a plain Object.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnchorOfflineRecordRepo extends Lambda implements Function0 {
    public AnchorOfflineRecordRepo() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Keva.getRepo("anchor_offline_record");
    }
}
