/*
 * Gson type token for a list of EcResourceItem, used when reading the cached JSON back.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.image.resource.EcResourceItem;

import java.util.List;

public final class EcResourceItemListToken extends TypeToken<List<? extends EcResourceItem>> {
}
