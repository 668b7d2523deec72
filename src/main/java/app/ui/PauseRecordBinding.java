/*
 * Function reference tying a four-argument callback to AudioRecordPanel.pauseRecord. invoke
 * unboxes a Boolean and a Number, casts a Cert and a String, calls the bound panel and returns
 * Unit.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;

import kotlin.Unit;

public final class PauseRecordBinding extends FunctionReferenceBase implements FourArgCallback {
    public PauseRecordBinding(AudioRecordPanel audioRecordPanel) {
        super(4, audioRecordPanel, AudioRecordPanel.class, "pauseRecord", "pauseRecord(ZILcom/bytedance/bpea/basics/Cert;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean z = ((Boolean) obj).booleanValue();
        // Any Number subclass is accepted and truncated by intValue; for example, a Long 7 becomes
        // int 7 and 2.9 becomes 2.
        int i = ((Number) obj2).intValue();
        Cert cert = (Cert) obj3;
        String str = (String) obj4;
        ((AudioRecordPanel) this.receiver).pauseRecord(z, i, cert, str);
        return Unit.INSTANCE;
    }
}
