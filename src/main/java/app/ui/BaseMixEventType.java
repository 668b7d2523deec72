/*
 * Gson TypeToken subclass capturing the BaseMixEvent type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.mix.base.BaseMixEvent;

public final class BaseMixEventType extends TypeToken<BaseMixEvent> {
}
