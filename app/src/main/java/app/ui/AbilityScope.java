package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Finds the ability node of an owner: one node a owner, made on first use, under the node of its
 * parent fragment, or of its activity (for a fragment or a view). Every caller's second argument
 * is null; where the owner is null it is the owner asked for.
 */
public final class AbilityScope {
    private static final Map<Object, AbilityHost> NODES = new WeakHashMap<>();

    private AbilityScope() {
    }

    public static synchronized AbilityHost of(Object owner, Object defaultOwner) {
        Object o = owner != null ? owner : defaultOwner;
        if (o == null) {
            return null;
        }
        AbilityHost node = NODES.get(o);
        if (node == null) {
            node = new AbilityHost(o, of(parentOf(o), null));
            NODES.put(o, node);
            removeOnDestroy(o);
        }
        return node;
    }

    private static void removeOnDestroy(final Object owner) {
        LifecycleOwner lo = owner instanceof LifecycleOwner ? (LifecycleOwner) owner
                : owner instanceof View ? ViewTreeLifecycleOwner.get((View) owner) : null;
        if (lo == null) {
            return;
        }
        lo.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    synchronized (AbilityScope.class) {
                        NODES.remove(owner);
                    }
                }
            }
        });
    }

    private static Object parentOf(Object owner) {
        if (owner instanceof Fragment) {
            Fragment f = (Fragment) owner;
            return f.getParentFragment() != null ? f.getParentFragment() : f.getActivity();
        }
        if (owner instanceof View) {
            try {
                return ActivityFragmentUtil.toActivity(((View) owner).getContext());
            } catch (IllegalStateException e) {
                return null;
            }
        }
        return null;
    }

    public static AbilityHost forFragment(Object owner, Object defaultOwner) {
        return of(owner, defaultOwner);
    }

    public static AbilityHost forActivity(Object owner, Object defaultOwner) {
        return of(owner, defaultOwner);
    }

    public static AbilityHost ofFragment(Object owner, Object defaultOwner) {
        return of(owner, defaultOwner);
    }

    public static AbilityHost ofActivity(Object owner, Object defaultOwner) {
        return of(owner, defaultOwner);
    }

    public static AbilityHost fromFragment(Object owner, Object defaultOwner) {
        return of(owner, defaultOwner);
    }

    public static AbilityHost fromActivity(Object owner, Object defaultOwner) {
        return of(owner, defaultOwner);
    }

    public static AbilityHost createForFragment(Object owner, Object defaultOwner) {
        return of(owner, defaultOwner);
    }

    public static AbilityHost createForActivity(Object owner, Object defaultOwner) {
        return of(owner, defaultOwner);
    }

    public static AbilityHost createScope(Object owner, Object defaultOwner) {
        return of(owner, defaultOwner);
    }

    public static AbilityHost createTaggedScope(Object owner, Object defaultOwner) {
        return of(owner, defaultOwner);
    }

    public static AbilityHost scopeOf(Object owner, Object defaultOwner) {
        return of(owner, defaultOwner);
    }

    public static AbilityHost abilityOf(Object owner, Object defaultOwner) {
        return of(owner, defaultOwner);
    }

    public static AbilityHost abilityOfFragment(Object owner, Object defaultOwner) {
        return of(owner, defaultOwner);
    }

    public static AbilityHost tagOf(Object owner, Object defaultOwner) {
        return of(owner, defaultOwner);
    }

    public static AbilityHost factoryForOwner(Object owner, Object defaultOwner) {
        return of(owner, defaultOwner);
    }

    public static AbilityHost factoryForActivity(Object owner, Object defaultOwner) {
        return of(owner, defaultOwner);
    }

    public static AbilityHost abilityTag(Object owner, Object defaultOwner) {
        return of(owner, defaultOwner);
    }

    public static AbilityHost registerAbility(Object owner, Object defaultOwner) {
        return of(owner, defaultOwner);
    }
}
