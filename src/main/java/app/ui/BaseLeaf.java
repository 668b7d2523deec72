/*
 * Base for a tree of UI leaves, where each leaf owns a view, a lifecycle state held in a
 * BannerPanelSetter, and a list of child leaves. start and end first set the state and then call
 * the onLeafStart or onLeafEnd hook. destroy ends the leaf if it has not ended, releases its view
 * and recurses into each child. Children are added asynchronously: addSubLeaf launches an
 * AddSubLeafCoroutine that builds the child's view and links the child in.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public abstract class BaseLeaf {
    public final BannerPanelSetter setter;
    /**
     * Filled by AddSubLeafCoroutine after each child's view is inserted; destroy walks this list.
     */
    public final List<BaseGiftLeaf> subLeaves;
    /**
     * Copied from the parent when this leaf is attached as a sub-leaf; addSubLeaf does nothing
     * while it is null.
     */
    public LeafHostLayout host;
    public final Context context;
    public View view;
    public final int leafId;

    public void onLeafCreate() {}

    public void onLeafStart() {}

    public void onLeafEnd() {}


    /**
     * The default returns null, which leaves a leaf with no view; addSubLeaf on such a leaf then
     * does nothing.
     */
    public Pair<View, ConstraintLayoutParams> createView(Context context, ViewGroup container, LayoutInflater inflater) {
        return null;
    }

    public void onAttached() {}

    /**
     * end is skipped when the state is already END, so onLeafEnd does not run twice; children are
     * destroyed after this leaf's view is released.
     */
    public void destroy() {
        if (this.setter.state != LeafState.END) {
            this.end();
        }

        ViewVisibility4.release(this.view);
        Iterator<BaseGiftLeaf> iterator = this.subLeaves.iterator();

        while(iterator.hasNext()) {
            BaseLeaf subLeaf = iterator.next();
            subLeaf.destroy();
        }

    }

    public int getLeafId() {
        return this.leafId;
    }



    /**
     * Does nothing, without error, unless this leaf has a view that holds a ViewGroup with
     * containerId, a host with a lifecycle scope, and a context found from the view. The child is
     * attached later by the launched coroutine, not before this method returns.
     */
    public final void addSubLeaf(int containerId, BaseGiftLeaf leaf) {
        View parentView = this.view;
        if (parentView != null) {
            ViewGroup container = (ViewGroup) parentView.findViewById(containerId);
            if (container != null) {
                LeafHostLayout leafHostLayout = this.host;
                if (leafHostLayout != null) {
                    ViewGroup container1 = container;
                    View currentView = this.view;
                    if (currentView != null) {
                        Context context = HostPageUtil.getContextFromView(currentView, true);
                        if (context != null) {
                            LifecycleCoroutineScope coroutineScope = leafHostLayout.getLifecycleScope();
                            if (coroutineScope != null) {
                                CoroutineLauncher6.launch(coroutineScope, null, null, new AddSubLeafCoroutine(leaf, context, container1, this, null), 3);
                            }
                        }
                    }
                }
            }
        }
    }

    public final void start() {
        this.setter.setState(LeafState.START);
        this.onLeafStart();
    }

    public final void end() {
        this.setter.setState(LeafState.END);
        this.onLeafEnd();
    }

    public BaseLeaf(Context context, int leafId) {
        this.setter = new BannerPanelSetter();
        this.context = context;
        this.leafId = leafId;
        this.subLeaves = new ArrayList<>();
    }

}
