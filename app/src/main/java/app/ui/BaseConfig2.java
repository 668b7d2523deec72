/*
 * Base config carrying an onDismiss callback, which is null until assigned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BaseConfig2 implements MarkerInterfaceA {

    public Function0<Unit> onDismiss;
}
