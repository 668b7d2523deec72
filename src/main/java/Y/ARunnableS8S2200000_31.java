/*
 * Runs one of three deferred callbacks chosen by switching_field. Mode 0 continues a redirect on a
 * CronetUrlRequest. Mode 1 registers a download callback for a key on a DownloadListener7 and then
 * reuses a cached result, joins earlier work or starts a download through a bound service. Mode 2
 * forwards a method call to a MethodChannelHolder's handler. The fields change meaning per mode,
 * so callers must supply objects of the types the chosen path casts to; paths 0 and 2 swallow
 * ignorable throwables, while path 1 has no catch.
 */
package Y;

import X.DownloadCallback18;
import X.DownloadCallbacks2;
import X.DownloadListener7;
import X.DownloadObserver2;
import X.DownloadResult11;
import X.DownloadState12;
import X.EncodedString;
import X.ExceptionFilter;
import X.MethodCallHandler;
import X.MethodChannelHolder;
import X.MethodResultCallback2;
import X.ServiceConnection2;
import X.TextUtils6;
import X.TraceSection;
import X.UrlCallback2;
import X.ViewUtils2;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ttnet.org.chromium.net.impl.CronetUrlRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class ARunnableS8S2200000_31 implements Runnable {
    public final int switching_field;
    public Object f$0;
    public Object f$1;
    public String f$2;
    public String f$3;

    /**
     * Field roles: mode 0 uses f$0 as the request, f$1 as the UrlCallback2 and f$2 and f$3 as
     * strings. Mode 1 uses f$0 as the callback, f$1 as the listener, f$2 as the key and f$3 as the
     * string stored in currentUrl. Mode 2 uses f$0 as the holder and passes f$2 and f$3 as the
     * call arguments.
     */
    public ARunnableS8S2200000_31(Object obj, Object obj2, String str, String str2, int i) {
        this.switching_field = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = str;
        this.f$3 = str2;
    }

    public static final void onRedirectReceived$lambda$0(ARunnableS8S2200000_31 aRunnableS8S2200000_31) {
        TraceSection.begin("CronetUrlRequest@8822.onRedirectReceived$1");
        try {
            aRunnableS8S2200000_31.doRedirect();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("CronetUrlRequest@8822.onRedirectReceived$1");
    }

    public static final void download$lambda$0$1(ARunnableS8S2200000_31 aRunnableS8S2200000_31) {
        DownloadListener7 downloadListener7 = (DownloadListener7) aRunnableS8S2200000_31.f$1;
        String str = aRunnableS8S2200000_31.f$2;
        DownloadCallback18 downloadCallback18 = (DownloadCallback18) aRunnableS8S2200000_31.f$0;
        String str2 = aRunnableS8S2200000_31.f$3;
        TraceSection.begin("NetworkFetcherAdapter@76ce.download$1L");
        // Callbacks are grouped per key; an existing list means an earlier call already started
        // work for this key, so the new callback only joins it.
        List list = (List) ((LinkedHashMap) downloadListener7.pendingCallbacks).get(str);
        if (list == null) {
            ArrayList arrayList = new ArrayList();
            // The new list is stored before anything else, so later calls with the same key take
            // the join branch.
            downloadListener7.pendingCallbacks.put(str, arrayList);
            arrayList.add(downloadCallback18);
            DownloadCallbacks2 downloadCallbacks2 = downloadListener7.callbacks;
            downloadCallbacks2.currentUrl = str2;
            // A stored result for the key is posted on the handler instead of downloading again.
            DownloadResult11 downloadResult11 = (DownloadResult11) ((LinkedHashMap) downloadCallbacks2.results).get(str);
            if (downloadResult11 != null) {
                // A result with neither a path nor a length counts as empty and is not posted; the
                // callback stays in the pending list.
                if (!(downloadResult11.path == null && downloadResult11.length == 0)) {
                    ViewUtils2.post(downloadCallbacks2.handler, new ARunnableS31S1200000_31(downloadCallbacks2, downloadResult11, str, 10));
                }
            } else {
                // The key is queued before any connection work, so that startDownload or the error
                // loop below sees it.
                downloadCallbacks2.pendingKeys.add(str);
                ServiceConnection2 serviceConnection2 = downloadCallbacks2.connection;
                // With an existing connection, the download starts only when its LiveData already
                // holds a state; a null value leaves the key queued.
                if (serviceConnection2 != null) {
                    DownloadState12 downloadState12 = serviceConnection2.liveData.getValue();
                    if (downloadState12 != null) {
                        downloadCallbacks2.startDownload(downloadState12);
                    }
                } else {
                    // With no connection yet, the downloader service is resolved through the
                    // package manager, pinned to the first match and bound.
                    Intent intent = new Intent("com.ss.android.ugc.cut_downloader.DOWNLOAD");
                    intent.setComponent(downloadCallbacks2.componentName);
                    intent.setPackage(downloadCallbacks2.context.getPackageName());
                    List<ResolveInfo> queryIntentServices = downloadCallbacks2.context.getPackageManager().queryIntentServices(intent, 0);
                    if (queryIntentServices.size() > 0) {
                        intent.setComponent(new ComponentName(ListProtector.get(queryIntentServices, 0).serviceInfo.packageName, ListProtector.get(queryIntentServices, 0).serviceInfo.name));
                        Objects.toString(intent.getComponent());
                        ServiceConnection2 serviceConnection22 = new ServiceConnection2(new MutableLiveData());
                        boolean z2 = TextUtils6.bindService(downloadCallbacks2.context, intent, serviceConnection22, 1, new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3ssaFg3af2mb5DP2DeRZiNk7Cn7GxVH7t0=", null));
                        if (z2) {
                            // The connection is kept only after a successful bind, and an observer
                            // on its LiveData handles later states, so the method returns here
                            // without reporting errors.
                            downloadCallbacks2.connection = serviceConnection22;
                            LiveData liveData = serviceConnection22.liveData;
                            DownloadObserver2 downloadObserver2 = new DownloadObserver2(downloadCallbacks2);
                            liveData.observeForever(new AObserverS217S0100000_31(downloadObserver2, 2));
                            TraceSection.end("NetworkFetcherAdapter@76ce.download$1L");
                            return;
                        }
                    }
                    // Reached when no service resolves or the bind fails: every queued key, not
                    // just this one, gets error -11 through the listener, and the queue is then
                    // emptied so no key is reported twice.
                    for (String str3 : downloadCallbacks2.pendingKeys) {
                        DownloadListener7 downloadListener72 = downloadCallbacks2.listener;
                        if (downloadListener72 != null) {
                            downloadListener72.onDownloadError(str3, -11);
                        }
                    }
                    downloadCallbacks2.pendingKeys.clear();
                }
            }
        } else {
            list.add(downloadCallback18);
        }
        TraceSection.end("NetworkFetcherAdapter@76ce.download$1L");
    }

    public static final void onMethodCall$lambda$0$1(ARunnableS8S2200000_31 aRunnableS8S2200000_31) {
        TraceSection.begin("SDUIModuleManager@ed05.onMethodCall$1");
        try {
            MethodChannelHolder methodChannelHolder = (MethodChannelHolder) aRunnableS8S2200000_31.f$0;
            MethodCallHandler methodCallHandler = methodChannelHolder.handler;
            if (methodCallHandler != null) {
                // A missing handler drops the call without notice; otherwise the two strings and a
                // result callback wrapping this runnable are passed on.
                methodCallHandler.handle(aRunnableS8S2200000_31.f$2, aRunnableS8S2200000_31.f$3, new MethodResultCallback2(aRunnableS8S2200000_31));
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceSection.end("SDUIModuleManager@ed05.onMethodCall$1");
    }

    /**
     * Calls LJJI on the request first. Under the request's LJFF lock it checks LJJIIJZLJL and,
     * when that returns false, sets LIZLLL to true before releasing the lock and invoking the
     * callback.
     */
    public final void doRedirect() {
        ((CronetUrlRequest) this.f$0).LJJI();
        CronetUrlRequest cronetUrlRequest;
        synchronized (((CronetUrlRequest) this.f$0).LJFF) {
            // When LJJIIJZLJL returns true, the method returns inside the lock and no callback is
            // made.
            if (((CronetUrlRequest) this.f$0).LJJIIJZLJL()) {
                return;
            }
            cronetUrlRequest = (CronetUrlRequest) this.f$0;
            cronetUrlRequest.LIZLLL = true;
        }
        try {
            // The callback runs outside the lock, and any Exception from it goes to LJJIIZI on the
            // request instead of propagating.
            cronetUrlRequest.LJIIIZ.LIZLLL(cronetUrlRequest, (UrlCallback2) this.f$1, this.f$2, this.f$3);
        } catch (Exception e) {
            ((CronetUrlRequest) this.f$0).LJJIIZI(e);
        }
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                onRedirectReceived$lambda$0(this);
                return;
            case 1:
                download$lambda$0$1(this);
                return;
            case 2:
                onMethodCall$lambda$0$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.switching_field + "_" + super.toString();
    }
}
