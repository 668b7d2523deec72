/*
 * A singleton proxy that, at construction, settles once on one delegate
 * IPhotoModeStrengthenIntentionService and then forwards each interface method to it. Arguments
 * and results pass through unchanged, and that includes the continuation given to getBannerToShow.
 * The fallback implementation is kept in a static field of ServiceRegistry2, so any other code
 * that reads that field shares the same instance.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.model.BannerDisplayInfo;
import com.ss.android.ugc.aweme.model.PhotoTopicBannerReadStatus;
import com.ss.android.ugc.aweme.service.IPhotoModeStrengthenIntentionService;
import com.ss.android.ugc.aweme.service.PhotoModeStrengthenIntentionServiceImpl;

/**
 * Forwards every call to the {@link IPhotoModeStrengthenIntentionService} found in the
 * service registry, or to a lazily created {@link PhotoModeStrengthenIntentionServiceImpl}
 * when none is registered.
 */
public final class PhotoModeStrengthenIntentionServiceProxy implements IPhotoModeStrengthenIntentionService {
    /**
     * Created eagerly when the class loads, so the lookup below runs once per class loader.
     */
    public static final PhotoModeStrengthenIntentionServiceProxy INSTANCE = new PhotoModeStrengthenIntentionServiceProxy();

    /**
     * Fixed at construction; later registrations in the service registry do not change which
     * delegate receives calls.
     */
    public final IPhotoModeStrengthenIntentionService service;

    public PhotoModeStrengthenIntentionServiceProxy() {
        Object loaded = ServiceRegistry2.getService(IPhotoModeStrengthenIntentionService.class, false);
        if (loaded != null) {
            service = (IPhotoModeStrengthenIntentionService) loaded;
        } else {
            // Double-checked creation: the outer check skips locking once the instance exists, and
            // the inner check under the class lock ensures that, of two racing threads, only the
            // first constructs it.
            if (ServiceRegistry2.photoModeStrengthenIntentionServiceImpl == null) {
                synchronized (IPhotoModeStrengthenIntentionService.class) {
                    if (ServiceRegistry2.photoModeStrengthenIntentionServiceImpl == null) {
                        ServiceRegistry2.photoModeStrengthenIntentionServiceImpl = new PhotoModeStrengthenIntentionServiceImpl();
                    }
                }
            }
            // Read after the locked block, so it picks up the instance that whichever thread won
            // the race created.
            service = ServiceRegistry2.photoModeStrengthenIntentionServiceImpl;
        }
    }

    @Override
    public boolean hasStrengthenIntention() {
        return service.hasStrengthenIntention();
    }

    @Override
    public String getStrengthenText() {
        return service.getStrengthenText();
    }

    @Override
    public boolean isStrengthenEnabled() {
        return service.isStrengthenEnabled();
    }

    @Override
    public void openBanner(Context context, BannerDisplayInfo info) {
        service.openBanner(context, info);
    }

    @Override
    public boolean canShowBanner() {
        return service.canShowBanner();
    }

    @Override
    public void reportBannerStatus(PhotoTopicBannerReadStatus status, String photoId, Integer pageType,
            String enterFrom, Long secUid) {
        // Null values for pageType, enterFrom or secUid are forwarded as they are; the proxy does
        // no checks of its own.
        service.reportBannerStatus(status, photoId, pageType, enterFrom, secUid);
    }

    @Override
    public Object getBannerToShow(SuspendContinuation<? super BannerDisplayInfo> ks) {
        // Returns exactly what the delegate returns, which may be a suspension marker, and uses
        // the caller's continuation for the resume.
        return service.getBannerToShow(ks);
    }

    @Override
    public void dismissStrengthenBanner() {
        service.dismissStrengthenBanner();
    }
}
