/*
 * No-argument function that formats the anchor name from the header's preview data, reading that
 * data at each call so later updates to the header are seen.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import webcast.api.sub.SMBPreviewResponse;

public final class AnchorDataProvider extends BaseLambda implements Function0 {
    public final ServiceInfoHeader source;

    public AnchorDataProvider(ServiceInfoHeader serviceInfoHeader) {
        super(0);
        this.source = serviceInfoHeader;
    }

    @Override
    public final Object invoke() {
        SMBPreviewResponse.ResponseData smbPreviewData = this.source.smbPreviewData;
        // With no preview data loaded, null goes to the formatter, so its null handling decides
        // the result.
        return UserNameFormatter.formatAnchor(smbPreviewData != null ? smbPreviewData.anchorData : null);
    }
}
