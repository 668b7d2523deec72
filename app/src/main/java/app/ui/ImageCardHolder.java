/*
 * Mutable holder that bundles a view, a LiveMessageMarker and a factory that produces a
 * ReusedUIAssem when invoked.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUIAssem;

import kotlin.jvm.functions.Function0;

public final class ImageCardHolder {
    public View view;
    public LiveMessageMarker marker;
    public Function0<? extends ReusedUIAssem<?>> assemFactory;
}
