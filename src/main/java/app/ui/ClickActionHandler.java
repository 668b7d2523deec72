/*
 * Contract for a clickable action that supplies its label and handles the click.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public interface ClickActionHandler {
    String getLabel(Context context);
    void onClick(HostActivity host, View view, TextValueSetter setter);
}
