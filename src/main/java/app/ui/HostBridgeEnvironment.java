/*
 * Adapts host services to the HostBridgeApi interface. App id and device id come from the host app
 * context, the init value and settings from the inner init object, and the version name from the
 * package manager. post sends a JSON body through the host network service and hands the response
 * text to a callback. Several members return fixed values: null host info, an empty extra string,
 * the single namespace webcast, and no-op prepare and shutdown.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.android.livesdkapi.host.IHostInnerInit;
import com.bytedance.android.livesdkapi.host.IHostNetwork;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.Executor;

public final class HostBridgeEnvironment implements HostBridgeApi {
    public final IHostAppContext appContext;
    public final Context context;
    public final IHostInnerInit innerInit;

    public HostBridgeEnvironment(IHostInnerInit hostInnerInit, IHostAppContext hostAppContext, Context context) {
        this.innerInit = hostInnerInit;
        this.appContext = hostAppContext;
        this.context = context;
    }

    @Override
    public final String getHostInitValue() {
        return this.innerInit.H2();
    }

    @Override
    public final HostResponseBuilder createResponseBuilder() {
        return new DefaultHostResponseBuilder();
    }

    @Override
    public final Executor getExecutor() {
        return ExecutorHolder11.getExecutor();
    }

    @Override
    public final String getHostInfo() {
        return null;
    }

    @Override
    public final String getHostExtra() {
        return "";
    }

    @Override
    public final int getAppId() {
        return this.appContext.appId();
    }

    @Override
    public final String getDeviceId() {
        return this.appContext.getServerDeviceId();
    }

    @Override
    public final HostSettings getHostSettings() {
        return this.innerInit.do__2();
    }

    @Override
    public final String getAppVersionName() {
        try {
            // lets the catch below compile against a helper that declares no checked exception
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            // If the package is not found, the version name is returned as an empty string instead
            // of an exception.
            return ViewUtils5.getPackageInfo(this.context.getPackageManager(), this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final Collection<String> getNamespaces() {
        return Collections.singletonList("webcast");
    }

    @Override
    public final void post(String url, byte[] body, HostCallback2 callback) {
        ArrayList<HttpHeader3> arrayList = new ArrayList<>();
        arrayList.add(new HttpHeader3("ContentType", "application/json"));
        try {
            IHostNetwork iHostNetwork = ServiceLocator26.getService(IHostNetwork.class);
            // If the host network service is absent, neither callback method runs.
            if (iHostNetwork != null) {
                NetworkResponse2<HttpResponse2> networkResponse2Post = iHostNetwork.post(url, arrayList, null, body, null);
                // The response body bytes are decoded with the platform default charset.
                callback.onSuccess(new String(((HttpResponseWrapper) networkResponse2Post).execute().body));
                return;
            }
        } catch (IOException e) {
            // Only IOException reaches onFailure; other exceptions propagate to the caller of
            // post.
            callback.onFailure(e);
        }
    }
}
