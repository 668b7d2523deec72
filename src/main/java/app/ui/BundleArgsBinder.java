package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds the captured {@link Bundle} into a {@link ResultHolder2} as a {@link RestoreInstanceData}.
 */
public final class BundleArgsBinder extends LambdaBase implements Function1 {

    public final Bundle bundle;

    public BundleArgsBinder(Bundle bundle) {
        super(1);
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails for anything other than a ResultHolder2.
        ResultHolder2 holder = (ResultHolder2) obj;
        // Overwrites the holder's value on every call, using the same captured bundle.
        holder.value = new RestoreInstanceData(bundle);
        return Unit.INSTANCE;
    }
}
