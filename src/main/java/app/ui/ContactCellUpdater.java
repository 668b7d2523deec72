/*
 * Callback that receives a map of affinity data keyed by contact id and refreshes the affinity
 * shown by one contact cell, returning Unit as the Kotlin-style completion value.
 */
package app.ui;

import com.ss.android.ugc.tiktok.im.contact.selector.impl.cell.SelectorListContactCell;

import java.util.Map;

import kotlin.Unit;

public final class ContactCellUpdater implements MapCallback2 {

    public final SelectorListContactCell cell;

    public ContactCellUpdater(SelectorListContactCell selectorListContactCell) {
        this.cell = selectorListContactCell;
    }

    @Override
    public final Unit onComplete(Map map) {
        SelectorContactItem selectorContactItem = (SelectorContactItem) this.cell.getItem();
        // The cell may have no bound item; then nothing is updated.
        if (selectorContactItem != null) {
            SelectorListContactCell selectorListContactCell = this.cell;
            // Only contacts present in the map are updated, so a missing id leaves the cell
            // unchanged; the found value is converted by AffinityMapper before the cell applies
            // it.
            if (map.containsKey(selectorContactItem.contactId)) {
                selectorListContactCell.updateAffinity(selectorContactItem, AffinityMapper.map((AffinityInfo) map.get(selectorContactItem.contactId)));
            }
        }
        return Unit.INSTANCE;
    }
}
