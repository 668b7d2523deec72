/*
 * Zero-argument Kotlin lambda that returns the algo-refresh service from
 * ComplianceServiceProvider; touching INSTANCE first throws if the singleton is null, before the
 * static lookup runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComplianceServiceGetter2 extends Lambda implements Function0 {
   @Override
   public final Object invoke() {
      ComplianceServiceProvider.INSTANCE.getClass();
      return ComplianceServiceProvider.getAlgoRefreshService();
   }

   public ComplianceServiceGetter2() {
      super(0);
   }
}
