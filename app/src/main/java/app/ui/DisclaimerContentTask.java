/*
 * Runnable that passes a stored text and position to a two-argument Kotlin callback inside a trace
 * section. A null text becomes an empty string, and failures go to ExceptionFilter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DisclaimerContentTask implements Runnable {

    public final Function2<String, Integer, Unit> callback;

    public final String text;

    public final int position;

    public DisclaimerContentTask(String text, int position, Function2 callback) {
        this.callback = callback;
        this.text = text;
        this.position = position;
    }

    @Override
    public final void run() {
        TraceLog.begin("TakoDisclaimerItemView@2eca.bindContent$2");
        try {
            Function2<String, Integer, Unit> function2 = this.callback;
            String str = this.text;
            // A null text is passed on as "", so the callback never receives null for its first
            // argument.
            if (str == null) {
                str = "";
            }
            // The int position is boxed to Integer to match the Function2 parameter type.
            function2.invoke(str, Integer.valueOf(this.position));
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLog.end("TakoDisclaimerItemView@2eca.bindContent$2");
    }
}
