/*
 * Turns a fragment result bundle into a GraduationYearResult and passes it to the stored callback.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Listens for a graduation year result bundle and invokes the callback with the chosen year or a reset
public final class GraduationYearResultListener implements BundleResultListener {
    public final Function1<GraduationYearResult, Unit> callback;

    public GraduationYearResultListener(Function1<? super GraduationYearResult, Unit> function1) {
        this.callback = (Function1<GraduationYearResult, Unit>) function1;
    }

    @Override
    public final void onFragmentResult(Bundle bundle, String str) {
        if (bundle.containsKey("GraduationYearResultChosenReset")) {
            this.callback.invoke(GraduationYearReset.INSTANCE);
        } else if (bundle.containsKey("GraduationYearResultChosenYear")) {
            int i = bundle.getInt("GraduationYearResultChosenYear", -1);
            if (i != -1) {
                this.callback.invoke(new GraduationYearChosen(i));
            }
        }
    }
}
