/*
 * Responds to layout changes, with kind choosing one of two handlers. Kind 0 watches the height of
 * the laid-out view and moves the edit text of an EditGroupNameEditTextAssem between two top
 * margins. The margin shrinks when the height falls below 150dp and is restored to 88dp when the
 * height rises above it, and each move posts a follow-up runnable to the edit text. Kind 1 stores
 * the view's screen Y in a PublicGroupCreationVM the first time it is nonzero.
 */
package app.ui;

import Y.ARunnableS87S0100000_2;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.assem.EditGroupNameEditTextAssem;
import com.ss.android.ugc.aweme.publicgroup.assem.groupcreation.GroupCreationConfirmWidgetAssem;
import com.ss.android.ugc.aweme.publicgroup.vm.PublicGroupCreationVM;

/**
 * Layout change listener whose behaviour is selected by {@code kind}.
 */
public class LayoutChangeDispatcher implements View.OnLayoutChangeListener {

    public final int kind;
    public Object primary;

    public LayoutChangeDispatcher(Object primary, int kind) {
        this.kind = kind;
        this.primary = primary;
    }

    public static final void onLayoutChangeCase0(LayoutChangeDispatcher dispatcher, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int height =  bottom -  top;
        // Layout passes that keep the height, such as pure moves or width changes, are ignored.
        if (height !=  oldBottom -  oldTop) {
            int threshold;
            // If 150dp converts to 300 and 62dp to 124, a height of 240 takes this branch and,
            // with the margin at 88dp, the new top margin is 240 - 124 = 116.
            if (height <  (threshold =  DimensionUtils2.toInt( DpConverter2.dpToPx(150)))) {
                // Margin defaults to 0 when the edit text has no margin params, which fails the
                // 88dp check, so nothing changes.
                int i = 0;
                ViewGroup.LayoutParams layoutParams = ( (EditGroupNameEditTextAssem)dispatcher.primary).getEditText().getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                    if (marginLayoutParams != null) {
                        i = marginLayoutParams.topMargin;
                    }
                }
                // The shrink applies only from exactly 88dp; a margin already shrunk is left as is
                // until the height rises above 150dp again.
                if (i ==  DimensionUtils2.toInt( DpConverter2.dpToPx(88))) {
                    View editText = ( (EditGroupNameEditTextAssem)dispatcher.primary).getEditText();
                     RtlUtils4.updateMargins(editText, null,  height -  DimensionUtils2.toInt( DpConverter2.dpToPx(62)), null, null, false, 29);
                     HandlerHook.viewPost(editText, new ARunnableS87S0100000_2(editText, 85));
                    return;
                }
                return;
            }
            // A height exactly equal to 150dp matches neither branch, so the margin is kept.
            if (height >  DimensionUtils2.toInt( DpConverter2.dpToPx(150))) {
                int i3 = 0;
                ViewGroup.LayoutParams layoutParams2 = ( (EditGroupNameEditTextAssem)dispatcher.primary).getEditText().getLayoutParams();
                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams)layoutParams2;
                    if (marginLayoutParams2 != null) {
                        i3 = marginLayoutParams2.topMargin;
                    }
                }
                // Restores 88dp only when the margin is below it, so an already expanded edit text
                // is not updated again.
                if (i3 <  DimensionUtils2.toInt( DpConverter2.dpToPx(88))) {
                    View editText2 = ( (EditGroupNameEditTextAssem)dispatcher.primary).getEditText();
                     RtlUtils4.updateMargins(editText2, null,  DimensionUtils2.toInt( DpConverter2.dpToPx(88)), null, null, false, 29);
                     HandlerHook.viewPost(editText2, new ARunnableS87S0100000_2(editText2, 86));
                }
            }
        }
    }

    public static final void onLayoutChangeCase1(LayoutChangeDispatcher dispatcher, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int[] i = {
                0, 0
        };
        // getLocationOnScreen writes x into index 0 and y into index 1.
        view.getLocationOnScreen(i);
        AssemVMLazy vmLazy = ((GroupCreationConfirmWidgetAssem) dispatcher.primary).vmLazy;
        PublicGroupCreationVM vm = (PublicGroupCreationVM) vmLazy.getValue();
        // Only the first reported screen position is kept
        if (vm.confirmWidgetScreenY == 0) {
            // A zero field counts as unset, so a real first position of 0 is replaced by the next
            // nonzero Y reported.
            vm.confirmWidgetScreenY = i[1];
        }
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Kind values other than 0 and 1 do nothing.
        switch (kind) {
            case 0: onLayoutChangeCase0(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom); break;
            case 1: onLayoutChangeCase1(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom); break;
        }
    }
}
