/*
 * Gson TypeToken subclass that captures NoticeDialogMessage as the generic type for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.NoticeDialogMessage;

public final class NoticeDialogMessageTypeToken extends TypeToken<NoticeDialogMessage> {
}
