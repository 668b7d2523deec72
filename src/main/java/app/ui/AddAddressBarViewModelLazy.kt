/*
 * Resolves the AddressListAssemViewModel for an AddAddressBarCell through an AssemVMLazy whose
 * producers depend on a VMScope picked from the cell's current lifecycle owner. invoke first
 * chooses the scope, then builds the AssemVMLazy for that scope, then reads it through a delegated
 * property. The producers are lambdas, so each is called only when the AssemVMLazy asks for it,
 * not when it is built. Each invoke call builds a fresh AssemVMLazy and resolves the ViewModel
 * again.
 */
package app.ui

import android.app.Activity
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddAddressBarCell
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListAssemViewModel

/**
 * 为 AddAddressBarCell 取得 AddressListAssemViewModel；
 * 按 cell 的生命周期宿主是否为 Activity 选择 VMScope。
 */
@Suppress("DuplicatedCode")
class AddAddressBarViewModelLazy(
    private val cell: AddAddressBarCell
) : () -> AddressListAssemViewModel {

    override fun invoke(): AddressListAssemViewModel {
        val scope: VMScope?
        if (cell.currentLifecycleOwner !is Activity) {
            // A lifecycle owner that is not an Activity gets CompetitionCallbackSingleton, and an
            // Activity owner gets DefaultPolicy.
            scope = CompetitionCallbackSingleton
        } else {
            scope = DefaultPolicy
        }

        val vmClazz = AddressListAssemViewModel::class
        // The key is the ViewModel's fully qualified Java class name, so every call produces the
        // same key.
        val keyProducer = { vmClazz.java.name }
        // The extras producer always yields null.
        val extrasProducer = { null }

        val vmLazy: AssemVMLazy<AddressListAssemViewModel> = when (scope) {
            // Every producer here reads from the cell itself: its ViewModelStore, the cell as
            // owner, its default factory and its mocker.
            DefaultPolicy -> AssemVMLazy(
                { vmClazz },
                keyProducer,
                { null },
                { cell.viewModelStore },
                { cell },
                { cell.defaultViewModelProviderFactory },
                { cell.getMocker() },
                null,
                { cell },
                extrasProducer
            )

            is ViewModelHolderFactory -> {
                val ownerProducer = { cell }
                val factoryProducer = { cell.defaultViewModelProviderFactory }
                val clazzProducer = { vmClazz }
                // 持有者按需创建，供下面的各个 producer 共用
                val holder = lazy { scope.create(ownerProducer) }
                // The store, owner, mocker and extras come from the shared holder, but the factory
                // is still the cell's default factory.
                AssemVMLazy(
                    clazzProducer,
                    keyProducer,
                    HolderArgumentsProducer(),
                    { holder.value.viewModelStore },
                    { holder.value },
                    factoryProducer,
                    { holder.value.mocker },
                    { holder.value.extras },
                    { holder.value },
                    extrasProducer
                )
            }

            // The arguments match the DefaultPolicy branch exactly, so a non-Activity host
            // resolves through the cell in the same way as an Activity host.
            CompetitionCallbackSingleton -> AssemVMLazy(
                { vmClazz },
                keyProducer,
                { null },
                { cell.viewModelStore },
                { cell },
                { cell.defaultViewModelProviderFactory },
                { cell.getMocker() },
                null,
                { cell },
                extrasProducer
            )

            // This matches the CompetitionCallbackSingleton branch except that null replaces the
            // mocker producer.
            DefaultSingleton -> AssemVMLazy(
                { vmClazz },
                keyProducer,
                { null },
                { cell.viewModelStore },
                { cell },
                { cell.defaultViewModelProviderFactory },
                null,
                null,
                { cell },
                extrasProducer
            )

            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
        // Reading vm triggers the AssemVMLazy, which calls the producers above to resolve the
        // ViewModel.
        val vm: AddressListAssemViewModel by vmLazy
        return vm
    }
}
