/*
 * Holds the callback-tuning settings: a lazily computed EcomOspCallbackOptModel and a default
 * model built from two zeros. isApiCallbackEnabled reads the lazy value and returns true when its
 * optApiCallback is 1 or 2. A null model, a null field or any other value gives false.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspCallbackOptModel;

public final class EcomOspCallbackOptConfig {

    public static final EcomOspCallbackOptConfig INSTANCE = new EcomOspCallbackOptConfig();

    public static final EcomOspCallbackOptModel defaultOptModel = new EcomOspCallbackOptModel(
            0,
            0
    );

    public static final DeferredValue optModelLazy = LazyFactory.createLazy(LambdaRegistry.get(319));

    public static final boolean isApiCallbackEnabled() {
        EcomOspCallbackOptModel optModel = (EcomOspCallbackOptModel)optModelLazy.getValue();
        if (optModel != null) {
            Integer value = (optModel).optApiCallback;
            if (value != null && value.intValue() == 1) {
                return true;
            }
        }
        // Reads the same lazy value again. This second check accepts 2, where the first accepted
        // 1.
        optModel = (EcomOspCallbackOptModel)optModelLazy.getValue();
        if (optModel != null) {
            Integer nnValue = optModel.optApiCallback;
            if (nnValue != null) {
                int value = nnValue.intValue();
                if (value == 2) {
                    return true;
                }
            }
        }
        return false;
    }

}
