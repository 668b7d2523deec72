/*
 * An android.util.Printer whose println discards every line it receives.
 */
package app.ui;

import android.util.Printer;

public final class NoOpPrinter implements Printer {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void println(String str) {
    }
}
