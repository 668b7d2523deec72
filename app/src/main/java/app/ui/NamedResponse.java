/*
 * ExtrasHolder with a fixed name and an optional callback that takes an ExtrasHolder.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NamedResponse extends ExtrasHolder {
    public Function1<? super ExtrasHolder, Unit> callback;
    public final String name;

    public NamedResponse(String name) {
        this.name = name;
    }
}
