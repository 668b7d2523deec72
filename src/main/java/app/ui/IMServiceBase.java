/*
 * Gives static access to the IM service by asking IMServiceProvider with the flag set to false.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.IIMService;

public class IMServiceBase {

    public static final int defaultFlag = 0;

    static {
        new IMServiceProvider();
    }

    public static final IIMService getIMService() {
        return IMServiceProvider.obtainIMService(false);
    }
}
