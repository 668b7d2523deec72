/*
 * Listens for results of a Gecko channel update started by LinkMicLayoutStaticDataChannelProvider.
 * On success it only logs the new version. On failure it builds a JSON object from the package's
 * statistics and the throwable's message, logs it, and reports it as an
 * ExtraGeckoResUpdatedFailure layout error. The report goes through the provider's weakly held QoS
 * reporter and its monitor.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutQosMonitor;
import com.bytedance.geckox.model.UpdatePackage;

import java.lang.ref.Reference;

import org.json.JSONObject;

public final class GeckoUpdateListener5 extends GeckoUpdateListener3 {
    public final LinkMicLayoutStaticDataChannelProvider owner;

    public GeckoUpdateListener5(LinkMicLayoutStaticDataChannelProvider linkMicLayoutStaticDataChannelProvider) {
        this.owner = linkMicLayoutStaticDataChannelProvider;
    }

    @Override
    public final void onUpdateSuccess(long j, UpdatePackage updatePackage) {
        Logger26.debug("LinkMicLayoutStaticDataChannelProvider", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("onUpdateSuccess, version: ").append(j)));
    }

    @Override
    public final void onUpdateFailed(UpdatePackage updatePackage, Throwable th) {
        try {
            JSONObject jSONObject = new JSONObject();
            // A null package still produces a report, only without the statistic fields.
            if (updatePackage != null) {
                updatePackage.putStatisticModelToJson(jSONObject);
            }
            jSONObject.put("throwable", th == null ? null : th.getMessage());
            Logger26.debug("LinkMicLayoutStaticDataChannelProvider", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("onUpdateFailed, reason:").append(jSONObject).append(", ").append(th == null ? null : th.getMessage())));
            LinkMicLayoutStaticDataChannelProvider provider = this.owner;
            LinkMicLayoutErrorKind linkMicLayoutErrorKind = LinkMicLayoutErrorKind.ExtraGeckoResUpdatedFailure;
            String jsonString = ViewUtils5.toJsonString(jSONObject);
            // The weak reference, the reporter and its monitor may each be absent. If any one is
            // missing, the report is dropped and only the log line remains.
            Reference reference = provider.reporterRef;
            if (reference != null) {
                LayoutQosReporter layoutQosReporter = (LayoutQosReporter) reference.get();
                if (layoutQosReporter != null) {
                    LinkMicLayoutQosMonitor linkMicLayoutQosMonitor = layoutQosReporter.qosMonitor;
                    if (linkMicLayoutQosMonitor != null) {
                        linkMicLayoutQosMonitor.reportLayoutExtraError(linkMicLayoutErrorKind, jsonString);
                    }
                }
            }
        } catch (Throwable e) {
            // JSONObject.put declares the checked JSONException, so a failure here is rethrown
            // unchecked instead of being swallowed.
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
