package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.account.login.ui.CountryListSheetFragment;

public final class CountryListSheetCallback implements CountrySelectListener {
    public final CountryListSheetFragment fragment;

    @Override
    public final void onCountrySelected(CountryEntry countryEntry) {
        // A null selection skips the listener notification.
        if (countryEntry != null) {
            CountryListenerRegistry.notifyCountryChanged(countryEntry);
        }
        String pageId = TuxSheet._pnsPageId;
        // Still runs for a null selection, so the fragment reports success whenever this callback
        // fires.
        SheetHelper.setFragmentDismissCallback(this.fragment, SuccessSheetState.INSTANCE);
    }

    public CountryListSheetCallback(CountryListSheetFragment countryListSheetFragment) {
        this.fragment = countryListSheetFragment;
    }
}
