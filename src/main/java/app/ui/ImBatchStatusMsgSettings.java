/*
 * Holds one fixed config built with both flags false; nothing here reads settings.
 */
package app.ui;

import com.bytedance.ies.im.core.api.experiment.IMSDKBatchStatusMsgOptConfig;

public final class ImBatchStatusMsgSettings {
    public static final IMSDKBatchStatusMsgOptConfig config = new IMSDKBatchStatusMsgOptConfig(false, false);
}
