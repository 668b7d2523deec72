/*
 * Gives one shared IIMEncourageMufService through INSTANCE, choosing the real implementation once
 * when that instance is built. The constructor asks the plugin lookup for the service and keeps
 * either it or a NullImMufService in a final field. Every one of the eight interface methods then
 * forwards its arguments and result to that field unchanged, adding no checks, caching or state of
 * its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.service.service.IIMEncourageMufService;

import java.util.List;

public final class EncourageMufServiceDelegate implements IIMEncourageMufService {
    public static final EncourageMufServiceDelegate INSTANCE = new EncourageMufServiceDelegate();
    /**
     * Chosen once in the constructor and never replaced, so later plugin changes do not affect
     * this delegate.
     */
    public final IIMEncourageMufService service;

    public EncourageMufServiceDelegate() {
        IIMEncourageMufService resolved;
        // Runs during creation of INSTANCE, so the lookup happens when this class is first
        // initialised.
        IIMEncourageMufService spiService = PluggableExtentionKt.pluggableSpiForReal(IIMEncourageMufService.class);
        // Falls back to NullImMufService when no plugin provides the service.
        if (spiService == null) {
            resolved = new NullImMufService();
        } else {
            resolved = spiService;
        }
        this.service = resolved;
    }

    @Override
    public final boolean canEncourage(String str) {
        return this.service.canEncourage(str);
    }

    @Override
    public final void resetEncourage(String str) {
        this.service.resetEncourage(str);
    }

    @Override
    public final List<String> getEncourageList(int i) {
        return this.service.getEncourageList(i);
    }

    @Override
    public final boolean isEncouraged(String str) {
        return this.service.isEncouraged(str);
    }

    @Override
    public final void addEncourage(EncourageTarget target) {
        this.service.addEncourage(target);
    }

    @Override
    public final boolean hasEncourage(EncourageTarget target) {
        return this.service.hasEncourage(target);
    }

    @Override
    public final void removeEncourage(EncourageTarget target) {
        this.service.removeEncourage(target);
    }

    @Override
    public final int getEncourageCount(String str) {
        return this.service.getEncourageCount(str);
    }
}
