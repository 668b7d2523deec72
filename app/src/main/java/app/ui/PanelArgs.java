/*
 * Immutable argument set built from a PanelArgsBuilder, where null builder texts become empty
 * strings and extras is filled from the builder's Bundle.
 */
package app.ui;

import android.os.Bundle;

public final class PanelArgs {
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;
    public final Bundle extras;

    public PanelArgs(PanelArgsBuilder builder) {
        this.primaryText = "";
        String text2 = builder.primaryText;
        this.secondaryText = text2 != null ? text2 : "";
        String text3 = builder.secondaryText;
        this.tertiaryText = text3 != null ? text3 : "";
        String text4 = builder.tertiaryText;
        this.footerText = text4 != null ? text4 : "";
        // extras always starts as a new Bundle rather than the builder's instance, and
        // ViewUtils5.copyExtras is handed both of them.
        this.extras = new Bundle();
        ViewUtils5.copyExtras(this.extras, builder.extras);
    }

    public final String footerText;
}
