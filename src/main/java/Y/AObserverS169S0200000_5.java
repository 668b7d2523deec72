/*
 * Drives two story-note screens from LiveData, with a kind fixed at construction choosing the
 * handler. Kind 0 switches an avatar sheet's card between a loading state and its normal state
 * based on a Boolean. Kinds 1 and 2 merge two view-model states into one Pair in a
 * MediatorLiveData. Each takes the emitted value for its own side and the other side's current
 * value.
 */
package Y;

import X.CardItemBinding;
import X.TuxButton;
import X.ViewUtils5;

import android.widget.TextView;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.ui.click.AkS34S0200000_12;

import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarSheetFragment;
import com.ss.android.ugc.aweme.story.note.panel.StoryNotePanelUserFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public class AObserverS169S0200000_5 implements Observer {
    public final int kind;

    public AObserverS169S0200000_5(Object binding, Object fragment, int i) {
        this.kind = i;
        this.binding = binding;
        this.fragment = fragment;
    }

    public static final void onChangedKind0(AObserverS169S0200000_5 observer, Object obj) {
        // On true, the card switches its three views, sets the action text and posts a runnable of
        // kind 5. On false, it only changes the loading view and posts a runnable of kind 4, so
        // each branch hands different follow-up work to the action view.
        if (((Boolean) obj).booleanValue()) {
            ViewUtils5.setVisibility(8, ((CardItemBinding) observer.binding).primaryView);
            ViewUtils5.setVisibility(8, ((CardItemBinding) observer.binding).secondaryView);
            ViewUtils5.setVisibility(0, ((CardItemBinding) observer.binding).loadingView);
            TextView textView = ((CardItemBinding) observer.binding).actionView;
            StoryThoughtAvatarSheetFragment fragment = (StoryThoughtAvatarSheetFragment) observer.fragment;
            textView.setText(fragment.getString(R.string.tv3));
            ViewUtils5.post(new AkS34S0200000_12(fragment, textView, 5), textView);
            return;
        }
        ViewUtils5.setVisibility(8, ((CardItemBinding) observer.binding).loadingView);
        TuxButton tuxButton = ((CardItemBinding) observer.binding).actionView;
        StoryThoughtAvatarSheetFragment fragment2 = (StoryThoughtAvatarSheetFragment) observer.fragment;
        ViewUtils5.post(new AkS34S0200000_12(fragment2, tuxButton, 4), tuxButton);
    }

    /**
     * Say leftState emits "a" while rightState holds "b"; the mediator gets Pair("a", "b"). If
     * leftState still holds "a" when rightState later emits "c", kind 2 sets Pair("a", "c").
     */
    public static final void onChangedKind1(AObserverS169S0200000_5 observer, Object obj) {
        ((MediatorLiveData) observer.binding).setValue(new Pair(obj, ((StoryNotePanelUserFragment) observer.fragment).getViewModel().rightState.getValue()));
    }

    /**
     * The right side comes from the emitted value and the left from leftState's stored value,
     * which is the mirror of kind 1.
     */
    public static final void onChangedKind2(AObserverS169S0200000_5 observer, Object obj) {
        ((MediatorLiveData) observer.binding).setValue(new Pair(((StoryNotePanelUserFragment) observer.fragment).getViewModel().leftState.getValue(), obj));
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object obj) {
        switch (kind) {
            case 0:
                onChangedKind0(this, obj);
                return;
            case 1:
                onChangedKind1(this, obj);
                return;
            case 2:
                onChangedKind2(this, obj);
                return;
            default:
                return;
        }
    }

    public Object binding;
    public Object fragment;
}
