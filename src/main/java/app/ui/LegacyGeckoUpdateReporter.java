/*
 * Same update-listener role as GeckoUpdateReporter, but reports go to
 * PdpLynxPreload.reportPreloadResult$default, which takes no "gecko_update" tag and fewer
 * arguments. Channels are removed from PdpLynxPreload.geckoChannels instead. Failure callbacks log
 * at info level and report status 0 with the exception message; onUpdateSuccess reports 1 and
 * onLocalNewestVersion reports 2, each with the channel. The log texts match
 * GeckoUpdateReporter's, so the two differ only in where their reports and removals go.
 */
package app.ui;

import com.bytedance.geckox.model.LocalPackageModel;
import com.bytedance.geckox.model.UpdatePackage;

import java.util.Map;

public final class LegacyGeckoUpdateReporter extends GeckoUpdateListener3 {
    /**
     * Scene id passed with every report made here.
     */
    public final int scene;

    public LegacyGeckoUpdateReporter(int id) {
        super();
        this.scene = id;
    }

    /**
     * A null package or throwable becomes null in both the log text and the reported message.
     */
    @Override
    public final void onActivateFail(UpdatePackage updatePackage, Throwable e) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("gecko onActivateFail, channel=");
        sb.append(updatePackage != null ? updatePackage.getChannel() : null);
        sb.append(" message=");
        sb.append(e != null ? e.getMessage() : null);
        DebugLogger4.logInfo(StringBuilderUtils.toText(sb));
        PdpLynxPreload.reportPreloadResult$default(PdpLynxPreload.INSTANCE, 0, this.scene, null, null, e != null ? e.getMessage() : null, 248);
    }

    /**
     * Needs a non-null throwable, since e.getMessage() is called unchecked; it also forwards the
     * intercept code i to the report.
     */
    @Override
    public final void onCheckRequestIntercept(int i, Throwable e, Map map) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("gecko onCheckRequestIntercept, message=");
        sb.append(e.getMessage());
        DebugLogger4.logInfo(StringBuilderUtils.toText(sb));
        PdpLynxPreload.reportPreloadResult$default(PdpLynxPreload.INSTANCE, 0, this.scene, null, i, e.getMessage(), 120);
    }

    @Override
    public final void onCheckServerVersionFail(Throwable e, Map map) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("gecko onCheckServerVersionFail, message=");
        sb.append(e != null ? e.getMessage() : null);
        DebugLogger4.logInfo(StringBuilderUtils.toText(sb));
        PdpLynxPreload.reportPreloadResult$default(PdpLynxPreload.INSTANCE, 0, this.scene, null, null, e != null ? e.getMessage() : null, 248);
    }

    @Override
    public final void onDownloadFail(UpdatePackage updatePackage, Throwable e) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("gecko onDownloadFail, channel=");
        sb.append(updatePackage != null ? updatePackage.getChannel() : null);
        sb.append(" message=");
        sb.append(e != null ? e.getMessage() : null);
        DebugLogger4.logInfo(StringBuilderUtils.toText(sb));
        PdpLynxPreload.reportPreloadResult$default(PdpLynxPreload.INSTANCE, 0, this.scene, null, null, e != null ? e.getMessage() : null, 248);
    }

    /**
     * A null channel writes the log line but skips removal and reporting; a null model throws at
     * the first getChannel call.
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
            // Removing before reporting means the report is made after the channel has already
            // left the shared collection.
            PdpLynxPreload.geckoChannels.remove(channel);
            PdpLynxPreload.reportPreloadResult$default(PdpLynxPreload.INSTANCE, 2, i, channel, null, null, 496);
        }
    }

    /**
     * Identical to onDownloadFail apart from the log prefix.
     */
    @Override
    public final void onUpdateFailed(UpdatePackage updatePackage, Throwable e) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("gecko onUpdateFailed, channel=");
        sb.append(updatePackage != null ? updatePackage.getChannel() : null);
        sb.append(" message=");
        sb.append(e != null ? e.getMessage() : null);
        DebugLogger4.logInfo(StringBuilderUtils.toText(sb));
        PdpLynxPreload.reportPreloadResult$default(PdpLynxPreload.INSTANCE, 0, this.scene, null, null, e != null ? e.getMessage() : null, 248);
    }

    @Override
    public final void onUpdateSuccess(long j, UpdatePackage updatePackage) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("gecko onUpdateSuccess, channelName=");
        sb.append(updatePackage != null ? updatePackage.getChannel() : null);
        DebugLogger4.logWarn(StringBuilderUtils.toText(sb));
        // A null package or a null channel leaves only the warn log.
        if (updatePackage != null) {
            String channel = updatePackage.getChannel();
            if (channel != null) {
                int i = this.scene;
                PdpLynxPreload.geckoChannels.remove(channel);
                PdpLynxPreload.reportPreloadResult$default(PdpLynxPreload.INSTANCE, 1, i, channel, null, null, 496);
            }
        }
    }
}
