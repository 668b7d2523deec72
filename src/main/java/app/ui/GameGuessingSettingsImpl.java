/*
 * Answers each GameGuessingSettings query by calling getValue on the
 * LivePreviewGameGuessingSetting instance and reading one field from it. Nothing is stored in this
 * class, so each call reflects whatever the setting returns at that moment.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.message.LivePreviewGameGuessingSetting;

/**
 * 直播预览：小游戏竞猜设置
 */
public final class GameGuessingSettingsImpl implements GameGuessingSettings {
    public static final GameGuessingSettingsImpl INSTANCE = new GameGuessingSettingsImpl();


    @Override
    public final boolean isGameQuestionDesc() {
        return LivePreviewGameGuessingSetting.INSTANCE.getValue().getGameQuestionDesc();
    }

    @Override
    public final boolean isShowWidget() {
        return LivePreviewGameGuessingSetting.INSTANCE.getValue().isShowWidget();
    }

    @Override
    public final boolean isGameNameTitle() {
        return LivePreviewGameGuessingSetting.INSTANCE.getValue().getGameNameTitle();
    }

    @Override
    public final boolean isFreeCoinDesc() {
        return LivePreviewGameGuessingSetting.INSTANCE.getValue().getFreeCoinDesc();
    }

    @Override
    public final long getTimeEarly2() {
        // Passes the setting's timeEarly value through under the interface name getTimeEarly2.
        return LivePreviewGameGuessingSetting.INSTANCE.getValue().getTimeEarly();
    }
}
