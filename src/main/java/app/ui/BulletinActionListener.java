/*
 * Turns publish callbacks into hybrid events on the page it is given: a failed publish and a shown
 * item each send COMPLETE tagged with the item's bulletin type, with success 0 or 1, and a removed
 * item sends FAKE_WRITE and may close its Lynx container. The retry-delay and dismiss callbacks do
 * nothing, and buildPublishText always returns an empty string.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardPageHybridAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinItem;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final public class BulletinActionListener implements BulletinPublishCallback
{
    public final BulletinBoardPageHybridAssem page;

    public BulletinActionListener(BulletinBoardPageHybridAssem page)
    {
        this.page = page;
    }

    @Override
    public void setRetryDelay(final long delay)
    {
    }

    @Override
    public void onPublishFailed(
            BulletinBaseItem item,
            final int statusCode,
            final String message,
            final Map<String, String> eventInfo)
    {
        // Only the success flag is sent, while the status code, message and event info are not
        // forwarded.
        HashMap<String, Object> params = new LinkedHashMap<>();
        params.put("success", 0);
        
        page.sendHybridEvent(PostMethod.COMPLETE, item.getBulletinItem().getType(), params);
    }

    @Override
    public void onItemRemoved(BulletinBaseItem baseItem)
    {
        // FAKE_WRITE goes out with null params before any close request.
        page.sendHybridEvent(PostMethod.FAKE_WRITE, baseItem.getBulletinItem().getType(), null);

        String id = baseItem.getLocalId();
        // Items without a local id get no close event, and a null userId on the profile view model
        // gives a null uid.
        if (id != null) {
            Long userId = page.getProfileViewModel().userId;
            String uid = userId != null ? userId.toString() : null;
            BulletinCloseEvent event = new BulletinCloseEvent(
                    uid,
                    "close_single_lynx_card",
                    id);
            page.onBulletinCloseLynxContainer(event);
        }
    }

    @Override
    public void onItemShow(
            BulletinItem item,
            BulletinBaseItem baseItem,
            final Map<String, String> eventInfo)
    {
        HashMap<String, Object> params = new LinkedHashMap<>();
        params.put("success", 1);

        page.sendHybridEvent(
                PostMethod.COMPLETE, baseItem.getBulletinItem().getType(), params);
    }

    @Override
    public void onItemDismiss(
            BulletinItem item,
            BulletinBaseItem slice,
            final Map<String, String> eventInfo)
    {
        // ignore
    }

    @Override
    public String buildPublishText(boolean z, boolean z2)
    {
        return "";
    }
}
