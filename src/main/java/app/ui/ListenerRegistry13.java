/*
 * Contract to set avatar-creation flow params and to observe boolean changes through a callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ListenerRegistry13 {
    void setParams(EnterSocialAvatarCreationFlowParam param);

    void observe(Function1<? super Boolean, Unit> listener);
}
