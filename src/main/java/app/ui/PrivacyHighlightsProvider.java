/*
 * Supplier of an observable stream of teen privacy highlight data.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.phl.model.PrivacyHighlightsForTeens;

public interface PrivacyHighlightsProvider {
    Observable4<PrivacyHighlightsForTeens> getPrivacyHighlights();
}
