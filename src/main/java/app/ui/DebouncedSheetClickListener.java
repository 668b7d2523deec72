/*
 * Opens the payment assurance sheet when a bound view is clicked and hands the newly shown sheet
 * to a caller-supplied callback. The value 700 is passed to the ThrottledClickListener7 superclass
 * at construction.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;

import kotlin.jvm.functions.Function1;

public final class DebouncedSheetClickListener extends ThrottledClickListener7 {
    public final Context context;
    public final FragmentManager manager;
    public final TuxSheet previousSheet;
    public final CoroutineContextHolder holder;
    public final Function1 callback;

    public DebouncedSheetClickListener(Context context, FragmentManager fragmentManager, TuxSheet tuxSheet, CoroutineContextHolder coroutineContextHolder, Function1 function1) {
        super(700L);
        this.context = context;
        this.manager = fragmentManager;
        this.previousSheet = tuxSheet;
        this.holder = coroutineContextHolder;
        this.callback = function1;
    }

    @Override
    public final void onThrottledClick(View view) {
        // A null view, context or manager ends the click without showing anything.
        // showAssuranceSheet reads strings from the context without a null check of its own, so
        // this guard must come first.
        if (view != null) {
            if (this.context == null || this.manager == null) {
                return;
            }
            TuxSheet showAssuranceSheet = PaymentAssuranceSheet.showAssuranceSheet(this.context, this.manager, this.previousSheet, this.holder);
            this.callback.invoke(showAssuranceSheet);
        }
    }
}
