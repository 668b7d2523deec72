/*
 * Gson type token for a list of chat referrals, captured with an upper-bounded wildcard element
 * type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.im.saas.host.impl.spark.EnterChatReferral;

import java.util.List;

public final class EnterChatReferralListToken extends TypeToken<List<? extends EnterChatReferral>> {
}
