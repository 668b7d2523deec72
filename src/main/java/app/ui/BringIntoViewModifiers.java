/*
 * Appends a BringIntoViewRequesterElement, built from the given requester, to the end of the
 * supplied modifier chain.
 */
package app.ui;

import androidx.compose.foundation.relocation.BringIntoViewRequesterElement;

public final class BringIntoViewModifiers {

	public static final Modifier2 applyBringIntoViewRequester(Modifier2 modifier, ScrollRequester requester) {
		return modifier.then(new BringIntoViewRequesterElement(requester));
	}
}
