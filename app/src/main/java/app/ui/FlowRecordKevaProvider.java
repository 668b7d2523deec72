/*
 * Zero-argument Kotlin lambda that opens the Keva repository outreach_record_flow_disk.
 * OutreachRecordCache2 wraps it lazily, so the repository opens on first use.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlowRecordKevaProvider extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return Keva.getRepo("outreach_record_flow_disk");
    }

    public FlowRecordKevaProvider() {
        super(0);
    }
}
