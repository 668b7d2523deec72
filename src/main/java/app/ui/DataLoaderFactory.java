/*
 * A zero-argument function that creates a DataLoader, calls getSession on it once, and returns the
 * loader itself.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DataLoaderFactory extends Lambda implements Function0 {

    public DataLoaderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DataLoader controller = new DataLoader();
        controller.getSession();
        return controller;
    }
}
