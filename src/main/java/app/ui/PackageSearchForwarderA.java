/*
 * One-argument function that casts its argument to a String query and passes it to the model's
 * repository search with a new NoOpUnitFunction2. It returns whatever search returns.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;

import kotlin.jvm.functions.Function1;

public final class PackageSearchForwarderA extends Lambda implements Function1 {
    public final PackagePageViewModel model;

    public PackageSearchForwarderA(PackagePageViewModel model) {
        super(1);
        this.model = model;
    }

     @Override
     public final Object invoke(Object argument){
        String query = (String) argument;
        return model.repository.search(query, new NoOpUnitFunction2());
     }
}
