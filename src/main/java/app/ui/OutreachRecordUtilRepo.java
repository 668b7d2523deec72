package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

/**
 * Lazily opens the key-value repository named outreach_record_util when invoked.
 */
public final class OutreachRecordUtilRepo extends Lambda2 implements Function0<Keva> {
    public OutreachRecordUtilRepo() {
        super(0);
    }

    @Override
    public final Keva invoke() {
        return Keva.getRepo("outreach_record_util");
    }
}
