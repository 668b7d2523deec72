/*
 * Zero-argument loader that reads the chat list revamp config from the settings store under a
 * fixed key, falling back to the holder's default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.im.common.experiment.ChatListRevampConfig;

import kotlin.jvm.functions.Function0;

public final class ChatListRevampConfigLoader extends LambdaBase implements Function0 {
    public ChatListRevampConfigLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object config;
        try {
            config = (ChatListRevampConfig) SettingsManager.LIZLLL().LJIIIIZZ("tt_im_chat_list_revamp_config", ChatListRevampConfig.class, ChatListRevampHolder.DEFAULT_CONFIG);
            Result2.constructor_impl(config);
        } catch (Throwable th) {
            // Any throwable is wrapped as a failure, so the final check substitutes the default
            // instead of propagating.
            config = new ResultFailure(th);
            Result2.constructor_impl(config);
        }
        // A failure or a null read both resolve to DEFAULT_CONFIG.
        return Result2.isFailure_impl(config) || config == null ? ChatListRevampHolder.DEFAULT_CONFIG : config;
    }
}
