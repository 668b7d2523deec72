/*
 * Kotlin function reference bound to an AudioRecordPanel; invoke casts its one argument to Cert,
 * passes it to updateWithCertificate and returns Unit.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackRecordAction extends FunctionReferenceBase implements Function1 {
   public BackRecordAction(AudioRecordPanel panel) {
      super(1, panel, AudioRecordPanel.class, "backRecord", "backRecord(Lcom/bytedance/bpea/basics/Cert;)V", 0);
   }

   /**
    * A non-Cert argument fails the cast before the panel is touched; null passes through the cast.
    */
   @Override
   public final Object invoke(Object cert) {
      ((AudioRecordPanel)this.receiver).updateWithCertificate((Cert)cert);
      return Unit.INSTANCE;
   }
}
