/*
 * Static defaults for pull-message options: a fallback setting model built from a fixed argument,
 * and a lazy value that resolves the active setting through PullMsgOptLoader.
 */
package app.ui;

import com.bytedance.ies.im.core.api.experiment.IMPullMsgOptSettingModel;

public final class PullMsgOptHolder {
    public static final IMPullMsgOptSettingModel pullConfig = new IMPullMsgOptSettingModel(30000);
    public static final DeferredValue loader = LazyFactory.lazy(new PullMsgOptLoader());
}
