/*
 * A Scene that connects the edit menu presenter's LiveData to observers once its activity is
 * created. The presenter comes from the DI container through a property delegate made in the
 * constructor. Each lookup passes PROPERTIES[0], the single static descriptor for editGestureApi.
 * onActivityCreated observes menu visibility, items and state with this scene as lifecycle owner,
 * each through an AObjectS229S0100000_15 built with a different integer. The scene's own view is a
 * bare View.
 */
package app.ui;

import X._18oh;
import X._18oo;
import Y.AObjectS229S0100000_15;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.scene.Scene;

public final class EditMenuScene extends Scene implements DiContainerOwner {
    public static final _18oo<Object>[] PROPERTIES;
    public final GestureInteractCallback gestureCallback;
    public final DiContainer diContainer;
    public final PropertyDelegate3 editMenuDelegate;

    static {
        _18oo[] properties = new _18oo[1];
        // The delegate's getValue receives this descriptor on every presenter lookup in this
        // class.
        properties[0] = new _18oh(EditMenuScene.class, "editGestureApi",
                "getEditGestureApi()Lcom/ss/android/ugc/gamora/editor/gesture/EditGestureApi;", 0);
        PROPERTIES = properties;
    }

    public EditMenuScene(GestureInteractCallback gestureCallback, DiContainer diContainer) {
        this.gestureCallback = gestureCallback;
        this.diContainer = diContainer;
        editMenuDelegate = Provider.provide(this.diContainer, EditMenuPresenter.class, null);
    }

    @Override
    public final DiContainer getDiContainer() {
        return diContainer;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((EditMenuPresenter) editMenuDelegate.getValue(this, PROPERTIES[0])).getMenuVisibility().observe(this, new AObjectS229S0100000_15(this, 191));
        ((EditMenuPresenter) editMenuDelegate.getValue(this, PROPERTIES[0])).getMenuItems().observe(this, new AObjectS229S0100000_15(this, 192));
        ((EditMenuPresenter) editMenuDelegate.getValue(this, PROPERTIES[0])).getMenuState().observe(this, new AObjectS229S0100000_15(this, 193));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is an empty View made from the scene context and has no children or layout of its
        // own.
        View view = new View(requireSceneContext());
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

}
