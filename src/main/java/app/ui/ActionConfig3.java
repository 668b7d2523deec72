/*
 * Config adding to BaseConfig2 an optional ImageStyle2 supplier, null unless set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ActionConfig3 extends BaseConfig2 {

    public Function0<ImageStyle2> styleProvider = null;

    public ActionConfig3() {
        this(null);
    }

    public ActionConfig3(Object marker) {}
}
