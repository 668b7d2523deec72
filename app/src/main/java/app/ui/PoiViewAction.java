/*
 * Pairs a mutable view with a click callback held as a Kotlin lambda.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import android.view.View;

public final class PoiViewAction {
    public View view;
    public Lambda onClick;
}
