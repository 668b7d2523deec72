package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class SearchCoinKevaProvider extends LambdaBase implements Function0 {
    public SearchCoinKevaProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns the "SearchCoinHelper" Keva repo.
        return Keva.getRepo("SearchCoinHelper");
    }
}
