/*
 * Zero-argument factory that builds the push-settings fetch presenter with a view attached.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;

import kotlin.jvm.functions.Function0;

public final class PushSettingsPresenterFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        BasePresenter4<BaseModel<PushSettings>, PushSettingsListener2> providePushSettingFetchPresenter = DmSettingsHost.INSTANCE.providePushSettingFetchPresenter();
        providePushSettingFetchPresenter.bindView(new PushSettingsListener());
        return providePushSettingFetchPresenter;
    }

    public PushSettingsPresenterFactory() {
        super(0);
    }
}
