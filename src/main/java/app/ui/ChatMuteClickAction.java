/*
 * Click handler for a chat mute switch. It flips the view model's checked state and logs the new
 * on/off value with the chat id. It then asks that chat's settings to store the new mute status,
 * passing a callback built from the model and the new value.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseSwitchActionViewModel;
import com.ss.android.ugc.aweme.im.service.analytics.ILogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatMuteClickAction extends LambdaBase implements Function2 {
    public final String chatId;

    @Override
    public final Object invoke(Object value, Object arguments) {
        BaseSwitchActionViewModel model = (BaseSwitchActionViewModel)value;
        boolean checked = !model.isChecked();
        String chatId = this.chatId;
        // The switch changes at once, before the settings update reports back through
        // MuteStatusCallback.
        model.setChecked(checked);
        ILogger.INSTANCE.getClass();
        ILogger logger = ImLoggerHolder.loggerLazy.getValue();
        // When the lazy logger is null, only the log is skipped and the mute update still runs.
        if (logger != null) {
            logger.log(chatId, checked ? "on" : "off", "chat_mute_click", ServiceLocator15.INSTANCE.getService());
        }

        ImSettingsHelper.getSettings(chatId).updateMuteStatus(checked, new MuteStatusCallback(model, checked));
        return Unit.INSTANCE;
    }

    public ChatMuteClickAction(String chatId) {
        super(2);
        this.chatId = chatId;
    }
}
