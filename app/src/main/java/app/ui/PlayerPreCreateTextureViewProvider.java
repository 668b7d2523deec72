/*
 * Returns the Boolean read for key player_pre_create_textureview_exp from the primary settings
 * provider, boxed so PlayerPreCreateTextureViewGate can hold it in its Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerPreCreateTextureViewProvider extends Lambda implements Function0 {

    public PlayerPreCreateTextureViewProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getBoolean(31744, "player_pre_create_textureview_exp", true, false));
    }
}
