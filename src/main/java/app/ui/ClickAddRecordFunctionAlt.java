/*
 * Turns the fragment's clickAddRecord(Context) method into a Kotlin Function1 bound to that
 * fragment, usable as a one-argument callback.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickAddRecordFunctionAlt extends FunctionReferenceBase implements Function1 {
    @Override
    public Object invoke(Object obj) {
        ((RecordFragment) this.receiver).clickAddRecord((Context) obj);
        // The void method's call is followed by returning Unit.
        return Unit.INSTANCE;
    }

    public ClickAddRecordFunctionAlt(RecordFragment fragment) {
        super(1, fragment, RecordFragment.class, "clickAddRecord", "clickAddRecord(Landroid/content/Context;)V", 0);
    }
}
