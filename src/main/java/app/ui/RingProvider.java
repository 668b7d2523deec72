/*
 * Contract for turning a tab's feed items into avatar ring models.
 */
package app.ui;

import android.content.Context;

import java.util.List;

public interface RingProvider {
    List<RingItem> provideRings(Context context, List<? extends DiffItem2> list, int tab, SkylightRefreshType refreshType);
}
