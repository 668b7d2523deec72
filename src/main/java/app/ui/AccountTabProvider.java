/*
 * Supplies the data for country tabs. The current account's uid is looked up through the service
 * registry on each call, and the tab list is rebuilt from the static country entries on each call.
 * The two methods share no state and can be called in any order.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;

public final class AccountTabProvider implements TabProvider {

    @Override
    public final String getUid() {
        // Each link in the chain (service, user service, current user) may be absent; any null
        // along the way yields a null uid rather than an exception.
        IAccountService service = ServiceManager.get().getService(IAccountService.class);
        String uid = null;
        if (service != null) {
            AccountUserService userService = service.userService();
            if (userService != null) {
                User curUser = userService.getCurUser();
                if (curUser != null) {
                    uid = curUser.getUid();
                }
            }
        }
        return uid;
    }

    @Override
    public final List<CountryCode2> getTabs(Context context) {
        CountryEntry defaultEntry = CountryEntry.DEFAULT;
        // Runs before CountryEntry.ENTRIES is iterated, so any loading it performs is done before
        // the entries are read.
        PhoneCountryListLoader.loadPhoneCountries();
        ArrayList<CountryCode2> res = new ArrayList<>();
        // Creates one new CountryCode2 per entry, in ENTRIES order, so each call returns a fresh
        // mutable list.
        for (CountryEntry entry : CountryEntry.ENTRIES) {
            res.add(new CountryCode2(entry.name, entry.regionCode, entry.dialCode, entry.indexKey, entry.localizedName));
        }
        return res;
    }
}
