/*
 * A no-argument function returning an immutable one-element list holding DefaultListItem.INSTANCE
 * on each call.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class DefaultSingletonListProvider extends LambdaBase implements Function0 {

    public DefaultSingletonListProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Collections.singletonList(DefaultListItem.INSTANCE);
    }
}
