/*
 * Kotlin function reference bound to an AudioRecordPresenterImpl; invoke casts its argument to
 * Cert, calls backRecord and returns Unit. A non-Cert argument throws ClassCastException before
 * the call.
 */
package app.ui;

import com.bytedance.bpea.basics.Cert;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackRecordHandler extends FunctionReferenceBase implements Function1 {
   public BackRecordHandler(AudioRecordPresenterImpl presenter) {
      super(1, presenter, AudioRecordPresenterImpl.class, "backRecord", "backRecord(Lcom/bytedance/bpea/basics/Cert;)V", 0);
   }

   @Override
   public final Object invoke(Object cert) {
      ((AudioRecordPresenterImpl)this.receiver).backRecord((Cert)cert);
      return Unit.INSTANCE;
   }
}
