package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets the holder's value to a {@link RestoreInstanceData} built from the captured {@link Bundle}.
 */
public final class BundleArgsInitializer extends LambdaBase implements Function1 {

    public final Bundle bundle;

    public BundleArgsInitializer(Bundle bundle) {
        super(1);
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails for anything other than a ResultHolder2.
        ResultHolder2 resultHolder = (ResultHolder2) obj;

        // Replaces any value already in the holder with data wrapping the bundle captured at
        // construction.
        resultHolder.value = new RestoreInstanceData(bundle);

        return Unit.INSTANCE;
    }
}
