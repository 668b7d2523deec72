/*
 * Property reference that reads fetchResourcesState from a CutoutPanelState and returns it as a
 * plain Object through get. get casts its argument first.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FetchStatusProperty extends PropertyReference1Impl {
    public static final FetchStatusProperty INSTANCE = new FetchStatusProperty();

    public FetchStatusProperty() {
        super(CutoutPanelState.class, "fetchResourcesState", "getFetchResourcesState()Lcom/ss/android/ugc/gamora/editorpro/bottom/panel/cutout/toolbar/Status;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CutoutPanelState) obj).fetchResourcesState;
    }
}
