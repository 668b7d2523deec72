/*
 * Mutable input for PanelArgs; texts default to empty strings and extras to a new Bundle.
 */
package app.ui;

import android.os.Bundle;

public final class PanelArgsBuilder {
    public String primaryText = "";
    public String secondaryText = "";
    public String tertiaryText = "";
    public final Bundle extras = new Bundle();
}
