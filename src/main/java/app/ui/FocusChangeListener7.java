/*
 * Reacts to focus changes, with kind choosing the handler and target holding the object that kind
 * casts to. Kind 0 refreshes a favorites fragment's search source when focus is gained. Kind 1
 * logs every change and forwards both gains and losses to a profile search bar, so it can show or
 * hide the keyboard. Kind 2 schedules a keyboard runnable on an EditText only when focus is
 * gained.
 */
package app.ui;

import app.runnable.ShowKeyboardRunnable;

import android.view.View;
import android.widget.EditText;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.favorites.business.video.FavoriteVideoTabRootFragment;
import com.ss.android.ugc.profile.business.profile.search.root.ProfileSearchBarAssem;

public class FocusChangeListener7
implements View.OnFocusChangeListener {
    public final int kind;
    public Object target;
    public FocusChangeListener7(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onFocusChange(View view, boolean bl) {
        switch (this.kind) {
            default: {
                return;
            }
            case 2: {
                FocusChangeListener7.onFocusPostDelayed((FocusChangeListener7)this, (View)view, (boolean)bl);
                return;
            }
            case 1: {
                FocusChangeListener7.onFocusProfileSearch((FocusChangeListener7)this, (View)view, (boolean)bl);
                return;
            }
            case 0: 
        }
        FocusChangeListener7.onFocusSearchSource((FocusChangeListener7)this, (View)view, (boolean)bl);
    }

    public static final void onFocusSearchSource(FocusChangeListener7 this$0, View view, boolean bl) {
        // Losing focus is ignored; only a gain updates the search source.
        if (bl) {
            ((FavoriteVideoTabRootFragment)this$0.target).updateSearchSource();
        }
    }

    public static final void onFocusPostDelayed(FocusChangeListener7 this$0, View view, boolean bl) {
        if (bl) {
            EditText editText = (EditText)this$0.target;
            ShowKeyboardRunnable runnable = new ShowKeyboardRunnable(editText, 55);
            // The runnable is posted through HandlerHook to run 300 ms later, and nothing cancels
            // it if focus is lost within that delay.
            HandlerHook.viewPostDelay(editText, runnable, 300L);
        }
    }

    public static final void onFocusProfileSearch(FocusChangeListener7 this$0, View view, boolean bl) {
        int n = OptimizerHelper.blackDenseRegionValue;
        StringBuilderUtils.log(StringBuilderUtils.obtain().append("onFocusChange -- hasFocus=").append(bl));
        ((ProfileSearchBarAssem)this$0.target).showSoftKeyboard(view, bl);
    }
}
