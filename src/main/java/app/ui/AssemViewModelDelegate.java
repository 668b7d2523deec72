/*
 * Lazily supplies the caption view model (CLACaptionViewModelV2) for a ReusedAssem. The
 * constructor builds one inner delegate from a resolver for that class, the main dispatcher, a tag
 * provider and an identity key function. getValue asks that delegate once and keeps the answer in
 * vmByAssemViewModel for later calls.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionViewModelV2;

public final class AssemViewModelDelegate implements PropertyDelegate {
    public final PropertyDelegate delegate;
    public AssemViewModel vmByAssemViewModel;
    public static final PropertyRef<Object>[] delegatedProperties = new PropertyRef[]{new PropertyRefImpl(AssemViewModelDelegate.class, "vmByAssemViewModel", "getVmByAssemViewModel()Lcom/bytedance/assem/arch/viewModel/AssemViewModel;", 0)};

    public AssemViewModelDelegate(ReusedAssem reusedAssem) {
        AssemClassRef vmClass = AssemClassRefs.of(CLACaptionViewModelV2.class);
        DispatcherType dispatcher = MainDispatcher.DEFAULT;
        AssemTagProvider tagProvider = new AssemTagProvider(vmClass);
        IdentityLambda keyGenerator = new IdentityLambda();
        this.delegate = ViewModelDelegates.create(reusedAssem, ViewModelScopeFactory.createVmResolver(reusedAssem, vmClass), null,
                dispatcher, tagProvider, null, keyGenerator);
    }

    @Override
    public final Object getValue(Object thisRef, PropertyRef property) {
        // The thisRef and property arguments are ignored: the lookup always passes this object and
        // delegatedProperties[0], and once a non-null model is cached the inner delegate is not
        // asked again.
        if (this.vmByAssemViewModel == null) {
            this.vmByAssemViewModel = (AssemViewModel) this.delegate.getValue(this, delegatedProperties[0]);
        }
        return this.vmByAssemViewModel;
    }
}
