/*
 * Single-method contract for opening a Spark from an Android context and a schema string.
 */
package app.ui;

import android.content.Context;

public interface SparkOpener {
    public void open(Context context, String sparkSchema);
}
