/*
 * Provides one shared IRomaHostDepend that forwards every interface method unchanged to an
 * implementation chosen once, when INSTANCE is built. The constructor prefers an implementation
 * from ServiceRegistry2.getService. Otherwise it falls back to a RomaHostDepend that is created
 * lazily and cached in the static ServiceRegistry2.romaHostDepend field. Because the choice is
 * made in the constructor, a service registered after INSTANCE exists is not picked up. Return
 * values and exceptions from the delegate pass straight through.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.roma.IRomaHostDepend;
import com.ss.android.ugc.aweme.hybridkit.task.RomaHostDepend;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Delegate that forwards all calls to IRomaHostDepend service.
 */
public final class RomaHostDependDelegate implements IRomaHostDepend {
    public static final RomaHostDependDelegate INSTANCE = new RomaHostDependDelegate();

    /**
     * Fixed for the lifetime of this object; every override below calls it.
     */
    public final IRomaHostDepend delegate;

    public RomaHostDependDelegate() {
        IRomaHostDepend depend;
        // A non-null registry result wins, and this constructor then creates no fallback.
        Object obj2 = ServiceRegistry2.getService(IRomaHostDepend.class, false);
        if (obj2 != null) {
            depend = (IRomaHostDepend) obj2;
        } else {
            // The unlocked test skips locking once the fallback exists. The second test, inside
            // the lock, stops a second RomaHostDepend from being made when two threads race here.
            if (ServiceRegistry2.romaHostDepend == null) {
                synchronized (IRomaHostDepend.class) {
                    if (ServiceRegistry2.romaHostDepend == null) {
                        ServiceRegistry2.romaHostDepend = new RomaHostDepend();
                    }
                }
            }
            // Whichever thread created it, this reads the single cached fallback instance.
            depend = ServiceRegistry2.romaHostDepend;
        }
        this.delegate = depend;
    }

    @Override
    public final void openUrl(Context context, String urlString) {
        this.delegate.openUrl(context, urlString);
    }

    @Override
    public final boolean isAllowed(String key) {
        return this.delegate.isAllowed(key);
    }

    @Override
    public final Long getHostId() {
        return this.delegate.getHostId();
    }

    @Override
    public final void logEvent(String str, JSONObject jSONObject) {
        this.delegate.logEvent(str, jSONObject);
    }

    @Override
    public final Object getService(Class cls, String str) {
        return this.delegate.getService(cls, str);
    }

    @Override
    public final String getHostInfo() {
        return this.delegate.getHostInfo();
    }

    @Override
    public final void expose(IRomaHostDepend.ExposeType exposeType, String str) {
        this.delegate.expose(exposeType, str);
    }

    @Override
    public final SparkConfigParams getConfigParams() {
        return this.delegate.getConfigParams();
    }

    @Override
    public final RomaNetworkInfo getNetworkInfo() {
        return this.delegate.getNetworkInfo();
    }

    @Override
    public final Set<String> getKeys() {
        return this.delegate.getKeys();
    }

    @Override
    public final Set<String> getExtraKeys() {
        return this.delegate.getExtraKeys();
    }

    @Override
    public final Map<String, String> getParams(String urlString) {
        return this.delegate.getParams(urlString);
    }

    @Override
    public final Object getInstance(Class cls) {
        return this.delegate.getInstance(cls);
    }

    @Override
    public final String getHostString() {
        return this.delegate.getHostString();
    }

    @Override
    public final String getOpRegion() {
        return this.delegate.getOpRegion();
    }

    @Override
    public final boolean isLocalTest() {
        return this.delegate.isLocalTest();
    }

    @Override
    public final boolean mh(String urlString) {
        return this.delegate.mh(urlString);
    }
}
