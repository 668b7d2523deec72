/*
 * Abstract base that holds one mutable Kotlin callback, which receives a Float.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class FloatCallbackHolder {

    public Function1<? super Float, Unit> callback;

}
