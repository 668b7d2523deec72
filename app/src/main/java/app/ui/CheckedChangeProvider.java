/*
 * Exposes a callback that takes the new checked state as a Boolean.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CheckedChangeProvider {
    Function1<Boolean, Unit> getOnCheckedChange();
}
