package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import kotlin.jvm.functions.Function0;

/**
 * Every invoke builds a new BPEAHandler bound to the main looper.
 */
public final class MainHandlerProvider extends LambdaBase implements Function0 {
   public MainHandlerProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new BPEAHandler(Looper.getMainLooper());
   }
}
