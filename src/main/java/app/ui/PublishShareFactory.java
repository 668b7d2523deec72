/*
 * Creates the share section for a host activity, backed by the given share provider.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.publish.IPublishShareProvider;

public interface PublishShareFactory {

    PublishShareSectionNewImpl createShareSection(HostActivity hostActivity, IPublishShareProvider iPublishShareProvider);
}
