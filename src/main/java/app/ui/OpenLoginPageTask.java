/*
 * Opens a login page through the open-platform service, inside a TraceLogger section. It first
 * passes the service to LJIJJ on the default EventBus. It then launches the page for the activity
 * with an empty list, the page name and the argument bundle.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.aweme.share.OpenPlatformServiceImpl;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public final class OpenLoginPageTask implements Runnable {

    public final OpenPlatformServiceImpl platformService;
    public final Activity activity;

    public final String pageName;
    public final Bundle loginArgs;


    @Override
    public final void run() {
    	TraceLogger.begin("OpenPlatformServiceImpl@bf65.openLoginPage$1");
			try {
                // This call comes before the launch, so whatever it sets up is in place before
                // launchLoginPage runs.
                EventBus.getDefault().LJIJJ(platformService);
                // Each run passes a new empty ArrayList, so no list is shared between launches.
                platformService.launchLoginPage(activity, new ArrayList<>(), pageName, loginArgs);
			}
			catch (Throwable t) {
				if (! ExceptionFilter.shouldIgnore(t)) {
					throw t;
				}
			}
    	TraceLogger.end("OpenPlatformServiceImpl@bf65.openLoginPage$1");
    }

    public OpenLoginPageTask(OpenPlatformServiceImpl platformService, Activity activity, String pageName, Bundle loginArgs) {
        this.platformService = platformService;
        this.activity = activity;
        this.pageName = pageName;
        this.loginArgs = loginArgs;
    }
}
