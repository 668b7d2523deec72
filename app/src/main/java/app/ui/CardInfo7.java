/*
 * Holds a mutable public title; the constructor ignores its Context argument.
 */
package app.ui;

import android.content.Context;

public final class CardInfo7 {
    public String title;

    public CardInfo7(Context context) {}
}
