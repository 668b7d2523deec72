/*
 * Gson type token that captures the generic type List of InsertItem subtypes so that list can be
 * deserialized.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.api.InsertItem;

import java.util.List;

public final class InsertItemListToken extends TypeToken<List<? extends InsertItem>> {
}
