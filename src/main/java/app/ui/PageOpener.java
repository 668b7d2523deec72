/*
 * Opens a page in a context from a string, a PageConfig and a Bundle.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

public interface PageOpener {
    void open(Context context, String str, PageConfig pageConfig, Bundle bundle);
}
