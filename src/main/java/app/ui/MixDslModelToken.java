/*
 * Gson type token that captures the MixDslModel type, so generic deserialization keeps the full
 * type.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixDslModel;
import com.google.gson.reflect.TypeToken;

public final class MixDslModelToken extends TypeToken<MixDslModel> {
}
