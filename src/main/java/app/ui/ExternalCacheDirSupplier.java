package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class ExternalCacheDirSupplier extends _0mlQ implements Function0 {
    public ExternalCacheDirSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Fetches the application context again on each invoke before asking for the directory.
        return ScreenUtils10.getExternalCacheDirectory(AppContextHolder7.getContext());
    }
}
