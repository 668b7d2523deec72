/*
 * Holds the host activity and an optional button for the coin exchange flow. The static opener
 * starts the coin exchange page for a source string, and updateLabel writes a fixed string
 * resource into the button once one has been assigned.
 */
package app.ui;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.comment.gift.model.GiftViewModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.specact.api.ISpecActService;
import com.ss.android.ugc.tiktok.lite.R;

public final class GiftCoinHelper {
    public final HostActivity context;
    public TuxButton button;

    public GiftCoinHelper(Fragment fragment, HostActivity context, final GiftViewModel model) {
        super();
        this.context = context;
    }

    /**
     * Does nothing when the tracker has no current activity or the ISpecActService lookup returns
     * null; str is passed on to build the exchange URL.
     */
    public static final void openCoinExchange(GiftCoinHelper helper, String str) {
        Activity activity = ActivityTracker.getCurrentActivity();

        if (activity == null) {
            return;
        }

        ISpecActService service = ServiceManager.get().getService(ISpecActService.class);
        if (service == null) {
            return;
        }

        service.openPage(activity, CoinExchangeUrlProvider.getCoinExchangeUrl(str), "coin_exchange");
    }

    public final void updateLabel() {
        // The button is never assigned here, so this call does nothing until a caller sets it.
        TextView view = this.button;
        if (view != null) {
            view.setText(ViewUtils5.contextOf(context).getString(R.string.rwy));
        }
    }
}
