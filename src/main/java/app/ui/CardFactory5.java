/*
 * Turns a card model plus the shared card context into a holder for display.
 */
package app.ui;

import android.content.Context;

import com.bytedance.pipo.stellar.base.model.CardDO;

public interface CardFactory5 {
    CardHolder3 create(Context context, CardDO cardDO, CardContext5 cardContext5);
}
