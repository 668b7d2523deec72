/*
 * Routes a fetch result to a TemplateLoader5. On success it tries a bundle first, then a
 * ByteBuffer, then raw bytes; on failure it passes the error message to the loader. The buffer
 * path does the loader's own bookkeeping (the devtool URL, the prepareTemplateEnd marker and the
 * data fallback) before it hands a TemplateRequest to the render.
 */
package app.ui;

import com.zenlafen.devtoolwrapper.LynxDevtool;
import com.zenlafen.tasm.LynxTemplateRender;
import com.zenlafen.tasm.TemplateBundle;
import com.zenlafen.tasm.TemplateData;
import com.zenlafen.tasm.performance.PerformanceController;

import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Bundle/template fetch completion callback for {@link TemplateLoader5}.
 */
public final class BundleFetchCallback implements ResourceSuccessCallback {
    public final TemplateLoader5 loader;

    public BundleFetchCallback(TemplateLoader5 loader) {
        this.loader = loader;
    }

    @Override
    public void onFetched(ResultWrapper5 result) {
        TemplateLoader5 l = this.loader;
        boolean ok = LynxTemplateRender.LJJLL;
        switch (result.status) {
            case SUCCESS:
                TemplateBundle bundle = ((ResourceData) result.value).bundle;
                // A bundle that passes LJ() goes straight to applyBundle; otherwise the value's
                // buffer, or failing that its raw bytes, is used.
                if (bundle != null && bundle.LJ()) {
                    l.applyBundle(bundle);
                } else {
                    ResourceData data = (ResourceData) result.value;
                    ByteBuffer buffer = data.buffer;
                    if (buffer != null) {
                        // An empty buffer (limit 0) is reported as a failure and ends this case,
                        // so nothing is rendered.
                        if (buffer.limit() == 0) {
                            l.onFailed("ByteBuffer is null!");
                            break;
                        }
                        LynxDevtool devTool = l.render.mDevTool;
                        if (devTool != null) {
                            devTool.LIZ(l.templateUrl);
                        }
                        l.render.LJJJJI.LJIILIIL("prepareTemplateEnd", null);
                        TemplateRequest request = l.bundleConfig;
                        // Without a request config, one is built here with data taken first from
                        // templateData, then templateMap, then templateString, with a null string
                        // treated as empty; the new request is not stored back on the loader.
                        if (request == null) {
                            TemplateData templateData = l.templateData;
                            if (templateData == null) {
                                Map<String, Object> map = l.templateMap;
                                if (map != null) {
                                    templateData = TemplateData.LJI(map);
                                } else {
                                    String dataStr = l.templateString;
                                    templateData = TemplateData.LJII(dataStr == null ? "" : dataStr);
                                }
                            }
                            request = new TemplateRequestBuilder().build();
                            request.templateData = templateData;
                        }
                        // The trace is created before the loadBundleStart marker, and the marker
                        // is only recorded when pc.LJ is true, the same value passed to the trace.
                        PerfTrace perfTrace = PerfTrace.create("loadBundle", "loadBundleStart", l.render.LJJJJI.LJ);
                        PerformanceController pc = l.render.LJJJJI;
                        if (pc.LJ) {
                            pc.LJIILIIL("loadBundleStart", null);
                        }
                        request.buffer = buffer;
                        l.render.LJJLIIIJILLIZJL(request, perfTrace);
                    } else {
                        // A null buffer falls back to the raw byte array, which the loader handles
                        // by posting to the main thread.
                        l.onSuccess(data.bytes);
                    }
                }
                break;
            case FAILED:
                l.onFailed(result.error.getMessage());
                break;
            // Any other status is ignored, and the loader gets no callback.
            default:
                break;
        }
    }
}
