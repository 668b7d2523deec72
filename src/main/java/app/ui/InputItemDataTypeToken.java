/*
 * Captures InputItemData as a Gson TypeToken, so the type is available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemData;

public final class InputItemDataTypeToken extends TypeToken<InputItemData> {
}
