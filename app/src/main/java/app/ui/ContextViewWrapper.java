/*
 * TuxButton subclass built from a Context alone, always passing null, 6 and 0.
 */
package app.ui;

import android.content.Context;

public final class ContextViewWrapper extends TuxButton {
    public ContextViewWrapper(Context context) {
        super(context, null, 6, 0);
    }
}
