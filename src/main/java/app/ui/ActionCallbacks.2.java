/*
 * Holds optional Kotlin callbacks for success, cancel, retry, error and finish, each starting
 * null, and the no-argument constructor delegates to the Object one.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallbacks implements CallbackContract {

    public ActionCallbacks() {
        this(null);
    }

    public ActionCallbacks(Object o) {
    }

        public Function0<PageParams> onSuccess = null;
        public Function0<Unit> onCancel = null;
        public final Function0<Unit> onRetry = null;
        public final Function0<Unit> onError = null;
        public Function0<Unit> onFinish = null;
}
