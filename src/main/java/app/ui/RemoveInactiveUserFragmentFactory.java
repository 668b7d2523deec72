/*
 * Builds a RemoveInactiveUserFragment whose argument bundle holds the status under "remove_status"
 * and the count under "remove_number". For example, newInstance(3, s) gives remove_number 3.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.compliance.business.block.user.ui.RemoveInactiveUserFragment;

public final class RemoveInactiveUserFragmentFactory {
    public static RemoveInactiveUserFragment newInstance(int number, String status) {
        RemoveInactiveUserFragment fragment = new RemoveInactiveUserFragment();
        Bundle bundle = new Bundle();
        ViewUtils5.putString("remove_status", status, bundle);
        bundle.putInt("remove_number", number);
        fragment.setArguments(bundle);
        return fragment;
    }
}
