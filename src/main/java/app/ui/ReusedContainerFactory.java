/*
 * Builds a MixUseReusedContainer for a lifecycle owner by finding the Assembler's supervisor for
 * it and using that supervisor's content view as the root. The owner is tested as HostActivity,
 * then Fragment, then AssemHost, and each kind supplies its own activity and ability scope. It
 * returns null when the owner is none of these or has no supervisor, and throws
 * IllegalArgumentException when the content view is not set yet.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.reused.proxy.MixUseReusedContainer;

public final class ReusedContainerFactory {
    public static final MixUseReusedContainer createContainer(LifecycleOwner lifecycleOwner, Assembler assembler, BaseReusedAssemFactory<?> baseReusedAssemFactory) {
        View view;
        AssemSupervisor supervisor;
        if ((lifecycleOwner instanceof HostActivity) && (lifecycleOwner instanceof Fragment) && (lifecycleOwner instanceof AssemHost)) {
            throw new IllegalStateException("assemble ReusedAssem only support in Activity/Fragment/Assem");
        } else if (lifecycleOwner instanceof HostActivity) {
            // In the activity case the activity serves as both the activity and the owner, with an
            // ability host from FragmentAbilityHost.forActivity.
            supervisor = assembler.findSupervisor((HostActivity) lifecycleOwner);
            if (supervisor != null) {
                view = supervisor.contentView;
                // A null content view means the view is not set up yet, so no container can be
                // built on it.
                if (view == null) {
                    throw new IllegalArgumentException("Can not assemble UIAssem before setContentView()");
                }
                HostActivity activity = (HostActivity) lifecycleOwner;
                return new MixUseReusedContainer(activity, activity, view, baseReusedAssemFactory, FragmentAbilityHost.forActivity(activity, null));
            }
            return null;
        } else if (lifecycleOwner instanceof Fragment) {
            supervisor = assembler.findSupervisor((Fragment) lifecycleOwner);
            if (supervisor != null) {
                view = supervisor.contentView;
                if (view == null) {
                    throw new IllegalArgumentException("Can not assemble UIAssem before onViewCreated()");
                }
                Fragment fragment = (Fragment) lifecycleOwner;
                // In the fragment case the activity comes from getActivity() and the ability host
                // from FragmentAbilityHost.forFragment.
                HostActivity activity2 = fragment.getActivity();
                return new MixUseReusedContainer(activity2, fragment, view, baseReusedAssemFactory, FragmentAbilityHost.forFragment(fragment, null));
            }
            return null;
        } else if (!(lifecycleOwner instanceof AssemHost)) {
            return null;
        } else {
            supervisor = assembler.findSupervisor((AssemHost) lifecycleOwner);
            if (supervisor != null) {
                view = supervisor.contentView;
                if (view == null) {
                    throw new IllegalArgumentException("Can not assemble UIAssem before onViewCreated()");
                }
                // For an AssemHost the activity comes from FragmentUtils.getActivity and the scope
                // is the host's own getVAssemScope().
                return new MixUseReusedContainer(FragmentUtils.getActivity((AssemHost) lifecycleOwner), (AssemHost) lifecycleOwner, view, baseReusedAssemFactory, ((AssemHost) lifecycleOwner).getVAssemScope());
            }
            return null;
        }
    }
}
