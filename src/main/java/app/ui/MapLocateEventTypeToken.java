/*
 * Gson TypeToken subclass that captures MapLocateEvent as its type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.MapLocateEvent;

public final class MapLocateEventTypeToken extends TypeToken<MapLocateEvent> {}
