package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * The app's host context: the application's context, the API's host, the region, the version and
 * the build's channel, for code that has none of its own.
 */
public final class AppContext {
    /** The app API's host (the one that `ApiHost2` puts behind its scheme). */
    public static final String HOST = "api.service.example";

    public static final AppContext INSTANCE = new AppContext();

    public static final AppContextApi apiConfig = new AppContextApi(HOST);

    /** The domain that the app's web resources are served from. */
    public final String domain = HOST;

    private AppContext() {
    }

    public static Context getContext() {
        return AppContextHolder20.getContext();
    }

    public static Context get() {
        return getContext();
    }

    public static Context context() {
        return getContext();
    }

    public static Context current() {
        return getContext();
    }

    public static Context getCurrentContext() {
        return getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    /** A preview build shows its experiments' preview values; this build is none. */
    public static boolean isPreview() {
        return false;
    }

    /** Whether the app is built debuggable. */
    public static boolean isDebugBuild() {
        Context context = getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The test environment (BOE) is only reachable from a debug build that turns it on. */
    public static boolean isBoeEnabled() {
        return false;
    }

    public static String getChannel() {
        return AppContextHolder20.channel;
    }

    public static AppContextRegion regionService() {
        return AppContextRegion.INSTANCE;
    }

    public static AppContextApp appService() {
        return AppContextApp.INSTANCE;
    }

    public static final class AppContextApi {
        public final String host;

        public AppContextApi(String host) {
            this.host = host;
        }
    }

    /** The region that the app's requests prefer: the device's country. */
    public static final class AppContextRegion {
        static final AppContextRegion INSTANCE = new AppContextRegion();

        public String getPriorityRegion() {
            return Locale.getDefault().getCountry();
        }
    }

    public static final class AppContextApp {
        static final AppContextApp INSTANCE = new AppContextApp();

        public Context getApplicationContext() {
            return getContext();
        }

        /** The id that the server gave this device; none is registered here. */
        public String getDeviceId() {
            return null;
        }

        public AppContextVersion getVersionInfo() {
            Context context = getContext();
            if (context == null) {
                return new AppContextVersion("");
            }
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return new AppContextVersion(info.versionName != null ? info.versionName : "");
            } catch (PackageManager.NameNotFoundException e) {
                return new AppContextVersion("");
            }
        }
    }

    public static final class AppContextVersion {
        public final String versionName;

        public AppContextVersion(String versionName) {
            this.versionName = versionName;
        }
    }
}
