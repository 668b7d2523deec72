package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.sessionrefactor.processor.vosnapshot.DMCellSnapshotConfig;

import kotlin.jvm.functions.Function0;

/**
 * Reads the {@code tt_im_vo_snapshot} setting, with the default snapshot config as fallback.
 */
public final class DmSnapshotConfigProvider
        extends LambdaBase
        implements Function0 {

    /**
     * Output: the resolved {@link DMCellSnapshotConfig}: the setting if present,
     * otherwise the fallback {@link DmCellSnapshotHolder#defaultConfig}.
     */
    @Override
    public final Object invoke() {
        SettingsManager settings = SettingsManager.getInstance();
        // Read once so the same object serves as the getValue default and as the null fallback
        // below.
        DMCellSnapshotConfig fallback = DmCellSnapshotHolder.defaultConfig;
        // The fallback is passed as the default here and applied again if the lookup still returns
        // null.
        Object serviceSetting = settings.getValue(
                "tt_im_vo_snapshot",
                DMCellSnapshotConfig.class,
                fallback);
        // A missing setting resolves to the default config.
        return serviceSetting != null ? serviceSetting : fallback;
    }

    public DmSnapshotConfigProvider() {
        super(0);
    }
}
