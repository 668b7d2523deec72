/*
 * Resolves the PaPromptApi service once, when the class is initialized, and exposes it through a
 * static field.
 */
package app.ui;

import com.ss.android.ugc.tiktok.pns.privacy.setting.paprompt.api.PaPromptApi;

public final class PaPromptApiHolder {
    public static final PaPromptApiHolder INSTANCE = new PaPromptApiHolder();
    public static final PaPromptApi api = AppServices2.getServices().getService(PaPromptApi.class);
}
