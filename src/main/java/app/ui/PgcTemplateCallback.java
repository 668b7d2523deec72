/*
 * Handles the callbacks of one PGC SKU request for a package page and narrows the returned product
 * groups to the single group that the page shows. Each callback first reports a PackageSectionType
 * to the state listener: B on start, D on a template error, C on success, E on templates and A on
 * failure. The selected key is shared through a ValueBox with the loader, and the validator's key
 * serves as a fallback. The outcome is posted as a PgcSubscriptionProductInfo together with the
 * number of groups received.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.widget.NextLiveData;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.pgc_sub.PGCTemplateListData;

public final class PgcTemplateCallback implements TemplateListCallback {
    public final NextLiveData<PgcSubscriptionProductInfo> $liveData;
    public final ValueBox<String> $selectedKey;
    /**
     * Receives section states in the order the request reports them, such as B first, then E or D,
     * then C or A.
     */
    public final Function1<PackageSectionType, Unit> $stateListener;
    public final PackageValidator $validator;

    public PgcTemplateCallback(PgcPackagePageModelUpdater modelUpdater, ValueBox selectedKey, PackageValidator validator, NextLiveData liveData) {
        this.$stateListener = modelUpdater;
        this.$selectedKey = selectedKey;
        this.$validator = validator;
        this.$liveData = liveData;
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
        // Saving the key here lets a later onSuccess use it when the caller passed an empty
        // selected key.
        this.$validator.key = key;
    }

    @Override
    public void onSuccess(Map<String, ? extends List<PGCSubscriptionProductDetailWithTemplateInfo>> data, PgcCallback pgcCallback) {
        this.$stateListener.invoke(PackageSectionTypeC.INSTANCE);
        StringBuilder sb = new StringBuilder();
        sb.append("fetch sku success, fromCache = ");
        sb.append(pgcCallback.fromCache);
        Logger.log("SubPackageNative", sb.toString());
        List products = new ArrayList();
        // The validator's key is used only if the boxed key is empty, so a key the caller supplied
        // always wins.
        if (((String) this.$selectedKey.element).length() == 0) {
            this.$selectedKey.element = this.$validator.key;
        }
        // Without a selected key, fall back to the first group of products
        if ((((String) this.$selectedKey.element).length() != 0 ? 0 : 1) != 0) {
            // The first group in data.values() order is taken, through ListProtector.get; an empty
            // map leaves products as the empty list.
            List groups = new ArrayList(data.values());
            if (!groups.isEmpty()) {
                products = (List) ListProtector.get(groups, 0);
            }
        } else {
            // A key with no matching group gives an empty list rather than null; for example, key
            // "x" with groups only for "a" leads to the -1003 error below.
            products = data.get(this.$selectedKey.element);
            if (products == null) {
                products = new ArrayList();
            }
        }
        if (products.size() > 0) {
            // The pre-check result is applied to the chosen list, which may then turn out empty.
            PgcSubscriptionHelper.applyPreCheck(products, pgcCallback.preCheckResult);
            // If the list is empty after the pre-check, error -1005 is posted; otherwise the error
            // is null. The last argument is the count of groups, not of products.
            this.$liveData.postValue(new PgcSubscriptionProductInfo(products, products.isEmpty() ? new ErrorInfo10(-1, -1005, DisplayUtils3.getStringResource(R.string.wqo)) : null, pgcCallback, data.size()));
            return;
        }
        // A chosen group with no products is posted with error -1003.
        this.$liveData.postValue(new PgcSubscriptionProductInfo(products, new ErrorInfo10(-1, -1003, DisplayUtils3.getStringResource(R.string.pao)), pgcCallback, data.size()));
    }

    @Override
    public void onTemplates(long headerId, PGCTemplateListData templates) {
        this.$stateListener.invoke(PackageSectionTypeE.INSTANCE);
    }

    @Override
    public void onFailure(int statusCode, int errorCode, String errorMsg, PgcCallback pgcCallback) {
        this.$stateListener.invoke(PackageSectionTypeA.INSTANCE);
        StringBuilder sb = new StringBuilder();
        sb.append("Query sku failed, status code: ");
        sb.append(statusCode);
        sb.append('-');
        sb.append(errorCode);
        sb.append("; error message: ");
        sb.append(errorMsg);
        Logger.log("SubPackageNative", sb.toString());
        // Failure posts an empty list, the request's codes and message, and a group count of 0.
        this.$liveData.postValue(new PgcSubscriptionProductInfo(new ArrayList(), new ErrorInfo10(statusCode, errorCode, errorMsg), pgcCallback, 0));
    }
}
