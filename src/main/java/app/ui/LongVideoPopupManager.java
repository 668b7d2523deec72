/*
 * Decides whether to show the long-video popup for the current user and records the value shown.
 * checkAndShow compares a value stored in Keva under the hashed user id with displayedHistory from
 * the longvideo_popup_status setting. It also checks the per-slot flags written by
 * LongUploadBannerListener and the ten-minute flag. showPopup stores the value, sets the static
 * popupShown flag and launches a report coroutine on an IO-dispatcher scope.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.setting.LongVideoPopupDisplaySetting;

import java.util.Iterator;

public final class LongVideoPopupManager {
    public static final AllowTenMinuteUploadRepo allowTenMinuteRepo = new AllowTenMinuteUploadRepo();
    /**
     * LongUploadBannerListener reads both of these static flags before it calls showPopup.
     */
    public static boolean popupShown;
    public static final PopupDisplayedRepo popupDisplayedRepo = new PopupDisplayedRepo();
    public static boolean tenMinuteUploadAllowed;
    public static final ScopeHolder scope = CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher);

    public static void checkAndShow() {
        String userId = ServiceLocator30.getInstance().getAccountService().getCurrentUserID();
        // -1 when nothing has been stored for this user yet.
        long longValue = LongVideoPopupManager.popupDisplayedRepo.repo.getLong(HashUtils4.hash(userId), -1L);
        LongVideoPopupDisplaySetting.LongVideoStructJsonModel longVideoStructJsonModel = (LongVideoPopupDisplaySetting.LongVideoStructJsonModel) SettingsManager.getInstance().getValue("longvideo_popup_status", LongVideoPopupDisplaySetting.LongVideoStructJsonModel.class, null);
        long j = longVideoStructJsonModel != null ? longVideoStructJsonModel.displayedHistory : 0L;
        // The slot flags and the ten-minute flag are consulted only when the setting reports no
        // history; a missing model counts as 0. The first true slot, in the order 15, 30, 60, wins
        // and returns early.
        if (j < 1) {
            Iterator it = ListUtils16.listOf(new Long[]{15L, 30L, 60L}).iterator();
            while (it.hasNext()) {
                long longValue2 = ((Number) it.next()).longValue();
                TenMinuteUploadSettings tenMinuteUploadSettings = TenMinuteUploadSettings.instanceLazy.getValue();
                Keva keva = tenMinuteUploadSettings.repo;
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append("ten_min_plus_video_displayed_base_key_");
                newBuilder.append(userId);
                newBuilder.append('_');
                newBuilder.append((int) longValue2);
                String build = StringBuilderUtils.build(newBuilder);
                if (keva.getBoolean(build, false)) {
                    showPopup(longValue2, userId);
                    return;
                }
            }
            // The default is true, so only an explicit false shows the popup with the value 10.
            if (!LongVideoPopupManager.allowTenMinuteRepo.repo.getBoolean(HashUtils4.hash(userId), true)) {
                showPopup(10L, userId);
                return;
            }
        }
        // Keeps the larger value stored. After the update j equals longValue, so the next check
        // cannot fire; for example, stored 30 with setting 5 skips this and shows the popup with
        // 30.
        if (j > longValue) {
            LongVideoPopupManager.popupDisplayedRepo.repo.storeLong(HashUtils4.hash(userId), j);
            longValue = j;
        }
        if (j < longValue) {
            showPopup(longValue, userId);
        }
        long j2 = CurrentTimeProvider.now() / 60000;
        // Runs whether or not a popup was shown above.
        if (longValue < j2) {
            CoroutineLauncher6.launch(scope, null, null, new LongVideoPopupDisplayCoroutine2(j2, null), 3);
        }
    }

    public static void showPopup(long j, String str) {
        LongVideoPopupManager.popupDisplayedRepo.repo.storeLong(HashUtils4.hash(str), j);
        popupShown = true;
        CoroutineLauncher6.launch(scope, null, null, new PopupShownReporter(j, null), 3);
    }
}
