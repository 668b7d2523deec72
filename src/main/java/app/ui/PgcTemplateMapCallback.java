/*
 * Handles the callbacks of one PGC SKU request and forwards the whole product map, not one group,
 * to a state callback as a PackagePageState2. Like the single-group callback, it first reports a
 * section state to a listener: B on start, D on template error, C on success, E on templates and A
 * on failure. The selected key is shared through a ValueBox and falls back to the validator's key
 * on success. Failure forwards an empty map with an empty key and the error.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.pgc_sub.PGCTemplateListData;

public final class PgcTemplateMapCallback implements TemplateListCallback {
    public final ValueBox<String> $selectedKey;
    /**
     * Receives the final PackagePageState2 once per request, from either onSuccess or onFailure.
     */
    public final Function1<PackagePageState2, Unit> $stateCallback;
    public final Function1<PackageSectionType, Unit> $stateListener;
    public final PackageValidator $validator;

    public PgcTemplateMapCallback(PgcPackageSectionListener sectionListener, ValueBox selectedKey, PackageValidator validator, PgcPackageMapUpdater mapUpdater) {
        this.$stateListener = sectionListener;
        this.$selectedKey = selectedKey;
        this.$validator = validator;
        this.$stateCallback = mapUpdater;
    }

    @Override
    public void onStart() {
        this.$stateListener.invoke(PackageSectionTypeB.INSTANCE);
    }

    @Override
    public void onError(int errorCode, String message) {
        this.$stateListener.invoke(PackageSectionTypeD.INSTANCE);
        StringBuilder sb = new StringBuilder();
        sb.append("tpl list api failed, error code: ");
        sb.append(errorCode);
        Logger.log("SubPackageNative", sb.toString());
    }

    @Override
    public void onKeyChanged(String key) {
        this.$validator.key = key;
    }

    @Override
    public void onSuccess(Map<String, ? extends List<PGCSubscriptionProductDetailWithTemplateInfo>> data, PgcCallback pgcCallback) {
        // Insertion order is kept, so groups put here follow the order of data.
        Map filtered = new LinkedHashMap();
        this.$stateListener.invoke(PackageSectionTypeC.INSTANCE);
        StringBuilder sb = new StringBuilder();
        sb.append("fetch sku success, fromCache = ");
        sb.append(pgcCallback.fromCache);
        Logger.log("SubPackageNative", sb.toString());
        // Each non-empty group is copied and pre-checked on the copy; if the copy stays non-empty,
        // the group's original list is put into filtered under its key.
        for (Map.Entry entry : data.entrySet()) {
            List products = new ArrayList((Collection) entry.getValue());
            if (products.size() != 0) {
                PgcSubscriptionHelper.applyPreCheck(products, pgcCallback.preCheckResult);
                if (!products.isEmpty()) {
                    filtered.put(entry.getKey(), entry.getValue());
                }
            }
        }
        // An empty boxed key is replaced by the validator's key; a non-empty key from the caller
        // is kept.
        if (((String) this.$selectedKey.element).length() == 0) {
            this.$selectedKey.element = this.$validator.key;
        }
        // The state carries data itself and the resolved key. Error -1005 is set only when data
        // has no groups, so groups that are all empty still pass without an error.
        this.$stateCallback.invoke(new PackagePageState2(data, (String) this.$selectedKey.element, data.isEmpty() ? new ErrorInfo10(-1, -1005, DisplayUtils3.getStringResource(R.string.wqo)) : null, pgcCallback));
    }

    @Override
    public void onTemplates(long headerId, PGCTemplateListData templates) {
        this.$stateListener.invoke(PackageSectionTypeE.INSTANCE);
    }

    @Override
    public void onFailure(int statusCode, int errorCode, String errorMsg, PgcCallback pgcCallback) {
        this.$stateListener.invoke(PackageSectionTypeA.INSTANCE);
        StringBuilder sb = new StringBuilder();
        sb.append("Query sku failed, error code: ");
        sb.append(statusCode);
        sb.append('-');
        sb.append(errorCode);
        sb.append("; error message: ");
        sb.append(errorMsg);
        Logger.log("SubPackageNative", sb.toString());
        // On failure, the state holds an empty map and an empty key, so no group is selected.
        this.$stateCallback.invoke(new PackagePageState2(MapUtilsKt.emptyMap(), "", new ErrorInfo10(statusCode, errorCode, errorMsg), pgcCallback));
    }
}
