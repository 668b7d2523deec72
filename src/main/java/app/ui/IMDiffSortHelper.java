/*
 * Decides which inbox types the IM client loads and writes them into the client options.
 * getSortIds prefers the list from an IIMDiff plugin, and refreshSortIds applies the result only
 * after the core proxy reports ready.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.service.diff.IIMDiff;

public final class IMDiffSortHelper {

    public static final IMDiffSortHelper INSTANCE = new IMDiffSortHelper();

    public static int[] getSortIds() {
        IIMDiff diff = PluggableExtentionKt.pluggableSpiForReal(IIMDiff.class);
        int[] sortIds;
        // A missing plugin and a null array from the plugin both fall through to the default list.
        if (diff != null) {
            sortIds = diff.getInboxTypes();
            if (sortIds != null) {
                return sortIds;
            }
        }
        // the bot inbox type (5) is only included when the toggle is on
        sortIds = ListUtils17.toIntArray(ArrayUtils.filterNotNull(new Integer[]{0, 1, 4, 3,
                SettingsManager2.getPrimaryProvider().getInt(31744, 1, "dm_enable_inbox_type_bot_toggle", false) == 1 ? Integer.valueOf(5)
                : null}));
        // Example: toggle off yields {0, 1, 4, 3} and toggle on yields {0, 1, 4, 3, 5}, because
        // filterNotNull drops the null slot.
        return sortIds;
    }

    public static void refreshSortIds() {
        IMCoreServiceHelper coreServiceHelper = IMCoreServiceHelper.INSTANCE;
        // When the proxy is not ready nothing is written, so the options keep their earlier types
        // until a later call.
        if (((EventDispatcher9) IMCoreServiceHelper.getProxy(coreServiceHelper)).isReady()) {
            // The ids are computed once and the same array goes into both fields, so a later
            // change to its elements shows in both.
            int[] ids = getSortIds();
            ((EventDispatcher9) IMCoreServiceHelper.getProxy(coreServiceHelper)).core.getClient().getOptions().inboxTypes = ids;
            ((EventDispatcher9) IMCoreServiceHelper.getProxy(coreServiceHelper)).core.getClient().getOptions().initInboxTypes = ids;
        }
    }
}
