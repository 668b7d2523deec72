/*
 * Zero-argument function object that returns NewUserSignalService's shared instance each time it
 * is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.journey.NewUserSignalService;

import kotlin.jvm.functions.Function0;

public final class NewUserSignalServiceFactory extends LambdaBase implements Function0 {
   public NewUserSignalServiceFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return NewUserSignalService.getInstance();
   }
}
