/*
 * Gives Gson a TypeToken subclass whose generic parameter captures EcInboxTabConfig for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.util.EcInboxTabConfig;

public final class InboxTabConfigTypeToken extends TypeToken<EcInboxTabConfig> {
}
