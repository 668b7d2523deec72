// The merged lambda class AwS588S0100000_26, written from its callers: each case id is one
// lambda over one captured object. Only the cases that the build's callers use stand here.
package kotlin.jvm.internal;

import app.ui.LifecycleObserver3;
import app.ui.PageHostCache;
import app.ui.ScenePageHost;
import app.ui.SceneHost5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AwS588S0100000_26 extends Lambda implements Function1 {
    public final Object l0;
    public final int id;

    public AwS588S0100000_26(Object l0, int id) {
        super(1);
        this.l0 = l0;
        this.id = id;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (id) {
            // SceneLifecycleDispatcher: each step of a scene host goes to the observer with the
            // host's kept page host.
            case 351: {
                ((LifecycleObserver3) p1).onSceneDestroy(page());
                break;
            }
            case 352: {
                ((LifecycleObserver3) p1).onSceneDestroyView(page());
                break;
            }
            case 353: {
                ((LifecycleObserver3) p1).onSceneStop(page());
                break;
            }
            case 354: {
                ((LifecycleObserver3) p1).onSceneHostResume(page());
                break;
            }
            case 355: {
                ((LifecycleObserver3) p1).onSceneHostStart(page());
                break;
            }
            case 356: {
                ((LifecycleObserver3) p1).onSceneConfigChanged(page());
                break;
            }
            case 357: {
                ((LifecycleObserver3) p1).onSceneDetach(page());
                break;
            }
            case 358: {
                ((LifecycleObserver3) p1).onSceneStart(page());
                break;
            }
            case 359: {
                ((LifecycleObserver3) p1).onSceneHostDetach(page());
                break;
            }
            case 360: {
                ((LifecycleObserver3) p1).onSceneHostStop(page());
                break;
            }
            default:
                throw new IllegalStateException("AwS588S0100000_26: no case " + id);
        }
        return Unit.INSTANCE;
    }

    private ScenePageHost page() {
        return PageHostCache.resolve((SceneHost5) l0);
    }
}
