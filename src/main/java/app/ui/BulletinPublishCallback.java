/*
 * Declares hooks for setting a retry delay, for item shown, dismissed and removed events, for
 * failures reported with a count and extra key-value data, and for building text from two flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItem;

import java.util.Map;

public interface BulletinPublishCallback {

    public void setRetryDelay(long delay);

    public void onItemShow(BulletinItem bulletin, BulletinBaseItem baseItem, Map<String, String> extra);

    public void onItemDismiss(BulletinItem bulletin, BulletinBaseItem baseItem, Map<String, String> extra);

    /**
     * failCount and the extra map are handed over as given.
     */
    public void onPublishFailed(BulletinBaseItem baseItem, int failCount, String item, Map<String, String> extra);

    public void onItemRemoved(BulletinBaseItem baseItem);

    public String buildPublishText(boolean isShowNotice, boolean status);
}
