/*
 * Turns the controller's clickAddRecord(Context) method into a bound Kotlin Function1, so callers
 * can pass it around as a plain one-argument callback.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickAddRecordFunction extends FunctionReferenceBase implements Function1 {
    @Override
    public Object invoke(Object obj) {
        ((AudioRecordController2) this.receiver).clickAddRecord((Context) obj);
        // The argument must be a Context; the result is always Unit.
        return Unit.INSTANCE;
    }

    public ClickAddRecordFunction(AudioRecordController2 controller) {
        super(1, controller, AudioRecordController2.class, "clickAddRecord", "clickAddRecord(Landroid/content/Context;)V", 0);
    }
}
