/*
 * Page source that passes its API supplier to BasePageSource and adds nothing else.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderPageSource extends BasePageSource<String, Unit> implements Pageable {
    public ProviderPageSource(Function0<? extends EffectApi2> function0) {
        super(function0);
    }
}
