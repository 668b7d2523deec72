/*
 * Opens the Keva repository named paid_content once, when the class loads, and exposes it
 * statically as repo next to a singleton INSTANCE.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class PaidContentKeva {
    public static final PaidContentKeva INSTANCE;
    public static final Keva repo = Keva.getRepo("paid_content");

    static {
        PaidContentKeva paidContentKeva = new PaidContentKeva();
        INSTANCE = paidContentKeva;
    }
}
