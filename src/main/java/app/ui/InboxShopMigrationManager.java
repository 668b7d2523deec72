/*
 * Decides whether the shop-message migration notice may appear and records what the user does with
 * it. shouldShowMigration combines the flags in MigrationConfigFlags, the asset fields held here,
 * and the timestamps and counters in the store returned by ShopMigrationKeys.getKeva().
 * handleEvent writes those same keys when the notice is shown, closed or clicked, then sends
 * tracking events. The two methods share state only through that store and the static asset
 * fields, so a write in handleEvent changes the next shouldShowMigration answer.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MoveFullEntryAssetsData;
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.migration.MovePartialAssetsData;
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class InboxShopMigrationManager {


    public static final InboxShopMigrationManager INSTANCE = new InboxShopMigrationManager();

    public static MigrationStatus migrationStatus= MigrationStatus.NOT_STARTED;

    /**
     * Assets for the full-entry variant: handleEvent reads its schemaLink and actionAreaText, and
     * shouldShowMigration refuses a type-two notice while this is null.
     */
    public static MoveFullEntryAssetsData moveFullEntryAssets;

    /**
     * Assets for the partial variant, also read by MigrationReminderComponent; its buttonText
     * serves as the action text in handleEvent.
     */
    public static MovePartialAssetsData movePartialAssets;

    public static MigrationTracker migrationTracker;

    public static int pendingEventCount = 0;

    public static long lastShownTime;

    public static Integer clickCount;
    public static String lastSchemaLink;

    /**
     * Returns false at the first gate that fails, in this order: migration disabled, assets
     * missing for the configured type, never-show flag stored, display window expired, or close
     * pressed too recently.
     */
    public static boolean shouldShowMigration() {
        if (!MigrationConfigFlags.isMigrationEnabled) {
            return false;
        }

        if (MigrationConfigFlags.isTypeOne && movePartialAssets == null) {
            return false;
        }

        if (MigrationConfigFlags.isTypeTwo && moveFullEntryAssets == null) {
            return false;
        }

        if (ShopMigrationKeys.getKeva().getBoolean(ShopMigrationKeys.getNeverShowAgainKey(), false)) {
            return false;
        }

        // Both windows below are measured against wall-clock time, so changing the device clock
        // shifts them.
        long currentTimeMillis = System.currentTimeMillis();
        long lastShownTimeMillis = ShopMigrationKeys.getKeva().getLong(ShopMigrationKeys.getLastShownTimeKey(), 0L);
        int displayDurationDays = MigrationConfigFlags.displayDurationDays;

        // A zero first-shown time means the notice has never appeared, so the window has not
        // started. With the default 14 days the limit is 14 × 86,400,000 = 1,209,600,000 ms; once
        // it is passed the never-show flag is stored, so later calls stop at the earlier check.
        if (lastShownTimeMillis != 0 && currentTimeMillis - lastShownTimeMillis > displayDurationDays * 24 * 60 * 60 * 1000L) {
            ShopMigrationKeys.getKeva().storeBoolean(ShopMigrationKeys.getNeverShowAgainKey(), true);
            return false;
        }

        long closeButtonClickTime = ShopMigrationKeys.getKeva().getLong(ShopMigrationKeys.getCloseButtonClickTimeKey(), 0L);
        int reshowDelayDays = MigrationConfigFlags.reshowDelayDays;

        // Only the first close stores a time (see CLICK_CLOSE_BUTTON), so this hides the notice
        // for reshowDelayDays after that close. With the default of 7 the gap is 604,800,000 ms,
        // so a notice closed 3 days ago stays hidden.
        if (closeButtonClickTime != 0 &&
                currentTimeMillis - closeButtonClickTime < reshowDelayDays * 24 * 60 * 60 * 1000L) {
            return false;
        }

        return true;
    }

    /**
     * entryData picks the action, and isFullEntry picks the asset set and the page names. pageName
     * is used only to build the PageFinder for the tracked events. A null entryData makes the
     * switch throw NullPointerException.
     */
    public static void handleEvent(EntryData entryData, boolean isFullEntry, String pageName) {
        // The schema link comes from the asset set matching isFullEntry; it stays null if that
        // asset is missing.
        String moveSchemaLink = null;
        if (isFullEntry) {
            if (moveFullEntryAssets != null) {
                moveSchemaLink = moveFullEntryAssets.schemaLink;
            }
        } else {
            if (movePartialAssets != null) {
                moveSchemaLink = movePartialAssets.schemaLink;
            }
        }

        String mallExtraInfo;
        try {
            // mall_extra_info is read from the schema link's query string and attached to every
            // event below. It is null when the link is empty or absent.
            if (NonEmptyStrings.isNonEmpty(moveSchemaLink)) {
                mallExtraInfo = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(moveSchemaLink), "mall_extra_info");
            } else {
                mallExtraInfo = null;
            }
        } catch (Exception e) {
            IECommerceHostService logService;
            // When the switch gate is on, the log service comes from the plugin factory, and its
            // load time and success are reported. Otherwise it comes from ServiceLocator after
            // init. The account lookups below follow the same pattern.
            if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator.INSTANCE.init();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                logService = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false);
                boolean loaded = logService != null;
                EcomSaasReporter.reportServiceLoad(elapsedRealtime, 1, ILogDependencyService.class.getName(),
                        logService != null ? logService.getClass().getName() : null, loaded);
            } else {
                ServiceLocator.INSTANCE.init();
                logService = ServiceLocator.serviceProvider.getService(ILogDependencyService.class);
            }

            ((ILogDependencyService) logService).commonLogE("jdoe/InboxShopMessageMigrationLogger", "URI prams error");
            mallExtraInfo = null;
        }

        // Full entries use actionAreaText and partial ones use buttonText. The value becomes the
        // direct_text parameter, and null is sent as an empty string.
        String actionAreaText = null;
        if (isFullEntry) {
            if (moveFullEntryAssets != null) {
                actionAreaText = moveFullEntryAssets.actionAreaText;
            }
        } else {
            if (movePartialAssets != null) {
                actionAreaText = movePartialAssets.buttonText;
            }
        }

        // tabName starts with the full-entry value and is overwritten in the partial branches.
        String tabName = "see_whats_moved";
        String inboxPage = "inbox";

        switch (entryData) {
            case SHOW_MIGRATION_VIEW: {
                // lastShowTime records the first time the migration view was shown
                if (ShopMigrationKeys.getKeva().getLong(ShopMigrationKeys.getLastShownTimeKey(), 0L) == 0L) {
                    // Clearing the whole store before recording the time resets the close time,
                    // click count and never-show flag. A newly shown notice therefore starts its
                    // window with no earlier history.
                    ShopMigrationKeys.getKeva().clear();
                    long currentTimeMillis = System.currentTimeMillis();
                    ShopMigrationKeys.getKeva().storeLong(ShopMigrationKeys.getLastShownTimeKey(), currentTimeMillis);
                }

                String eventPageName;
                if (isFullEntry) {
                    eventPageName = "inbox";
                } else {
                    tabName = "check_my_orders";
                    eventPageName = "shop_message";
                }
                String directText = actionAreaText == null ? "" : actionAreaText;

                // LinkedHashMap keeps the parameters in insertion order for the JSON conversion.
                HashMap<String, Object> showParams = new LinkedHashMap<>();
                showParams.put("EVENT_ORIGIN_FEATURE", "TEMAI");
                showParams.put("tab_name", tabName);
                showParams.put("page_name", eventPageName);
                showParams.put("enter_from", "notification_page");
                showParams.put("mall_entrance", "shop_message.relocation_check_button.in_app");
                showParams.put("direct_text", directText);

                IECommerceHostService accountService;
                if (EcomSaasSwitchGate.isEnabled()) {
                    ServiceLocator.INSTANCE.init();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    accountService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false);
                    boolean loaded = accountService != null;
                    EcomSaasReporter.reportServiceLoad(elapsedRealtime, 1, IAccountDependencyService.class.getName(),
                            accountService != null ? accountService.getClass().getName() : null, loaded);
                } else {
                    ServiceLocator.INSTANCE.init();
                    accountService = ServiceLocator.serviceProvider.getService(IAccountDependencyService.class);
                }
                // is_login is sent as 1 or 0, not as a boolean.
                showParams.put("is_login", ((IAccountDependencyService) accountService).isLogin() ? 1 : 0);
                if (mallExtraInfo != null) {
                    showParams.put("mall_extra_info", mallExtraInfo);
                }

                // Each show sends two events: an entrance-show event tracked against pageName, and
                // a module-show event logged through EventLogger.
                JSONObject showJson = JsonElementConverter.toJsonObject(showParams);
                PageFinder showFinder = PageFinder.via(pageName);
                EventTracker.trackEvent("tiktokec_mall_entrance_show", showJson, "c97835.d47137", showFinder);

                String modulePageName = !isFullEntry ? "shop_message" : inboxPage;
                HashMap<String, Object> moduleParams = new LinkedHashMap<>();
                moduleParams.put("EVENT_ORIGIN_FEATURE", "TEMAI");
                moduleParams.put("page_name", modulePageName);
                moduleParams.put("subsequent_page", "mall");
                moduleParams.put("enter_from", "notification_page");
                moduleParams.put("module_name", "shop_message_relocation_notice");
                moduleParams.put("is_fullscreen", 0);
                if (mallExtraInfo != null) {
                    moduleParams.put("mall_extra_info", mallExtraInfo);
                }
                EventLogger.logEvent("tiktokec_module_show", moduleParams);
                return;
            }
            case CLICK_CLOSE_BUTTON: {
                // The first close only stores its time, which hides the notice for
                // reshowDelayDays. Any later close, once a close time exists, stores the
                // never-show flag instead.
                if (ShopMigrationKeys.getKeva().getLong(ShopMigrationKeys.getCloseButtonClickTimeKey(), 0L) == 0L) {
                    long currentTimeMillis = System.currentTimeMillis();
                    ShopMigrationKeys.getKeva().storeLong(ShopMigrationKeys.getCloseButtonClickTimeKey(), currentTimeMillis);
                } else {
                    boolean hasClicked = ShopMigrationKeys.getKeva().getBoolean(ShopMigrationKeys.getNeverShowAgainKey(), false);
                    if (!hasClicked) {
                        ShopMigrationKeys.getKeva().storeBoolean(ShopMigrationKeys.getNeverShowAgainKey(), true);
                    }
                }

                String closePageName = !isFullEntry ? "shop_message" : inboxPage;
                MigrationReporter.report(closePageName, "close", mallExtraInfo);
                return;
            }
            case CLICK_GOTO_SHOP_BUTTON: {
                // The check uses the count from before this click, so the flag is set on the click
                // that reaches maxClickButtonCount. With the default of 1, a stored 0 >= 0 sets it
                // on the first click; with 3 it is set when the stored count is 2, on the third
                // click.
                if (ShopMigrationKeys.getKeva().getInt(ShopMigrationKeys.getClickCountKey(), 0) >= MigrationConfigFlags.maxClickButtonCount - 1) {
                    ShopMigrationKeys.getKeva().storeBoolean(ShopMigrationKeys.getNeverShowAgainKey(), true);
                }

                // The count is incremented after the check on every click, including clicks past
                // the limit.
                ShopMigrationKeys.getKeva().storeInt(ShopMigrationKeys.getClickCountKey(), ShopMigrationKeys.getKeva().getInt(ShopMigrationKeys.getClickCountKey(), 0) + 1);

                String eventPageName;
                if (isFullEntry) {
                    eventPageName = "inbox";
                } else {
                    tabName = "check_my_orders";
                    eventPageName = "shop_message";
                }
                String directText = actionAreaText == null ? "" : actionAreaText;

                HashMap<String, Object> clickParams = new LinkedHashMap<>();
                clickParams.put("EVENT_ORIGIN_FEATURE", "TEMAI");
                clickParams.put("tab_name", tabName);
                clickParams.put("page_name", eventPageName);
                clickParams.put("enter_from", "notification_page");
                clickParams.put("enter_method", "click_shop_message_relocation_check_button");
                clickParams.put("mall_entrance", "shop_message.relocation_check_button.in_app");
                clickParams.put("direct_text", directText);

                IECommerceHostService accountService;
                if (EcomSaasSwitchGate.isEnabled()) {
                    ServiceLocator.INSTANCE.init();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    accountService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false);
                    boolean loaded = accountService != null;
                    EcomSaasReporter.reportServiceLoad(elapsedRealtime, 1, IAccountDependencyService.class.getName(),
                            accountService != null ? accountService.getClass().getName() : null, loaded);
                } else {
                    ServiceLocator.INSTANCE.init();
                    accountService = ServiceLocator.serviceProvider.getService(IAccountDependencyService.class);
                }
                clickParams.put("is_login", ((IAccountDependencyService) accountService).isLogin() ? 1 : 0);
                if (mallExtraInfo != null) {
                    clickParams.put("mall_extra_info", mallExtraInfo);
                }

                // The click is tracked as an entrance-click event and also reported through
                // MigrationReporter as a play_area action.
                JSONObject clickJson = JsonElementConverter.toJsonObject(clickParams);
                PageFinder clickFinder = PageFinder.via(pageName);
                EventTracker.trackEvent("tiktokec_mall_entrance_click", clickJson, "c97835.d47137", clickFinder);

                MigrationReporter.report(!isFullEntry ? "shop_message" : inboxPage, "play_area", mallExtraInfo);
                return;
            }
            default:
                // Reached only for an EntryData constant that has no case here.
                throw new NoWhenBranchException();
        }
    }
}
