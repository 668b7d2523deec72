/*
 * Gson type token that captures PanelTopDisclosureViewData for setViewDataString's default parsing
 * path.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.PanelTopDisclosureViewData;

public final class PanelTopDisclosureViewDataTypeToken extends TypeToken<PanelTopDisclosureViewData> {
}
