/*
 * Base for entrance sources: live data holds the latest state, and subclasses supply a name, a
 * RegionEntranceInfo snapshot and an open action.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

public abstract class RegionEntranceSourceBase<T extends EntranceState2> {
    public final MutableLiveData<T> infoLiveData = new MutableLiveData<>();

    public abstract RegionEntranceInfo getEntranceInfo();

    public abstract String getSourceName();

    public abstract void openEntrance(Context context);
}
