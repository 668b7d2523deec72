/*
 * Holds one IMQuickReplyNetAPI client shared by all callers. It is created when the class
 * initializes, from the service manager's IRetrofitFactory and ApiConfig2.baseUrl.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.b2c.replies.api.IMQuickReplyNetAPI;

public final class QuickReplyApiHolder {
    public static final QuickReplyApiHolder INSTANCE = new QuickReplyApiHolder();
    public static final IMQuickReplyNetAPI api = ServiceManager.get().getService(IRetrofitFactory.class).LIZ(ApiConfig2.baseUrl).create(IMQuickReplyNetAPI.class);
}
