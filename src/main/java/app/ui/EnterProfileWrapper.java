/*
 * Wraps a profile entry builder and forwards bindView, withParams and withTracking to it
 * unchanged. The profile-entry service is resolved once, when the class loads, and every instance
 * shares it. Each constructor asks that service for a new builder.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.enter.IEnterProfileService;
import com.ss.android.ugc.profile.business.ur.utils.EnterProfileServiceImpl;

import java.util.Map;

public final class EnterProfileWrapper implements ProfileEntryBuilder {
    public static final IEnterProfileService enterProfileService;
    public final ProfileEntryBuilder delegate;

    static {
        Object service = ServiceRegistry2.getService(IEnterProfileService.class, false);
        IEnterProfileService resolved;
        if (service != null) {
            resolved = (IEnterProfileService) service;
        } else {
            // Fall back to a lazily created default implementation.
            if (ServiceRegistry2.enterProfileServiceImpl == null) {
                synchronized (IEnterProfileService.class) {
                    if (ServiceRegistry2.enterProfileServiceImpl == null) {
                        ServiceRegistry2.enterProfileServiceImpl = new EnterProfileServiceImpl();
                    }
                }
            }
            resolved = ServiceRegistry2.enterProfileServiceImpl;
        }
        enterProfileService = resolved;
    }

    public EnterProfileWrapper(Context context, String uid, String entranceInfo, String source, String aid, int i) {
        // Bit 0x20 of the mask means aid was omitted and defaults to null.
        this(context, uid, null, entranceInfo, source, ((i & 32) != 0 ? null : aid));
    }

    public EnterProfileWrapper(Context context, String uid, String secUid, String entranceInfo, String source, String aid) {
        ProfileEntryBuilder builder = enterProfileService.createProfileEntry(context, uid, secUid, entranceInfo, source, aid);
        this.delegate = builder;
    }

    @Override
    public final ProfileEntryBuilder withParams(Map<String, ? extends Object> params) {
        return delegate.withParams(params);
    }

    @Override
    public final void bindView(int key, View view) {
        delegate.bindView(key, view);
    }

    @Override
    public final ProfileEntryBuilder withTracking(Map<String, ? extends Object> key) {
        return delegate.withTracking(key);
    }
}
