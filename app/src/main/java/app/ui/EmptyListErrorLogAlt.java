/*
 * Same behavior as EmptyListErrorLog: each invocation logs the empty-list, null-ability error
 * under the AwemePagerAssem tag and returns Log.e's integer result as the lambda value.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class EmptyListErrorLogAlt extends Lambda<Object> implements Function0<Object> {
    
    public static final int DEFAULT_VALUE = 0;
    
    public EmptyListErrorLogAlt() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        return Log.e("AwemePagerAssem", "AutoExpand - onAwemeListEmpty ERROR - ability is null");
    }
    
    static {
        new EmptyListErrorLogAlt();
    }
}
