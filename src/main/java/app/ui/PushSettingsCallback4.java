/*
 * Turns the result of a push-settings fetch into the owner's languageResult: success with the
 * translation language list, or failure with a message. onLanguageResult is then called so the
 * owner sees the stored result.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;

import java.util.List;

public final class PushSettingsCallback4 implements PushSettingsListener2 {
    @Override
    public final void onFailed(Exception e) {
        BindingHolderBg holder = owner;
        String message;
        // A null exception or a null message becomes an empty message, so LoadFailure never
        // receives null.
        if (e == null || (message = e.getMessage()) == null) {
            message = "";
        }
        holder.languageResult = new LoadFailure(message);
        holder.onLanguageResult();
    }

    public final BindingHolderBg owner;

    public PushSettingsCallback4(BindingHolderBg owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(PushSettings settings) {
        BindingHolderBg holder = owner;
        List translationLanguage = settings.translationLanguage;
        // A response without translationLanguage counts as a failure with an empty message.
        holder.languageResult = translationLanguage != null ? new LoadSuccess<>(translationLanguage) : new LoadFailure("");
        holder.onLanguageResult();
    }
}
