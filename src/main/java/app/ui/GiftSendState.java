/*
 * Mutable holder for the gift-send panel: room and anchor details, package lists, selected users
 * and counts, quotas and mode flags, all kept in public fields.
 */
package app.ui;

import com.bytedance.android.live.wallet.base.subscribe.SendSubscriptionPanelData;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 礼物发送状态
 */
public final class GiftSendState implements DataSource2 {
    public String giftImageUrl;
    public String roomId;
    public SendSubscriptionPanelData sendPanelData;
    public String sourcePage;

    public boolean isDefaultSelected;

    public String giftName;
    public String giftIconUrl;

    public long timestamp;
    public int giftCount;
    public boolean isPreselected;

    /**
     * Text fields such as shareTitle, anchorName, avatarUrl and coverUrl start as empty strings,
     * so they are never null until assigned; other String fields start null.
     */
    public String shareTitle = "";
    public int totalQuota;
    public int quotaLeft;
    public int minGiftCount;
    /**
     * Boxed fields such as recommendType, isSendEnabled, limitCount, showPanel and selectedCount
     * start null, not 0 or false.
     */
    public Integer recommendType;
    public SubGiftPackageInfo selectedPackage;
    public Boolean isSendEnabled;
    public int pageSize;
    public boolean hasSubscription;
    public Integer limitCount;
    public boolean isNeedConfirm;
    public Room room;
    /**
     * packageList, packageStore and userSelectMap start null and must be assigned before use.
     */
    public ArrayList<SubGiftPackageInfo> packageList;
    public SubGiftPackageStore packageStore;
    /**
     * Starts as an empty list, so uids can be added without a null check.
     */
    public List<Long> selectedUids = new LinkedList<>();
    public boolean isLimitReached;
    public boolean isInitialized;
    public GiftSubInfo giftInfo;
    public Boolean showPanel;
    public int maxGiftCount;
    public UserSelectItem selectedUser;
    public Integer selectedCount;
    public HashMap<Long, UserSelectItem> userSelectMap;
    /**
     * mode and prevMode both start at DEFAULT.
     */
    public SubGiftMode mode = SubGiftMode.DEFAULT;

    public String anchorName = "";
    public String avatarUrl = "";
    public String coverUrl = "";
    public SubGiftMode prevMode = SubGiftMode.DEFAULT;

}
