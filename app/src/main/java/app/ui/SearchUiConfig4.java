/*
 * Search UI config adding expanded and visible flags, a params callback and a nullable style
 * switch to BaseConfig2.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchUiConfig4 extends BaseConfig2 {

    public boolean expanded = false;

    public Function1<? super SearchParams, Unit> onParamsChanged = null;

    public boolean visible = true;

    public Boolean useDefaultStyle = null;

    public SearchUiConfig4() {
        this(null);
    }

    public SearchUiConfig4(Object marker) {}
}
