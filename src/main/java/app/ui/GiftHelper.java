/*
 * Static helpers that turn link-mic and wallet state into plain values for gift sending. The
 * current user's link role and the layout and window settings become small integer codes, and the
 * interact service's type and count are returned as a pair. Fans-club celebration gift ids are
 * checked against a setting, and the wallet exchange state becomes one availability flag. Each
 * method reads LinkMicUtils2, the user service, settings or the wallet service afresh on every
 * call.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.WalletExchange;
import com.bytedance.android.livesdk.livesetting.level.FansClubCelebrationGiftIdsSetting;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.List;

import kotlin.Pair;

/**
 * 礼物相关的工具方法（联麦角色、布局、粉丝团礼物、钱包兑换状态）。
 * Gift related helpers (link mic role, layout, fans club gifts, wallet exchange state).
 */
public final class GiftHelper {
    public static boolean sendEnabled;
    /**
     * Both anchor roles map to 1, guest audience to 2 and normal audience to 3; any other role
     * gives 0.
     */
    public static final int getUserRole() {
        GuestRole role = LinkMicUtils2.getUserLinkRoleById(UserService.getInstance().user().getCurrentUserId());
        switch (role) {
            case GUEST_AUDIENCE:
                return 2;
            case GUEST_ANCHOR:
                return 1;
            case CURRENT_ANCHOR:
                return 1;
            case NORMAL_AUDIENCE:
                return 3;
            default:
                return 0;
        }
    }

    public static final int getLayoutMode() {
        Pair<String, String> layoutAndWindowSettings = LinkMicUtils2.getLayoutAndWindowSettings();
        String first = (String) layoutAndWindowSettings.getFirst();
        // Each hash case is confirmed with equals: "normal_floating" gives 1, "floating" 2 and
        // "grid" 3. Any other string, even one with the same hash, falls through to 0.
        switch (first.hashCode()) {
            case -12119970:
                if (!first.equals("normal_floating")) {
                    break;
                } else {
                    return 1;
                }
            case 2010122246:
                if (!first.equals("floating")) {
                    break;
                } else {
                    return 2;
                }
            case 3181382:
                if (!first.equals("grid")) {
                    break;
                } else {
                    return 3;
                }
            default:
                break;
        }
        return 0;
    }

    /**
     * Type and count are returned exactly as the interact service reports them, with no
     * conversion.
     */
    public static final Pair<String, Integer> getInteractPair() {
        IInteractService service = LinkMicUtils2.interactService;
        String interactType = service.getInteractType();
        Integer interactCount = service.getInteractCount();
        return new Pair<>(interactType, interactCount);
    }

    public static final int getFixedLayoutState() {
        Pair<String, String> layoutAndWindowSettings = LinkMicUtils2.getLayoutAndWindowSettings();
        String second = (String) layoutAndWindowSettings.getSecond();
        // Same pattern for the window setting: "not_existed" gives 1, "fixed" 2 and "unfixed" 3,
        // and anything else gives 0.
        switch (second.hashCode()) {
            case -289599365:
                if (!second.equals("unfixed")) {
                    break;
                } else {
                    return 3;
                }
            case 97445748:
                if (!second.equals("fixed")) {
                    break;
                } else {
                    return 2;
                }
            case 1397187690:
                if (!second.equals("not_existed")) {
                    break;
                } else {
                    return 1;
                }
            default:
                break;
        }
        return 0;
    }
    /**
     * A null id or a missing setting list gives false.
     */
    public static boolean isFansClubCelebrationGift(Long l) {
        if (l == null) {
            return false;
        } else {
            List value = FansClubCelebrationGiftIdsSetting.INSTANCE.getValue();
            // The setting holds ids as strings, so the id is compared by its text; gift 1001
            // matches only the entry "1001".
            return value != null && value.contains(l.toString());
        }
    }

    public static final boolean isExchangeAvailable() {
        // Returns true only when the wallet is running neither an exchange nor a recharge; the
        // wallet service is looked up once for each check.
        return !((WalletExchange) ServiceLocator26.getService(IWalletService.class).walletExchange()).isExchangeInProgress() &&
                !((WalletExchange) ServiceLocator26.getService(IWalletService.class).walletExchange()).isRechargeInProgress();
    }
}
