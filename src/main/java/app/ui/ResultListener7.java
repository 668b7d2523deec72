/*
 * Callback that receives a _0sgk emitter through its single accept method.
 */
package app.ui;

import X._0sgk;

public interface ResultListener7 {
    void accept(_0sgk emitter);
}
