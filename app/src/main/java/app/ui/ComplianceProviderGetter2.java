/*
 * Zero-argument Kotlin lambda whose invoke returns the why-this-video service from
 * ComplianceServiceProvider, typed as a plain Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComplianceProviderGetter2 extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      return ComplianceServiceProvider.getWhyThisVideoService();
   }

   public ComplianceProviderGetter2() {
      super(0);
   }
}
