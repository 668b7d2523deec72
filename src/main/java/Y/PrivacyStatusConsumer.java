/*
 * Acts on an int status fixed at construction and ignores the incoming value. Case 0 sends a
 * group-chat-invite privacy update derived from the status; case 1 saves the status as a
 * notification status.
 */
package Y;

import X.ConfigLazyHolder;
import X.Consumer2;
import X.IoScheduler2;
import X.MainScheduler;
import X.PrivacyUserSettingsRepository;
import X.TraceLogger;

import com.bytedance.keva.Keva;

public class PrivacyStatusConsumer implements Consumer2 {

    public int status;
    // Selects the handler that accept() runs.
    public final int caseIndex;

    public PrivacyStatusConsumer(int status,int caseIndex) {
        this.caseIndex = caseIndex;
        this.status = status;

    }

    @Override public final void accept(Object obj) {
        switch (caseIndex) {
            case 0:
                onUpdateDmPrivacy((PrivacyStatusConsumer) this,
                        obj);
                return;
            case 1:
                onSaveNuNotifyStatus((PrivacyStatusConsumer) this,
                        obj);
                return;
        }
    }

    public static final void onSaveNuNotifyStatus(PrivacyStatusConsumer __this__, Object obj) {
        TraceLogger.begin("LocalNotifyTasksPublisher@ef0c.updateNUGuideLocalNotifyTasks$2");
        ((Keva) ConfigLazyHolder.store.getValue()).storeInt("nu_local_notify_wm_status", __this__.status);
        TraceLogger.end("LocalNotifyTasksPublisher@ef0c.updateNUGuideLocalNotifyTasks$2");
    }

    public static final void onUpdateDmPrivacy(PrivacyStatusConsumer __this__, Object obj) {
        TraceLogger.begin("UserSettingsApiManager@d79.updateDMPrivacySetting$1");
        // Status 3 maps to privacy value 2 and any other status to 1; for example, status 0 sends
        // 1. The request runs on the IO scheduler, and subscribe() has no callbacks, so nothing
        // here reacts to its outcome.
        PrivacyUserSettingsRepository.updatePrivacy(__this__.status != 3 ? 1 : 2, "group_chat_invite").subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.main()).subscribe();
        TraceLogger.end("UserSettingsApiManager@d79.updateDMPrivacySetting$1");
    }
}
