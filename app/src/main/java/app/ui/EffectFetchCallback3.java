/*
 * Callback contract for a fetch that either fails with a message or delivers a list.
 */
package app.ui;

import java.util.List;

public interface EffectFetchCallback3<T> {
    void onFailure(String str);

    void onSuccess(List<? extends T> list);
}
