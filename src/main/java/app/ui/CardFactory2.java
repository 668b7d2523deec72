/*
 * Builds a mix page card from a context, its initial data and the host view.
 */
package app.ui;

import android.content.Context;

public interface CardFactory2 {
    MixPageCard createCard(Context context, MixCardInitialData mixCardInitialData, GameDetailMixPageHostView gameDetailMixPageHostView);
}
