/*
 * A no-argument callback that reports the package page show event for a dialog from its product
 * info, then notifies the host's primary reporter if one is registered.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageDialog;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.TemplateInfo;

public final class PackagePageShowLambda extends Lambda implements Function0<Unit> {
    public final PgcSubscriptionProductInfo productInfo;
    public final SubPackagePageDialog dialog;
    public final long duration;

    public PackagePageShowLambda(SubPackagePageDialog dialog, PgcSubscriptionProductInfo productInfo, long duration) {
        super(0);
        this.dialog = dialog;
        this.productInfo = productInfo;
        this.duration = duration;
    }

    @Override
    public final Unit invoke() {
        String showEntrance = dialog.packageDetail.showEntrance;
        Map<String, String> params = dialog.extraParams;
        TemplateInfo templateInfo = null;
        // Only the first product's TemplateInfo is reported; when there is no first entry, the
        // template stays null.
        PGCSubscriptionProductDetailWithTemplateInfo detail = ListUtils.get(0, productInfo.products);
        if (detail != null) {
            templateInfo = detail.getTemplateInfo();
        }
        TemplateInfo template = templateInfo;
        PgcCallback pgcCallback = productInfo.pgcCallback;
        // The storage flag sent with the show event is the callback's enabled field, and false
        // when there is no callback.
        boolean isPgcCacheEnable = pgcCallback != null ? pgcCallback.enabled : false;
        String pageStatus = dialog.sceneState.pageStatus;
        PackageDetail packageDetail = dialog.packageDetail;
        // The long duration is narrowed to float for the report.
        GuideTrackerPgc.reportShow(showEntrance, params, template, (float) duration, isPgcCacheEnable, pageStatus, packageDetail.groupId, packageDetail.subscribeState);
        HostService primaryReporter = HostServiceProvider.getPrimaryReporter();
        // Returns Unit.INSTANCE only when a primary reporter exists and has been sent the
        // PerfErrorEvent keyed by the dialog's hashCode; otherwise invoke returns null.
        if (primaryReporter != null) {
            primaryReporter.onErrorReported(new PerfErrorEvent(dialog.hashCode(), 0, null, null, 28));
            return Unit.INSTANCE;
        }
        return null;
    }
}
