/*
 * Gives access to the root view of the fragment that hosts an InnerFlowHeaderAssem.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.widget.InnerFlowHeaderAssem;

public final class InnerFlowHeaderViewHolder {
    public final InnerFlowHeaderAssem headerAssem;

    public InnerFlowHeaderViewHolder(InnerFlowHeaderAssem innerFlowHeaderAssem) {
        this.headerAssem = innerFlowHeaderAssem;
    }

    /**
     * Returns the fragment's root view cast to ViewGroup, or null when FragmentUtils2 finds no
     * fragment, the fragment has no view, or the view is not a ViewGroup.
     */
    public final ViewGroup getRootViewGroup() {
        View view;
        Fragment fragment = FragmentUtils2.getFragment(this.headerAssem);
        if (fragment != null) {
            view = fragment.getView();
        } else {
            view = null;
        }
        if (view instanceof ViewGroup) {
            return (ViewGroup) view;
        }
        return null;
    }
}
