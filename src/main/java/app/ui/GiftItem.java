/*
 * Default panel item (kind 1) for a Gift whose getters read the model directly. isSpecialGift
 * combines the gift's type with whether the user can pay for it, and asks the wallet only when
 * GiftManager reports that gifts cannot be sent free.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.wallet.IWalletExchange;
import com.bytedance.android.live.wallet.IWalletService;
import com.bytedance.android.live.wallet.WalletExchange;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.model.Gift;

public class GiftItem extends BaseGiftItem<Gift> {
    public final Gift gift;

    public GiftItem(Gift gift) {
        super(1, gift);
        this.gift = gift;
    }

    /**
     * The only non-final getter here; GiftSeriesItem overrides it.
     */
    @Override
    public long getId() {
        return ((Gift) this.model).id;
    }

    @Override
    public final String getName() {
        return ((Gift) this.model).name;
    }

    @Override
    public final String getDescription() {
        return ((Gift) this.model).describe;
    }

    @Override
    public final int getItemType() {
        return ((Gift) this.model).diamondCount;
    }

    @Override
    public final ImageModel getImage() {
        return ((Gift) this.model).image;
    }

    @Override
    public final ImageModel getLeftLogo() {
        return ((Gift) this.model).leftLogo;
    }

    /**
     * True only when the type is not 1, 5 or 10 and the gift is payable. Free sending counts as
     * payable; otherwise the wallet must afford diamondCount. Example: type 2 costing 100 gives
     * false when canAfford(100) is false, and type 5 gives false whatever the wallet says.
     */
    @Override
    public final boolean isSpecialGift() {
        boolean canUseRes;
        if (!GiftManager.inst().canSendGiftFree()) {
            IWalletExchange exchange = ServiceLocator.getService(IWalletService.class).walletExchange();
            int diamondCount = ((Gift) this.model).diamondCount;
            canUseRes = ((WalletExchange) exchange).canAfford(diamondCount);
        } else {
            canUseRes = true;
        }
        return (((Gift) this.model).type == 1 || ((Gift) this.model).type == 5 || ((Gift) this.model).type == 10 || !canUseRes) ? false : true;
    }
}
