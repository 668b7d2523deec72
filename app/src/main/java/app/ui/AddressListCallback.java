/*
 * Binds FragmentLauncher to a list whose elements may be any CheckData subtype.
 */
package app.ui;

import java.util.List;

public interface AddressListCallback extends FragmentLauncher<List<? extends CheckData>> {
}
