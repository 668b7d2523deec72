package app.ui;

import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainThreadSupplier extends LambdaBase implements Function0 {
    public MainThreadSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Looper.getMainLooper().getThread();
    }
}
