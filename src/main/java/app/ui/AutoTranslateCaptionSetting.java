/*
 * Applies the default state for auto-translated captions. The constructor launches a coroutine on
 * the IO dispatcher. applyCaptionDefault writes the master translation state and the
 * foreign-language caption state back into the cache once the default gate is on. That happens
 * immediately, after a re-read of the flag, or later through AutoTranslateCaptionFlagListener.
 */
package app.ui;

/**
 * 自动翻译字幕的默认开关设置.
 */
public final class AutoTranslateCaptionSetting {

    // 启动协程
    public AutoTranslateCaptionSetting() {
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null, new AutoTranslateSettingLambda(this, null), 3);
    }

    /**
     * 新用户实验开启时把自动翻译字幕状态写入缓存；实验值未就绪则注册监听等待下发.
     */
    public final void applyCaptionDefault() {
        // Outer gate: when it is off, nothing is written and no listener is added.
        if (!AutoCaptionGate2.isEnabled()) {
            return;
        }
        if (AutoCaptionDefaultGate.isEnabled()) {
            boolean translationOn = CaptionKevaCache.getMasterTranslationState().isOn();
            // Each state is written back with its current on value, and the master state also
            // receives CaptionKevaCache.masterToggleScope as its scope.
            CaptionKevaCache.masterTranslationState.setValue(new CombineToggleState(translationOn, CaptionKevaCache.masterToggleScope));
            CaptionKevaCache.foreignLangCaptionState.setValue(CaptionKevaCache.getForeignLangCaptionState().isOn());
            return;
        }
        // Second try: the value on the gate may be stale, so it is re-read from the primary
        // provider, with false as the default, before waiting for an update.
        AutoCaptionDefaultGate.defaultEnabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "combine_entrance_auto_translate_caption_by_default_new_users", false, false);
        if (AutoCaptionDefaultGate.isEnabled()) {
            boolean translationOn = CaptionKevaCache.getMasterTranslationState().isOn();
            CaptionKevaCache.masterTranslationState.setValue(new CombineToggleState(translationOn, CaptionKevaCache.masterToggleScope));
            CaptionKevaCache.foreignLangCaptionState.setValue(CaptionKevaCache.getForeignLangCaptionState().isOn());
            return;
        }
        // The flag is still off, so a listener is registered under the same setting key. It
        // re-checks on updates and removes itself once the gate is on.
        ConfigManager2.getInstance().addListener(
                "combine_entrance_auto_translate_caption_by_default_new_users",
                new AutoTranslateCaptionFlagListener(this));
    }
}
