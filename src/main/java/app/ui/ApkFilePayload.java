/*
 * Routes an apk_file link. canHandle tests the wrapped URL with u.LJIILLIIL against ".apk".
 * intercept hands the context and ad model to the APK handler and turns its boolean into a route
 * result.
 */
package app.ui;

import kotlin.text.u;

/**
 * 处理类型：apk_file；动作：处理 apk 链接
 */
public final class ApkFilePayload extends RouterPayloadBase {

    public final ApkFileParams apkPayload;

    public ApkFilePayload(ApkFileParams apkPayload) {
        this.apkPayload = apkPayload;
    }

    @Override
    public final Object intercept(RouterInterceptContinuation c) {
        if (getApkHandler().handleApk(getContext(), getAdModel())) {
            return RouterResult.ROUTE_SUCCESS;
        }
        // When handleApk returns false, a new result with status -1 and "handle_apk_failed" is
        // built instead of a shared constant, so its success flag is false.
        return new RouterResult(-1, "handle_apk_failed");
    }

    @Override
    public final boolean canHandle() {
        return u.LJIILLIIL(apkPayload.url, ".apk", false);
    }

    @Override
    public final ResultPayloadType getPayload() {
        return apkPayload;
    }

    @Override
    public final String getLinkType() {
        return "apk_file";
    }

    @Override
    public final String getUrl() {
        // Returns null; the link this payload works on lives in apkPayload.url, which canHandle
        // reads.
        return null;
    }

}
