/*
 * Static helpers for the contact selector: list and sheet settings, empty-state text,
 * open-platform parameter checks, contact id lookup and toasts. They read the application context
 * or the ChatContext passed in and keep no state of their own.
 */
package app.ui;

import android.content.Context;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.saas.host.api.views.IMStyleViewBridgeApi;
import com.ss.android.ugc.tiktok.im.contact.selector.api.AbsContactSelectorFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class ContactSelectorUtils {

    public static final ListConfig3 buildListConfig() {
        ListConfig3 config = new ListConfig3();
        config.searchable = true;
        config.mode = 2;
        IMStyleViewBridgeApi api = StyleViewBridgeProvider.get();
        // The hint text stays null when StyleViewBridgeProvider returns no bridge.
        config.hintText = api != null ? api.getHintText() : null;
        return config;
    }

    public static final EmptyStatusInfo buildEmptyStateText() {
        Context context = ApplicationContextHolder.context;
        // Needs ApplicationContextHolder.context to be set before the call; no view or fragment is
        // involved.
        return new EmptyStatusInfo(context.getString(R.string.tz1), context.getString(R.string.tz0));
    }

    /**
     * The sheet argument only supplies a Context. The result is a full-screen sheet that does not
     * cancel on back and has corners of 48.
     */
    public static SheetConfig7 buildBottomSheet(ChatSessionBase sheet) {
        Context context = sheet.getContext();
        SheetConfig7 publisherConfig = new SheetConfig7(false, 0);
        publisherConfig.sheet.useAltSheetLayout = false;
        publisherConfig.setState(1);
        // The fixed height is 95% of the screen width, truncated: a width of 1080 gives 1026, and
        // a width of 1081 also gives 1026 (from 1026.95).
        int fixHeight = (int) (0.95f * ErrorCodeUtils.getScreenWidth(context));
        TuxSheet tuxSheet = publisherConfig.sheet;
        tuxSheet.fixHeight = fixHeight;
        tuxSheet.fullScreen = true;
        tuxSheet.cancelOnBackPressed = false;
        publisherConfig.setCorners(48);
        return publisherConfig;
    }

    public static final OpenPlatformCommonParams buildOpenPlatformParams(ChatContext e2) {
        // Each of the three keys is read the same way: a missing map, a missing key or a
        // non-String value all become "".
        Map<String, Object> map3 = e2.getFactory().getParams();
        Object obj2 = (map3 != null ? map3.get("open_platform_biz_line") : null);
        String str = obj2 instanceof String ? (String) obj2 : null;
        if (str == null) {
            str = "";
        }
        Map<String, Object> map4 = e2.getFactory().getParams();
        Object obj3 = (map4 != null ? map4.get("open_platform_biz_scene") : null);
        String str2 = obj3 instanceof String ? (String) obj3 : null;
        if (str2 == null) {
            str2 = "";
        }
        Map<String, Object> map5 = e2.getFactory().getParams();
        Object obj4 = (map5 != null ? map5.get("open_platform_source") : null);
        String str3 = obj4 instanceof String ? (String) obj4 : null;
        if (str3 == null) {
            str3 = "";
        }
        // Any one empty value is enough to trigger the check. In builds that do not throw, the
        // empty strings go into OpenPlatformCommonParams as they are.
        if (str.length() == 0 || str2.length() == 0 || str3.length() == 0) {
            e2.getTag();
            ServiceLocator15 serviceLocator = ServiceLocator15.instance;
            serviceLocator.initAccountService();
            // Missing params only fail hard in debug or test builds
            boolean shouldThrow = AppContextProvider2.isDebug();
            if (!shouldThrow) {
                serviceLocator.initAccountService();
                shouldThrow = AppContextProvider2.isTestBuild();
            }
            if (shouldThrow) {
                throw new RuntimeException("params invalid, bizLine & bizScene & source shouldn't be empty");
            }
        }
        return new OpenPlatformCommonParams(str, str2, str3);
    }

    public static final String getContactId(IMContact contact) {
        // Users are identified by uid and conversations by conversation id; any other contact type
        // yields "".
        if (contact instanceof IMUser) {
            return contact.getUid();
        } else if (contact instanceof IMConversation) {
            return ((IMConversation) contact).getConversationId();
        } else {
            return "";
        }
    }

    public static final boolean isContactIdEmpty(IMContact contact) {
        // A contact of any other type, or a user or conversation whose id is null, counts as
        // empty.
        String contactId = getContactId(contact);
        if (contactId == null) {
            return true;
        } else {
            boolean empty;
            if (contactId.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }

            return empty;
        }
    }

    public static final boolean isValidUser(IMContact contact) {
        // Non-user contacts always give false; for a user, the answer is whatever
        // CurrentUserChecker.isCurrentUser returns for the uid.
        return contact instanceof IMUser ? CurrentUserChecker.isCurrentUser(contact.getUid()) : false;
    }

    public static final void showToast(ChatContext e, String str) {
        // The factory config is read before the null checks, so it must be reachable even when no
        // toast can be shown.
        boolean factoryIsEnabled = e.getFactory().getConfig().isEnabled();
        ChatInfo navigator = e.navigator;
        // Nothing is shown unless the context has a navigator with a fragment. The icon's
        // visibility follows the factory config's enabled flag.
        if (navigator != null) {
            AbsContactSelectorFragment fragment = navigator.getFragment();
            if (fragment != null) {
                ToastBuilder6 toastBuilder = new ToastBuilder6(fragment);
                toastBuilder.setIconVisible(factoryIsEnabled);
                toastBuilder.setMessage(str);
                toastBuilder.show();
            }
        }
    }
}
