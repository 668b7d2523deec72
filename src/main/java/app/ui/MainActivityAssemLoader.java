/*
 * Runnable that attaches the mall page assem to an Assembler for a given LifecycleOwner, inside a
 * named trace section. The mall service is looked up through ServiceManager. Attachment happens
 * only when the service and its page provider both exist.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class MainActivityAssemLoader implements Runnable {
    public final Assembler assembler;
    public final LifecycleOwner lifecycleOwner;

    public MainActivityAssemLoader(Assembler assembler, LifecycleOwner lifecycleOwner) {
        this.assembler = assembler;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("MainActivityAssemKt@195a.assembleLazyAssem$1$1$2");
        try {
            IECommerceMallService iECommerceMallService = ServiceManager.get().getService(IECommerceMallService.class);
            // With no mall service, run does nothing besides the tracing.
            if (iECommerceMallService != null) {
                AssemHost<? extends AssemComponent> mallPageProvider = iECommerceMallService.getMallPageProvider();
                if (mallPageProvider != null) {
                    // The provider is wrapped in a ServiceHolderBinder, so the builder's type
                    // becomes this provider.
                    this.assembler.RF2(this.lifecycleOwner, new ServiceHolderBinder(mallPageProvider));
                }
            }
        } catch (Throwable th) {
            // Throwables that ExceptionFilter accepts are swallowed and run goes on to close the
            // section; any other is rethrown to the caller of run.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceHelper.endSection("MainActivityAssemKt@195a.assembleLazyAssem$1$1$2");
    }
}
