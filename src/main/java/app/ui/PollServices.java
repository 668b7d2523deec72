/*
 * Holds a shared instance and looks up IRetrofitService from ServiceManager once, when the class
 * is first initialised.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.IRetrofitService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class PollServices {
    public static final PollServices INSTANCE = new PollServices();

    public static final IRetrofitService retrofitService =
            ServiceManager.get().getService(IRetrofitService.class);
}
