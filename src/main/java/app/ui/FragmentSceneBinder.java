/*
 * Attaches a Scene to a host Fragment through a child LifeCycleCompatFragment registered under a
 * fixed tag. setup must run on the main thread and only once per Fragment; the shared TagRegistry2
 * map enforces this. It either removes an existing tagged child and adds a new one or, when
 * keepExisting is set, reuses the child by giving it a new config. The scene comes from the
 * optional sceneFactory, with SceneFactory3 as the fallback. commitNow chooses between synchronous
 * and posted transaction commits.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.scene.Scene;
import com.bytedance.scene.ui.LifeCycleCompatFragment;
import com.bytedance.scene.ui.ScopeHolderCompatFragment;

import java.util.HashSet;
import java.util.WeakHashMap;

/**
 * 
 * 绑定到Fragment 场景的构造器
 * 
 */
public final class FragmentSceneBinder {
    public final Fragment fragment;
    public final Class<? extends SceneHost6> sceneClass;
    public final int containerId;
    public SceneFactory sceneFactory;
    /**
     * When true, a child fragment found under the tag is reused instead of removed.
     */
    public boolean keepExisting;
    /**
     * Defaults to true: transactions finish before setup returns instead of being posted.
     */
    public boolean commitNow = true;

    public FragmentSceneBinder(Fragment fragment, Class sceneClass, int containerId) {
        ViewUtils14.checkNotNull(fragment, "Fragment can't be null");
        this.fragment = fragment;
        this.sceneClass = sceneClass;
        this.containerId = containerId;
    }

    public final void setup() {
        Fragment fragment = this.fragment;
        int containerId = this.containerId;
        Class<? extends SceneHost6> sceneClass = this.sceneClass;
        SceneFactory factory = this.sceneFactory;
        boolean keepExisting = this.keepExisting;
        boolean commitNow = this.commitNow;
        MainThreadCheck.assertMainThread();
        WeakHashMap<Fragment, HashSet<String>> map = TagRegistry2.tagsByFragment;
        // A second setup on the same Fragment throws, since the tag is recorded below and never
        // removed here.
        if (map.get(fragment) != null && map.get(fragment).contains("LifeCycleCompatFragment")) {
            throw new IllegalArgumentException("tag duplicate, use another tag when invoke setupWithActivity for the second time in same Fragment");
        }
        HashSet<String> set = map.get(fragment);
        if (set == null) {
            set = new HashSet<>();
            TagRegistry2.tagsByFragment.put(fragment, set);
        }
        set.add("LifeCycleCompatFragment");
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        LifeCycleCompatFragment existingFragment = (LifeCycleCompatFragment) childFragmentManager.findFragmentByTag("LifeCycleCompatFragment");
        if (existingFragment != null && !keepExisting) {
            FragmentTransaction3 transaction = childFragmentManager.beginTransaction();
            transaction.remove(existingFragment);
            if (commitNow) {
                transaction.commitNow();
            } else {
                transaction.commit();
            }
            // Sends the rest of setup to the branch that adds a new child.
            existingFragment = null;
        }
        FragmentViewFinder viewFinder = new FragmentViewFinder(fragment);
        Scene scene;
        // The factory gets the host's class loader and no arguments; a null result also falls back
        // to SceneFactory3.
        if (factory == null || (scene = factory.create(fragment.getClass().getClassLoader(), sceneClass.getName(), null)) == null) {
            scene = SceneFactory3.create(null, sceneClass);
        }
        // Reaching here with a child means keepExisting was true, so the false passed below equals
        // the !keepExisting used on the other path. No transaction is needed because the child is
        // already in the manager.
        if (existingFragment != null) {
            ScopeHolderCompatFragment scopeHolder = ScopeHolderCompatFragment.wP(fragment, false, commitNow);
            existingFragment.LL = new SceneConfig6<>(containerId, viewFinder, scene, scopeHolder, keepExisting);
            return;
        }
        ScopeHolderCompatFragment scopeHolder = ScopeHolderCompatFragment.wP(fragment, !keepExisting, commitNow);
        LifeCycleCompatFragment lifeCycleFragment = new LifeCycleCompatFragment();
        lifeCycleFragment.LL = new SceneConfig6<>(containerId, viewFinder, scene, scopeHolder, keepExisting);
        FragmentTransaction3 transaction = childFragmentManager.beginTransaction();
        transaction.add(containerId, lifeCycleFragment, "LifeCycleCompatFragment");
        if (commitNow) {
            transaction.commitNow();
            return;
        }
        transaction.commit();
    }
}
