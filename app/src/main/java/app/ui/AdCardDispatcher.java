/*
 * Single-method contract for dispatching a payload across containers with an Android context.
 */
package app.ui;

import android.content.Context;

import java.util.List;

public interface AdCardDispatcher {

    void dispatch(List<Object> containers, Context context, Object payload);
}
