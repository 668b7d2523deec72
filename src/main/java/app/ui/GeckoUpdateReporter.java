/*
 * Update listener that turns each package-update outcome into a debug log line and a
 * PdpLynxPreloadHelper.reportPreloadResult$default call tagged "gecko_update", carrying the scene
 * id given at construction. Failure callbacks log at info level and report status 0 with the
 * exception message. Success and local-newest callbacks log at warn level, remove the channel from
 * the shared PdpLynxPreloadHelper.geckoChannels, and report status 1 or 2 with the channel. That
 * removal is the only state this class changes beyond its own field.
 */
package app.ui;

import com.bytedance.geckox.model.LocalPackageModel;
import com.bytedance.geckox.model.UpdatePackage;

import java.util.Map;

public final class GeckoUpdateReporter extends GeckoUpdateListener3 {
    /**
     * Integer scene id forwarded unchanged with every report.
     */
    public final int scene;

    public GeckoUpdateReporter(int id) {
        super();
        this.scene = id;
    }

    /**
     * A null package or throwable is tolerated: each becomes null in the log line and the report.
     * For example, e == null logs "message=null".
     */
    @Override
    public final void onActivateFail(UpdatePackage updatePackage, Throwable e) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("gecko onActivateFail, channel=");
        sb.append(updatePackage != null ? updatePackage.getChannel() : null);
        sb.append(" message=");
        sb.append(e != null ? e.getMessage() : null);
        DebugLogger4.logInfo(StringBuilderUtils.toText(sb));
        PdpLynxPreloadHelper.reportPreloadResult$default(PdpLynxPreloadHelper.INSTANCE, "gecko_update", 0, this.scene, null, null, null, null, e != null ? e.getMessage() : null, 248);
    }

    /**
     * Unlike the other failure callbacks, this one calls e.getMessage() without a check, so it
     * needs a non-null throwable; it also forwards the intercept code i.
     */
    @Override
    public final void onCheckRequestIntercept(int i, Throwable e, Map map) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("gecko onCheckRequestIntercept, message=");
        sb.append(e.getMessage());
        DebugLogger4.logInfo(StringBuilderUtils.toText(sb));
        PdpLynxPreloadHelper.reportPreloadResult$default(PdpLynxPreloadHelper.INSTANCE, "gecko_update", 0, this.scene, null, null, null, i, e.getMessage(), 120);
    }

    @Override
    public final void onCheckServerVersionFail(Throwable e, Map map) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("gecko onCheckServerVersionFail, message=");
        sb.append(e != null ? e.getMessage() : null);
        DebugLogger4.logInfo(StringBuilderUtils.toText(sb));
        PdpLynxPreloadHelper.reportPreloadResult$default(PdpLynxPreloadHelper.INSTANCE, "gecko_update", 0, this.scene, null, null, null, null, e != null ? e.getMessage() : null, 248);
    }

    @Override
    public final void onDownloadFail(UpdatePackage updatePackage, Throwable e) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("gecko onDownloadFail, channel=");
        sb.append(updatePackage != null ? updatePackage.getChannel() : null);
        sb.append(" message=");
        sb.append(e != null ? e.getMessage() : null);
        DebugLogger4.logInfo(StringBuilderUtils.toText(sb));
        PdpLynxPreloadHelper.reportPreloadResult$default(PdpLynxPreloadHelper.INSTANCE, "gecko_update", 0, this.scene, null, null, null, null, e != null ? e.getMessage() : null, 248);
    }

    /**
     * localPackageModel is dereferenced without a null check. A null channel skips both the
     * removal and the report, leaving only the log line.
     */
    @Override
    public final void onLocalNewestVersion(LocalPackageModel localPackageModel) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("gecko onLocalNewestVersion, channelName=");
        sb.append(localPackageModel.getChannel());
        DebugLogger4.logWarn(StringBuilderUtils.toText(sb));
        String channel = localPackageModel.getChannel();
        if (channel != null) {
            int i = this.scene;
            // Removal happens before reporting, so the channel is already gone from geckoChannels
            // when the report is made.
            PdpLynxPreloadHelper.geckoChannels.remove(channel);
            PdpLynxPreloadHelper.reportPreloadResult$default(PdpLynxPreloadHelper.INSTANCE, "gecko_update", 2, i, channel, null, null, null, null, 496);
        }
    }

    @Override
    public final void onUpdateFailed(UpdatePackage updatePackage, Throwable e) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("gecko onUpdateFailed, channel=");
        sb.append(updatePackage != null ? updatePackage.getChannel() : null);
        sb.append(" message=");
        sb.append(e != null ? e.getMessage() : null);
        DebugLogger4.logInfo(StringBuilderUtils.toText(sb));
        PdpLynxPreloadHelper.reportPreloadResult$default(PdpLynxPreloadHelper.INSTANCE, "gecko_update", 0, this.scene, null, null, null, null, e != null ? e.getMessage() : null, 248);
    }

    /**
     * Both the package and its channel must be non-null for removal and reporting; otherwise only
     * the warn log is written.
     */
    @Override
    public final void onUpdateSuccess(long j, UpdatePackage updatePackage) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("gecko onUpdateSuccess, channelName=");
        sb.append(updatePackage != null ? updatePackage.getChannel() : null);
        DebugLogger4.logWarn(StringBuilderUtils.toText(sb));
        if (updatePackage != null) {
            String channel = updatePackage.getChannel();
            if (channel != null) {
                int i = this.scene;
                PdpLynxPreloadHelper.geckoChannels.remove(channel);
                PdpLynxPreloadHelper.reportPreloadResult$default(PdpLynxPreloadHelper.INSTANCE, "gecko_update", 1, i, channel, null, null, null, null, 496);
            }
        }
    }
}
