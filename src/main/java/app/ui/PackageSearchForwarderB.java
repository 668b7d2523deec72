/*
 * One-argument function that casts its argument to a String query and passes it to the model's
 * subscription repository search with a new NoOpUnitFunction1. It returns whatever search returns.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;

import kotlin.jvm.functions.Function1;

public final class PackageSearchForwarderB extends Lambda implements Function1 {
    public final PackagePageViewModel model;

    public PackageSearchForwarderB(PackagePageViewModel model) {
        super(1);
        this.model = model;
    }

     @Override
     public final Object invoke(Object argument){
        String query = (String) argument;
        return model.subscriptionRepository.search(query, new NoOpUnitFunction1());
     }
}
