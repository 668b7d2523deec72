/*
 * A singleton that forwards every instant voice-clone operation to one delegate chosen when it is
 * built. That delegate is the service registered in ServiceRegistry, or else a shared default
 * VopInstantCloneServiceImpl that is created on first need. Each interface method passes its
 * arguments and return value straight through, so every state and result code comes from the
 * delegate.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.audiomode.vopclone.service.IVopInstantCloneService;
import com.ss.android.ugc.aweme.audiomode.vopclone.service.VopInstantCloneServiceImpl;

public final class InstantVopCloneService implements IVopInstantCloneService {
    /**
     * Built eagerly when the class loads, so the delegate lookup happens at that moment.
     */
    public static final InstantVopCloneService INSTANCE = new InstantVopCloneService();
    public final IVopInstantCloneService delegate;

    public InstantVopCloneService() {
        // A non-null registered service takes precedence over the default implementation.
        Object registered = ServiceRegistry.getService(IVopInstantCloneService.class, false);
        IVopInstantCloneService service;
        if (registered != null) {
            service = (IVopInstantCloneService) registered;
        } else {
            // No registered service: lazily create the default implementation
            if (ServiceRegistry.vopInstantCloneService == null) {
                // Double-checked creation. The second null test, done while holding the lock on
                // the interface class, lets concurrent first callers create only one default
                // instance.
                synchronized (IVopInstantCloneService.class) {
                    if (ServiceRegistry.vopInstantCloneService == null) {
                        ServiceRegistry.vopInstantCloneService = new VopInstantCloneServiceImpl();
                    }
                }
            }
            // Callers that found the field already set and callers that just created it both end
            // up with the same shared instance.
            service = ServiceRegistry.vopInstantCloneService;
        }
        // The delegate is fixed from here on, so a service registered later is not picked up by
        // INSTANCE.
        this.delegate = service;
    }

    @Override
    public final int startClone() {
        return this.delegate.startClone();
    }

    @Override
    public final String getCloneTaskId() {
        return this.delegate.getCloneTaskId();
    }

    @Override
    public final int stopClone() {
        return this.delegate.stopClone();
    }

    @Override
    public final int cancelClone() {
        return this.delegate.cancelClone();
    }

    @Override
    public final String getCloneAudioPath() {
        return this.delegate.getCloneAudioPath();
    }

    @Override
    public final int pauseClone() {
        return this.delegate.pauseClone();
    }

    @Override
    public final void openClonePage(Context context, String str) {
        // Opening the page uses the caller's context and string unchanged. Nothing is returned.
        this.delegate.openClonePage(context, str);
    }

    @Override
    public final int resumeClone() {
        return this.delegate.resumeClone();
    }

    @Override
    public final int retryClone() {
        return this.delegate.retryClone();
    }

    @Override
    public final int resetClone() {
        return this.delegate.resetClone();
    }

    @Override
    public final int releaseClone() {
        return this.delegate.releaseClone();
    }

    @Override
    public final int getCurrentState() {
        return this.delegate.getCurrentState();
    }

    @Override
    public final SpeakerInfo getSpeakerInfo() {
        return this.delegate.getSpeakerInfo();
    }

    @Override
    public final int init(String str) {
        // The string is passed through unchanged, and the int result is whatever the delegate
        // returns.
        return this.delegate.init(str);
    }
}
