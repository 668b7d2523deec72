/*
 * Rebuilds a sheet item list in place: the fragment's header item goes first, and each checked
 * Checkable3 item gets a 16dp spacer right before it, while all items keep their order.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.privacy.checkup.privacy.CheckupPrivacyBaseFragment;

import java.util.ArrayList;
import java.util.List;

public final class CheckupPrivacyItemsDecorator extends ItemListDecorator {

    public final CheckupPrivacyBaseFragment fragment;

    public CheckupPrivacyItemsDecorator(final CheckupPrivacyBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void applyItems(final List<BaseSheetItem> items) {

        final List<BaseSheetItem> newItems = new ArrayList<>();

        newItems.add(fragment.getHeaderItem());

        for (final BaseSheetItem item : items) {

            if (item instanceof Checkable3) {

                final Checkable3 checkable = (Checkable3) item;

                if (checkable.isChecked()) {
                    newItems.add(new SpacerItem(DimensionUtils2.roundToInt(DpConverter2.dpToPx(16))));
                }
            }
            newItems.add(item);
        }

        // Clearing and refilling the caller's list hands back the result without a new reference;
        // for example [A checked, B unchecked] becomes [header, spacer, A, B].
        items.clear();
        items.addAll(newItems);
    }
}
