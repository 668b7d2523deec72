/*
 * Contract for a container that builds a View from MynaViewParams, reports its current data and
 * accepts parameter maps through merge or update calls with a boolean flag.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public interface DynamicContainer {
    public static final DynamicContainerFactory DEFAULT_FACTORY = DynamicContainerFactory.INSTANCE;

    View createView(MynaViewParams mynaViewParams, SheetCallback5 sheetCallback5);

    MynaViewParams getCurrentData();

    void mergeParams(Map<String, ? extends Object> map, boolean z);

    void updateParams(Map<String, ? extends Object> map, boolean z);
}
