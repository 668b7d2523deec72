/*
 * Group scene that keeps its view, inflater and context after the view is destroyed, so the next
 * view creation can return that same view instead of building a new one. onDestroyView saves them
 * together with hash codes of the activity and its theme, and onAttach drops them when either hash
 * differs. Subclasses build a fresh view in createView only when nothing is cached.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bytedance.scene.group.GroupScene;

public abstract class ReuseGroupScene extends GroupScene {

    public ViewGroup reuseView;
    public LayoutInflater reuseInflater;
    public Context reuseContext;

    /**
     * Minus one in both hashes means nothing has been cached yet, so onAttach skips the
     * comparison.
     */
    public int activityHash = -1;
    public int themeHash = -1;

    public abstract ViewGroup createView();

    @Override
    public final LayoutInflater onGetLayoutInflater() {
        if (mActivity == null) {
            throw new IllegalStateException("onGetLayoutInflater() cannot be executed until the Scene is attached to the Activity.");
        }
        // The cached inflater takes precedence so a reused view keeps the inflater it was built
        // with.
        return reuseInflater != null ? reuseInflater : super.onGetLayoutInflater();
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        if (activityHash != -1 || themeHash != -1) {
            // Cached views are only reusable with the same activity and theme.
            if (activityHash != requireActivity().hashCode() || themeHash != requireActivity().getTheme().hashCode()) {
                reuseView = null;
                reuseInflater = null;
                reuseContext = null;
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        activityHash = requireActivity().hashCode();
        themeHash = requireActivity().getTheme().hashCode();
        reuseInflater = getLayoutInflater();
        reuseContext = requireSceneContext();
        reuseView = (ViewGroup) this.mView;
    }

    @Override
    public final Context onGetSceneContext() {
        return reuseContext != null ? reuseContext : super.onGetSceneContext();
    }

    @Override
    public final ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view still attached to a parent cannot be added again, so this throws instead
        // of returning it.
        if (reuseView != null && reuseView.getParent() != null) {
            throw new IllegalArgumentException("ReuseGroupScene reuseView already have parent");
        } else if (reuseView != null) {
            return reuseView;
        } else {
            return createView();
        }
    }
}
