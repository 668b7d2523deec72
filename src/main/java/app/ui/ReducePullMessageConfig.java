/*
 * Answers ImConfigProvider2 queries. The Keva repository, the permission result and the sort IDs
 * are captured once when the object is built. The test-config, flag, toggle, event-host and
 * user-portrait answers are read from their sources on every call.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMUserPortraitManager;

public final class ReducePullMessageConfig implements ImConfigProvider2 {

    public final Keva keva = KevaImpl.getRepo("reduce_pull_message_repo", 0);

    public final boolean permissionGranted;

    public final int[] sortIds;

    /**
     * The app context must be initialized before getContext is used; the permission result is a
     * snapshot and does not follow later changes.
     */
    public ReducePullMessageConfig() {
        AppContextManager.INSTANCE.ensureInitialized();
        this.permissionGranted = PermissionChecker3.isGranted(AppContextHolder.getContext());
        // The sort IDs are fetched once, and getSortIds returns that same array every time.
        IMDiffSortHelper.INSTANCE.getClass();
        this.sortIds = IMDiffSortHelper.getSortIds();
    }

    @Override
    public final Keva getKeva() {
        return this.keva;
    }

    @Override
    public final boolean isPermissionGranted() {
        return this.permissionGranted;
    }

    @Override
    public final boolean isTestConfigEnabled() {
        return (Boolean) ImTestConfigHolder.getInstance().enabled.getValue();
    }

    @Override
    public final boolean isFlagEnabled() {
        // Only bit 0 decides the answer: a flags value of 5 gives true and 4 gives false.
        return (((Number) FlagHolder.flags.getValue()).intValue() & 1) != 0;
    }

    @Override
    public final JsonEventSenderHost getEventSenderHost() {
        return AppContextManager.INSTANCE.getEventSenderHost();
    }

    @Override
    public final boolean isToggleEnabled() {
        // Applies the same bit-0 test to ImToggleFlags.
        return (ImToggleFlags.getFlags() & 1) != 0;
    }

    @Override
    public final boolean isUserPortraitEnabled() {
        // Returns false when the SPI lookup yields null.
        IIMUserPortraitManager iIMUserPortraitManager = PluggableExtentionKt.pluggableSpiForReal(IIMUserPortraitManager.class);
        return iIMUserPortraitManager != null && iIMUserPortraitManager.isEnabled();
    }

    @Override
    public final int[] getSortIds() {
        return this.sortIds;
    }
}
