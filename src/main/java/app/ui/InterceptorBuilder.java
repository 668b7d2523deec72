/*
 * Holds a fixed context and a launcher field that can be set later.
 */
package app.ui;

import android.content.Context;

public final class InterceptorBuilder {
    public final Context context;
    public MediaLauncher launcher;

    public InterceptorBuilder(Context context) {
        this.context = context;
    }
}
