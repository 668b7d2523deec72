/*
 * Gson type token for a list whose elements extend NetDegradeTableItem.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ModelItemListToken extends TypeToken<List<? extends NetDegradeTableItem>> {
}
