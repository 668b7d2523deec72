/*
 * Routes a dialog dismissal to one of four handlers, chosen by the kind fixed at construction.
 * Each handler casts the single captured holder to the type it expects. Kinds 0 and 1 read a boxed
 * fragment and forward a back press to whichever address-list panel type it is. Kind 2 detaches a
 * layout listener from a lazily resolved input holder. Kind 3 launches a coroutine in the note
 * panel's view-model scope.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListPanelAssemFragment;
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListPanelFragment;
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserFragment;
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserVM;

// Shared dismiss listener; kind selects which handler runs.
public class OnDismissDispatcher implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * Its runtime type must match what the chosen kind casts it to, or the handler throws
     * ClassCastException when the dialog is dismissed.
     */
    public Object holder;

    public OnDismissDispatcher(Object capturedRef, int key) {
        this.kind = key;
        this.holder = capturedRef;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Kinds outside 0 to 3 fall through, and the dismissal is ignored.
        switch (kind) {
            case 0: onDismiss0(this, dialog); break;
            case 1: onDismiss1(this, dialog); break;
            case 2: onDismiss2(this, dialog); break;
            case 3: onDismiss3(this, dialog); break;
            default: break;
        }
    }

    public static final void onDismiss0(OnDismissDispatcher $this, DialogInterface dialog) {
        // The box is read at dismiss time, not at construction, so a fragment stored in it later
        // is still seen. Anything that is neither panel type, including null, is ignored.
        Object dialog2 = ((ValueBox) $this.holder).element;
        if (dialog2 instanceof AddressListPanelAssemFragment) {
            ((AddressListPanelAssemFragment) dialog2).onBackPressed();
        } else if (dialog2 instanceof AddressListPanelFragment) {
            ((AddressListPanelFragment) dialog2).onBackPressed();
        }
    }

    public static final void onDismiss1(OnDismissDispatcher $this, DialogInterface dialog) {
        Object dialog2 = ((ValueBox) $this.holder).element;
        if (dialog2 instanceof AddressListPanelAssemFragment) {
            ((AddressListPanelAssemFragment) dialog2).onBackPressed();
        } else if (dialog2 instanceof AddressListPanelFragment) {
            ((AddressListPanelFragment) dialog2).onBackPressed();
        }
    }

    public static final void onDismiss2(OnDismissDispatcher $this, DialogInterface dialog) {
        ((AddressInputHolder) ((DeferredValue2) $this.holder).getValue()).detachLayoutListener();
    }

    public static final void onDismiss3(OnDismissDispatcher $this, DialogInterface dialog) {
        final StoryNotePanelUserVM storyNotePanelUserVM = ((StoryNotePanelUserFragment) $this.holder).getViewModel();
        // This Kotlin-style null check throws NullPointerException before launching if the
        // fragment returned no view model.
        storyNotePanelUserVM.getClass();
        CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(storyNotePanelUserVM), null, null,
                new StoryNoteDismissCoroutine(storyNotePanelUserVM, null), 3);
    }
}
