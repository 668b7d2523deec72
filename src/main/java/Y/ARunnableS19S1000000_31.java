/*
 * Bundles two keyed jobs into one Runnable, chosen by type, with key as their only input. Type 0
 * removes the page node registered under key in PageExposureManager.pageNodes and reports its
 * exposure. Type 1 issues an HTTP HEAD request for key as a URL. It reuses a connection from the
 * shared HttpHeadCache when one exists, and adds a new connection to the cache only when the
 * request succeeds. Both jobs run inside a TraceLogger section and rethrow only throwables that
 * ExceptionFilter does not treat as ignorable.
 */
package Y;

import app.ui.DownloadInfoMapper;
import app.ui.HttpHeadCache;
import app.ui.HttpHeadCacheHolder;
import app.ui.HttpHeadConnection;
import app.ui.PageExposureManager;
import app.ui.TraceLogger;
import app.ui.ExceptionFilter;
import app.ui.ViewTreeNode;
import app.ui.ViewUtils5;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

public class ARunnableS19S1000000_31 implements Runnable {
    public String key;
    // Selects which task run() performs.
    public final int type;

    public ARunnableS19S1000000_31(String str, int i) {
        this.type = i;
        this.key = str;
    }

    /**
     * Removing the node makes exposure fire once per registration: a second run with the same key
     * finds nothing and does nothing.
     */
    public static final void addToExposureTaskQueue(ARunnableS19S1000000_31 aRunnableS19S1000000_31) {
        TraceLogger.begin("ExposureHelper@fce9.addToExposureTaskQueue$1");
        try {
            ViewTreeNode remove = PageExposureManager.pageNodes.remove(aRunnableS19S1000000_31.key);
            if (remove != null) {
                PageExposureManager.onPageExposure(remove);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ExposureHelper@fce9.addToExposureTaskQueue$1");
    }

    public static final void asyncFetchHttpHeadInfo(ARunnableS19S1000000_31 aRunnableS19S1000000_31) {
        TraceLogger.begin("DownloadPreconnecterImpl@82ba.asyncFetchHttpHeadInfo$1");
        try {
            aRunnableS19S1000000_31.fetchHttpHeadInfo();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("DownloadPreconnecterImpl@82ba.asyncFetchHttpHeadInfo$1");
    }

    /**
     * Does nothing when key is null or empty. A cached entry is tried first. Only when none is
     * found does a fresh connection execute, and only a successful one is stored, under the
     * cacheMap lock because the cache is shared. Errors are logged rather than thrown. If the
     * failure happens before any connection exists, the cancel in the finally block throws on null
     * and that throwable is discarded.
     */
    public final void fetchHttpHeadInfo() {
        HttpHeadConnection httpHeadConnection = null;
        if (!TextUtils.isEmpty(this.key)) {
            try {
                List headers = DownloadInfoMapper.createHeaderList(0L, 0L, null, null);
                HttpHeadCache httpHeadCache = HttpHeadCacheHolder.cache;
                if (httpHeadCache.hasEntry(this.key)) {
                    httpHeadConnection = httpHeadCache.getConnection(this.key, headers);
                }
                if (httpHeadConnection == null) {
                    httpHeadConnection = new HttpHeadConnection(this.key, headers);
                    httpHeadConnection.execute();
                    if (httpHeadConnection.isSuccessful) {
                        String str = this.key;
                        synchronized (httpHeadCache.cacheMap) {
                            ((HashMap) httpHeadCache.cacheMap).put(str, httpHeadConnection);
                        }
                    }
                }
            } catch (Exception e) {
                ViewUtils5.logException(e);
            } finally {
                // The connection is cancelled in every case; failures while cancelling are ignored.
                try {
                    httpHeadConnection.cancel();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    @Override
    public final void run() {
        // Type values other than 0 and 1 make run() do nothing.
        switch (this.type) {
            case 0:
                addToExposureTaskQueue(this);
                return;
            case 1:
                asyncFetchHttpHeadInfo(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.type + "_" + super.toString();
    }
}
