/*
 * Config listener for the new-user auto-translate caption flag. On each call it re-reads the flag.
 * When the gate then reports enabled, it writes the caption states into the cache and unregisters
 * itself, so later flag updates no longer reach it.
 */
package app.ui;

/**
 * 等待实验值下发后应用自动翻译字幕默认状态，应用后移除自身.
 */
public final class AutoTranslateCaptionFlagListener implements CleanupAction {
    public final AutoTranslateCaptionSetting owner;

    public AutoTranslateCaptionFlagListener(AutoTranslateCaptionSetting owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The fresh value is stored on the gate before isEnabled is asked, so the check sees the
        // latest setting rather than an earlier cached one.
        AutoCaptionDefaultGate.defaultEnabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "combine_entrance_auto_translate_caption_by_default_new_users", false, false);
        boolean gatedDefault = AutoCaptionDefaultGate.isEnabled();
        if (gatedDefault) {
            boolean translationOn = CaptionKevaCache.getMasterTranslationState().isOn();
            CaptionKevaCache.masterTranslationState.setValue(new CombineToggleState(translationOn, CaptionKevaCache.masterToggleScope));
            CaptionKevaCache.foreignLangCaptionState.setValue(CaptionKevaCache.getForeignLangCaptionState().isOn());
            // Removal happens only on the enabled path. While the gate stays off, the listener
            // stays registered and checks again on the next update.
            ConfigManager2.getInstance().removeListener(
                    "combine_entrance_auto_translate_caption_by_default_new_users",
                    this);
        }
    }
}
