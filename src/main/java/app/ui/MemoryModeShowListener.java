/*
 * Show-state listener that holds the message ability, entry params and message config it is given.
 * Each visibility change passes the new state, config and ability to TakoWebHelper.updateSetting.
 * When shown, it records in TakoPrefs that the memory guide dialog was shown, logs an event
 * through the ability, and reports a "memory_mode_available" panel show with the entry source,
 * method and process id.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;

import unnamed.MessageConfig;

public final class MemoryModeShowListener implements ShowStateListener {
    public final IMessageAbility ability;
    public final MessageConfig config;
    public final TakoEnterParams params;

    public MemoryModeShowListener(IMessageAbility iMessageAbility, TakoEnterParams takoEnterParams, MessageConfig messageConfig) {
        this.ability = iMessageAbility;
        this.params = takoEnterParams;
        this.config = messageConfig;
    }

    @Override // ShowStateListener
    public final void onVisibilityChanged(boolean visible) {
        TakoWebHelper takoWebHelper = TakoWebHelper.INSTANCE;
        MessageConfig messageConfig = this.config;
        IMessageAbility iMessageAbility = this.ability;
        takoWebHelper.getClass();
        TakoWebHelper.updateSetting(visible, messageConfig, iMessageAbility);
    }

    @Override // ShowStateListener
    public final void onShow() {
        TakoPrefs takoPrefs = TakoPrefs.INSTANCE;
        takoPrefs.getClass();
        TakoPrefs.setMemoryGuideDialogShowed();
        this.ability.logEvent(7, 1, "", "");
        TikbotMobReporter reporter = TikbotMobReporter.INSTANCE;
        String enterFrom = this.params.getEnterFrom();
        String enterMethod = this.params.getEnterMethod();
        String processId = this.params.getProcessId();
        // Only entry source, method, process id and panel name are supplied; the optional fields
        // after them are passed as null.
        TikbotMobReporter.reportPanelShow(reporter, enterFrom, enterMethod, processId, "memory_mode_available", null, null, null, null, null, null, null, null, null, 16368);
    }
}
