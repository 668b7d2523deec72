/*
 * Zero-argument function returning the list drop value, fetched from UploadRateConfig on every
 * invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ListDropGetter extends LambdaBase implements Function0 {
    public ListDropGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UploadRateConfig.getConfig().getListDrop();
    }
}
