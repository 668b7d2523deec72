/*
 * Zero-argument function object that builds a new OnboardingRequest on every invocation.
 */
package app.ui;

import com.ss.android.ugc.aweme.journey.OnboardingRequest;

import kotlin.jvm.functions.Function0;

public final class OnboardingRequestFactory extends LambdaBase implements Function0 {
   public OnboardingRequestFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new OnboardingRequest();
   }
}
