/*
 * Kotlin Function0 bound to a tray manager that returns a boxed Boolean telling whether the host's
 * fragment is added, or false when the host or its fragment is null.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentAddedProvider extends FunctionReferenceBase implements Function0 {
    public FragmentAddedProvider(GiftMatchTrayManager manager) {
        // The arguments name the referenced member: arity 0, name isFragmentAdded, JVM descriptor
        // ()Z returning boolean.
        super(0, manager, GiftMatchTrayManager.class, "isFragmentAdded", "isFragmentAdded()Z", 0);
    }

    @Override
    public final Object invoke() {
        LeafHostLayout host = ((GiftTrayManagerBase) this.receiver).host;
        boolean added = false;
        if (host != null) {
            Fragment fragment = host.getFragment();
            if (fragment != null) {
                added = fragment.isAdded();
            }
        }
        return Boolean.valueOf(added);
    }
}
