/*
 * Caches the im_quote_mode_serialize_deserialize_setting value after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImQuoteModeSerializeDeserializeHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new ImQuoteModeSerializeDeserializeFlag());
}
