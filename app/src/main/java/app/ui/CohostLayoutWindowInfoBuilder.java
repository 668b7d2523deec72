/*
 * Mutable holder for the single nested field. build produces a CohostLayoutWindowInfo only when
 * windowExtra is set; otherwise it throws a missing-required-field error naming window_extra.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class CohostLayoutWindowInfoBuilder extends Message.Builder<app.ui.CohostLayoutWindowInfo, app.ui.CohostLayoutWindowInfoBuilder> {
    public LayoutWindowExtra windowExtra;

    
    @Override
	public final app.ui.CohostLayoutWindowInfo build() {
        LayoutWindowExtra layoutCohostLayoutWindowExtra = this.windowExtra;
        if (layoutCohostLayoutWindowExtra != null) {
            return new app.ui.CohostLayoutWindowInfo(this.windowExtra, buildUnknownFields());
        }
        throw Internal.missingRequiredFields(layoutCohostLayoutWindowExtra, "window_extra");
    }
}
