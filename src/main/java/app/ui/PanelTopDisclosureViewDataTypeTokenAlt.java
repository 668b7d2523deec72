/*
 * Gson type token that captures PanelTopDisclosureViewData as a reusable deserialization target
 * type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.PanelTopDisclosureViewData;

public final class PanelTopDisclosureViewDataTypeTokenAlt extends TypeToken<PanelTopDisclosureViewData> {
}
