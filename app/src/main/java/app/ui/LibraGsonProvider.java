package app.ui;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

public final class LibraGsonProvider extends LambdaBase implements Function0 {
    public LibraGsonProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A default Gson for LibraConfigRepo, separate from ConfigRepo's instance.
        return new Gson();
    }
}
