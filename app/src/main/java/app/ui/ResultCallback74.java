/*
 * A two-way result callback: onError receives a LinkCoreError plus its cause, and onSuccess2
 * receives the typed value.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public interface ResultCallback74<T> {
    void onError(LinkCoreError error, Throwable throwable);

    void onSuccess2(T t);
}
