/*
 * Zero-argument Kotlin lambda that returns the anchor service from the IExternalService found in
 * ServiceManager. The lookup runs again on every invoke, so nothing is cached.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnchorServiceSupplier extends Lambda implements Function0 {
   public AnchorServiceSupplier() {
      super(0);
   }

   @Override // kotlin.jvm.functions.Function0
   public final Object invoke() {
      return ServiceManager.get().getService(IExternalService.class).anchorService();
   }
}
