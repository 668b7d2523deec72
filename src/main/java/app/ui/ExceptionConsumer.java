/*
 * Routes an exception given to accept into handleException on the mContext of target, which is
 * read as a LynxUI for kind 0 and as a UIBody for kind 1. The argument must be an Exception or the
 * cast throws. When mContext is null, the exception is dropped without any report. Other kinds
 * ignore the call.
 */
package app.ui;

import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.tasm.behavior.ui.UIBody;

import X._0GTm;
import app.lynx.s;

public class ExceptionConsumer implements _0GTm {
    public final int kind;
    public Object target;

    public ExceptionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public static final void acceptLynxUi(ExceptionConsumer ec, Object obj) {
        Exception exception = (Exception) obj;
        s lynxContext = ((LynxUI) ec.target).mContext;
        if (lynxContext != null) {
            lynxContext.handleException(exception);
        }
    }

    public static final void acceptBody(ExceptionConsumer ec, Object obj) {
        Exception exception = (Exception) obj;
        s lynxContext2 = ((UIBody) ec.target).mContext;
        if (lynxContext2 != null) {
            lynxContext2.handleException(exception);
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                acceptLynxUi((ExceptionConsumer) this, obj);
                break;
            case 1:
                acceptBody((ExceptionConsumer) this, obj);
                break;
            default:
                break;
        }
    }
}
