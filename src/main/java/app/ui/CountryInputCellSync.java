/*
 * Copies the country chosen in a country cell's input view into the cell's saved input.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.cell.fields.PcsCountryInputCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountryInputCellSync extends LambdaBase implements Function0 {
    public final PcsCountryInputCell cell;

    public CountryInputCellSync(PcsCountryInputCell cell) {
        super(0);
        this.cell = cell;
    }

    @Override
    public final Object invoke() {
        CountryInputView countryInputView = this.cell.inputView;
        String selectedCountry = countryInputView == null ? null : countryInputView.getSelectedCountry();
        // A missing view or selection is saved as the empty string, not null.
        if (selectedCountry == null) {
            selectedCountry = "";
        }
        this.cell.saveInput(selectedCountry);
        return Unit.INSTANCE;
    }
}
