/*
 * Abstract host base that passes its activity, context and handler unchanged to
 * SceneFragmentHostBase and adds nothing else.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

public abstract class BaseSceneHost<E> extends SceneFragmentHostBase<E> {
    public BaseSceneHost(Activity activity, Context context, Handler handler) {
        super(activity, context, handler);
    }
}
