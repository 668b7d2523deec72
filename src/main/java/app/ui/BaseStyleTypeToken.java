/*
 * Subclassing TypeToken captures VoucherStatusComponentStyle so that getType returns it for Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class BaseStyleTypeToken extends TypeToken<VoucherStatusComponentStyle> {
}
