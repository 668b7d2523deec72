/*
 * Zero-argument function that creates a new PopupManagerInitializerImpl on each call;
 * PopupManagerInitializerHolder uses it as its lazy factory.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PopupManagerInitializerFactory extends Lambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new PopupManagerInitializerImpl();
    }

    public PopupManagerInitializerFactory() {
        super(0);
    }
}
