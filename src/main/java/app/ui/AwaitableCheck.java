package app.ui;

import X._03KS;

public interface AwaitableCheck extends ComponentMarker {
    /**
     * Answers with a Boolean through the continuation argument.
     */
    Object checkSaved(_03KS<? super Boolean> continuation);

    void dismiss();
}
