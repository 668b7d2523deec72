// The merged lambda class AwS385S0200000_26, written from its callers: each case id is one
// lambda over two captured objects. Only the cases that the build's callers use stand here.
package kotlin.jvm.internal;

import android.os.Bundle;

import app.ui.LifecycleObserver3;
import app.ui.PageHostCache;
import app.ui.ScenePageHost;
import app.ui.SceneHost5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AwS385S0200000_26 extends Lambda implements Function1 {
    public final Object l0;
    public final Object l1;
    public final int id;

    public AwS385S0200000_26(Object l0, Object l1, int id) {
        super(1);
        this.l0 = l0;
        this.l1 = l1;
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (id) {
            // SceneLifecycleDispatcher: a scene host's step and its bundle go to the observer
            // with the host's kept page host.
            case 38: {
                ((LifecycleObserver3) p1).onSceneCreate(page(), (Bundle) l1);
                break;
            }
            case 39: {
                ((LifecycleObserver3) p1).onSceneSaveState(page(), (Bundle) l1);
                break;
            }
            case 40: {
                ((LifecycleObserver3) p1).onSceneActivityCreate(page(), (Bundle) l1);
                break;
            }
            case 41: {
                ((LifecycleObserver3) p1).onSceneHostActivityCreate(page(), (Bundle) l1);
                break;
            }
            default:
                throw new IllegalStateException("AwS385S0200000_26: no case " + id);
        }
        return Unit.INSTANCE;
    }

    private ScenePageHost page() {
        return PageHostCache.resolve((SceneHost5) l0);
    }
}
