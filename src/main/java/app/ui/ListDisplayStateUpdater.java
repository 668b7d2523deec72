/*
 * State reducer that copies a SkylightViewModelState and replaces its list display configuration.
 * The new SkylightListConfig is built from the captured flags and titles, then wrapped in a
 * ResultHolder; all other copy arguments stay at their defaults.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ListDisplayStateUpdater extends LambdaBase implements Function1 {
    public final boolean $hidden;
    public final String $previewTitle;
    public final boolean $showEntranceList;
    public final boolean $showListExpandBar;
    public final String $title;

    @Override
    public final Object invoke(Object obj) {
        SkylightViewModelState skylightViewModelState = (SkylightViewModelState) obj;
        // A fresh ResultHolder is allocated on each invoke, so every reduction produces a new
        // value even when the flags are unchanged.
        return SkylightViewModelState.copy$default(skylightViewModelState, null, false, new ResultHolder<>(new SkylightListConfig(this.$hidden, this.$showListExpandBar, this.$title, this.$showEntranceList, this.$previewTitle, 16)), null, false, null, false, 123);
    }

    /**
     * The two strings come first in the parameter list, but they are stored as title and
     * previewTitle. The booleans map in order to hidden, showListExpandBar and showEntranceList.
     */
    public ListDisplayStateUpdater(String str, String str2, boolean z, boolean z2, boolean z3) {
        super(1);
        this.$hidden = z;
        this.$showListExpandBar = z2;
        this.$title = str;
        this.$showEntranceList = z3;
        this.$previewTitle = str2;
    }
}
