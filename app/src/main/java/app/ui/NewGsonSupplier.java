package app.ui;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

/**
 * Returns a freshly constructed default Gson every time it is invoked.
 */
public final class NewGsonSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new Gson();
    }

    public NewGsonSupplier() {
        super(0);
    }
}
