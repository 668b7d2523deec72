/*
 * Contract for supplying a record-to-record transform, plus a wrapper that turns such a transform
 * into a no-argument Unit action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface BottomLabelTransformProvider {
    Function1<Function1<? super ExposureRecord3, ExposureRecord3>, Function0<Unit>> createListenerWrapper();

    Function1<ExposureRecord3, ExposureRecord3> transform();
}
