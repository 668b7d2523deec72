/*
 * Gson TypeToken subclass that captures List<? extends RichTextInfo> so generic lists can be
 * deserialized with their element type.
 */
package app.ui;

import com.bytedance.ies.im.core.api.model.RichTextInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RichTextInfoListToken extends TypeToken<List<? extends RichTextInfo>> {
}
