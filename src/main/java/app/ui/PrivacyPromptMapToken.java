/*
 * Gson type token that keeps the Map<String, ? extends PrivacyPrompt> type available despite
 * generic erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyPrompt;

import java.util.Map;

public final class PrivacyPromptMapToken extends TypeToken<Map<String, ? extends PrivacyPrompt>> {
}
