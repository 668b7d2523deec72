/*
 * Static helpers: getApi returns the value held in IMGroupChatImpl.apiHolder, and
 * createOpenPlatformService builds a service for a business line and scene with the fixed third
 * argument "native".
 */
package app.ui;

import com.ss.android.ugc.aweme.IMGroupChatApi;
import com.ss.android.ugc.aweme.IMGroupChatImpl;
import com.ss.android.ugc.aweme.openplatform.GroupChatOpenPlatformService;

public final class GroupChatServiceFactory {
    public static IMGroupChatApi getApi() {
        return IMGroupChatImpl.apiHolder.getValue();
    }

    public static GroupChatOpenPlatformService createOpenPlatformService(String bizLine, String bizScene) {
        return new GroupChatOpenPlatformService(bizLine, bizScene, "native");
    }
}
