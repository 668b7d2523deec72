/*
 * ViewFinder12 that prefers a parent finder and falls back to a DialogFragment. Lookups go to the
 * parent while it reports ready, otherwise to the fragment's onFindViewById. Readiness is the
 * parent's readiness or, failing that, the fragment's mDialogCreated flag.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DialogViewFinder extends ViewFinder12 {
    public final DialogFragment fragment;
    public final ViewFinder12 parent;

    public DialogViewFinder(DialogFragment fragment, ViewFinder12 parent){
        super();
        this.fragment = fragment;
        this.parent = parent;
    }

    @Override
    public final View findViewById(int i){
        return this.parent.isReady() ? this.parent.findViewById(i) : this.fragment.onFindViewById(i);
    }

    @Override
    public final boolean isReady(){
        if (!this.parent.isReady()){
            DialogFragment dialogFrag = this.fragment;
            return dialogFrag.mDialogCreated;
        }else{
            return true;
        }
    }
}
