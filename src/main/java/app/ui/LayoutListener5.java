/*
 * Runs one of two handlers on each global layout pass, chosen by kind. Kind 0 measures the
 * keyboard height against the view held in callback and stores it as the max length in the
 * fragment's PronounsEditStore. Kind 1 unregisters itself from the editor view's tree observer and
 * then runs the Function0 held in callback, so it fires once per registration.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.publicgroup.assem.groupcreation.GroupCreationFormAssem;
import com.ss.android.ugc.profile.business.ur.editprofile.pronouns.ui.ProfileEditPronounsFragment;

import kotlin.jvm.functions.Function0;

public class LayoutListener5 implements ViewTreeObserver.OnGlobalLayoutListener {

    public Object host;
    public Object callback;

    // Selects which layout handler runs.
    public final int kind;


    /**
     * Runs on every layout pass, so the stored max length follows the keyboard height as it
     * changes. callback must hold the measured View here.
     */
    public static final void updatePronounsMaxLength(LayoutListener5 listener) {
        ((PronounsEditStore) ViewModelLookup.getViewModel((ProfileEditPronounsFragment) listener.host, ClassReferences.getKClass(PronounsEditStore.class))).setMaxLength(((ProfileEditPronounsFragment) listener.host).getKeyboardHeight((View) listener.callback));
    }


    /**
     * Removal happens before the callback runs, so the callback cannot trigger this listener
     * again. If the editor view or its observer is missing, the callback still runs but the
     * listener stays registered.
     */
    public static final void removeLayoutListenerAndInvoke(LayoutListener5 listener) {
        View editorView = ((GroupCreationFormAssem) listener.host).getEditorView();
        if (editorView != null) {
            ViewTreeObserver viewTreeObserver = editorView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(listener);
                ViewTreeObserverRegistry.unregister(viewTreeObserver, listener, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        ((Function0) listener.callback).invoke();
    }


    public LayoutListener5(Object obj, Object obj2, int i) {
        this.kind = i;
        this.host = obj;
        this.callback = obj2;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                updatePronounsMaxLength(this);
                return;
            case 1:
                removeLayoutListenerAndInvoke(this);
                return;
            default:
                return;
        }
    }
}
