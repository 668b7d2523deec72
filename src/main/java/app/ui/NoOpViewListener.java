/*
 * SchemaLoadListener whose onLoad ignores all its arguments and does nothing.
 */
package app.ui;

import android.view.View;

public final class NoOpViewListener implements SchemaLoadListener {
    @Override
    public final void onLoad(String str, View view, String str2, String str3, ContainerType6 containerType) {
    }
}
