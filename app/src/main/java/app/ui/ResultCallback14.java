/*
 * Turns a result callback into a no-argument action. onResult picks a handler by kind. For kind 0
 * and kind 1, the stored Function0 runs only when the request code and the result code are both 1;
 * any other kind drops the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public class ResultCallback14 implements ResultListener10 {
    
    public final int kind;
    
    /**
     * Must hold a kotlin Function0 for kinds 0 and 1, because both handlers cast it on each
     * matching result.
     */
    public Object callback;
    
    public ResultCallback14(Object callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
	@Override
	public final void onResult(int requestId, int resultCode, Object data) {
        switch (kind) {
            case 0:
                ResultCallback14.onGrantedCallback(this, requestId, resultCode, data);
                break;
            case 1:
                ResultCallback14.onGrantedRetryCallback(this, requestId, resultCode, data);
                break;
            default:
                break;
        }
    }
    
    
    public static final void onGrantedCallback(ResultCallback14 this$0, int requestCode, int resultCode, Object data) {
        if (requestCode == 1 && resultCode == 1)
        {
            ((Function0)this$0.callback).invoke();
        }

    }

    public static final void onGrantedRetryCallback(ResultCallback14 this$0, int requestCode, int resultCode, Object data) {
        if (requestCode == 1 && resultCode == 1) {
            ((Function0)this$0.callback).invoke();
        }

    }

    
}
