/*
 * A one-argument function that takes PackageParams, marks the PGC package page view model as
 * loading, and returns a NextLiveData that will carry the SKU result. Invalid params are answered
 * at once with an error model. Valid params get a PgcTemplateCallback attached and are handed to a
 * new PgcSkuFetcher, whose callbacks later post into the same live data and report section states
 * to a PgcPackagePageModelUpdater.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;
import com.bytedance.android.widget.NextLiveData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class PackagePageSkuLoader extends LambdaBase implements Function1 {
    public final PackagePageViewModel viewModel;

    public PackagePageSkuLoader(PackagePageViewModel packagePageViewModel) {
        super(1);
        viewModel = packagePageViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        PackageParams packageParams = (PackageParams) o;
        PackagePageViewModel packagePageViewModel = viewModel;
        // The loading flag is set before validation, so it is also true when the early error path
        // is taken.
        packagePageViewModel.loading = true;
        PgcSubscriptionRepository repository = packagePageViewModel.repository;
        PgcPackagePageModelUpdater modelUpdater = new PgcPackagePageModelUpdater(packagePageViewModel);
        PackageValidator validator = (PackageValidator) repository.validator.getValue();
        NextLiveData<PgcSubscriptionProductInfo> liveData = new NextLiveData<>();
        // The key is boxed so the callback can replace an empty key with the validator's key, and
        // the change is seen through the shared box.
        ValueBox<String> selectedKey = new ValueBox<>();
        selectedKey.element = packageParams.selectedKey;
        if (PackageValidator.isInvalid(packageParams)) {
            // -1006 and -1007 mark a missing source id or selected key
            int code = packageParams.sourceId.length() == 0 ? -1006 : selectedKey.element.length() == 0 ? -1007 : -1000;
            // -1000 covers params that are invalid for another reason; an empty sourceId gives
            // -1006 even when the key is also empty.
            ErrorInfo10 error = new ErrorInfo10(-1, code, DisplayUtils3.getStringResource(R.string.xld));
            liveData.postValue(new PgcSubscriptionProductInfo(new ArrayList<>(), error, null, 0));
            return liveData;
        }
        PgcTemplateCallback callback = new PgcTemplateCallback(modelUpdater, selectedKey, validator, liveData);
        // These fields are set before fetch is called, since fetch receives the params with the
        // callback attached.
        packageParams.secondaryCallback = null;
        packageParams.templateCallback = callback;
        packageParams.active = true;
        packageParams.flowType = SubscriptionFlowType.NORMAL_SUBSCRIPTION;
        PgcSkuFetcher fetcher = new PgcSkuFetcher();
        // prepare is called on the new fetcher before fetch.
        fetcher.prepare();
        fetcher.fetch(packageParams);
        return liveData;
    }
}
