/*
 * Function1 that forwards an Intent to the captured ToolsActivityAssem's onNewIntent and returns
 * Unit.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.assem.ToolsActivityAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntentForwarder extends Lambda implements Function1 {
    public final ToolsActivityAssem assem;

    public IntentForwarder(ToolsActivityAssem toolsActivityAssem) {
        super(1);
        this.assem = toolsActivityAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not an Intent throws ClassCastException here; a null argument
        // passes through as null.
        this.assem.onNewIntent((Intent) obj);
        return Unit.INSTANCE;
    }
}
