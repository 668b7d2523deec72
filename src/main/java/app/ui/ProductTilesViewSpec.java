/*
 * Supplies one fixed ThemeConfig2 through a no-argument invoke, for product_tiles with the
 * DEFAULT_ALL_FEED scene and the OTHERS event.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class ProductTilesViewSpec extends LambdaBase implements Function0 {
    public ProductTilesViewSpec() { super(0); }

    @Override
    public final Object invoke() {
        // Each call builds a new object. The true flag with 64 is shared with the other two
        // "dev.charlie" specs.
        return new ThemeConfig2(
                "TilesRecyclerView/product_tiles",
                "dev.charlie",
                Collections.singletonList(FeedScene4.DEFAULT_ALL_FEED),
                "feed product tiles container",
                Collections.singletonList(EventType19.OTHERS),
                true, 64);
    }
}
