package app.ui

import com.ss.android.ugc.IFcpReduxService
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS288S0000000_11
import kotlin.jvm.internal.AFwS326S0000000_11
import kotlin.jvm.internal.AwS439S0200000_11
import kotlin.jvm.internal.AwS607S0100000_11

class FcpReduxInitializer(val owner: FcpPolicyComponent) : Function0<ComponentStoreHolder> {

    override fun invoke(): ComponentStoreHolder {
        val holder = ComponentStoreHolder()
        val tagKey = owner.contextLazy.getValue()
        val function = owner.standardModelProvider
        if (ReduxSettings.isEnabled()) {
            val serviceLazy = ElementStoreKeys.getKey()
            val service = serviceLazy.getValue() as IFcpReduxService?
            val store = if (service != null) {
                val service2 = serviceLazy.getValue() as IFcpReduxService?
                val combined = service2?.combineReducers(hashMapOf(
                    Pair("update_bind_handle_action", AwS439S0200000_11(tagKey, function, 13)),
                    Pair("update_mount_slot_component_action", AwS607S0100000_11(tagKey, 133)),
                    Pair("update_calculate_slot_component_action", AwS607S0100000_11(tagKey, 132)),
                    Pair("update_result_slot_action", AwS607S0100000_11(tagKey, 134)),
                    Pair("update_unmount_slot_handle_action", AwS607S0100000_11(tagKey, 135)),
                    Pair("update_unbind_handle_action", AFwS288S0000000_11.`get$arr$`(223))
                ))
                val pageState = FcpStandardizeState(
                    emptyList(), emptyList(), emptyList(),
                    emptyList(), emptyList()
                )
                val service3 = serviceLazy.getValue() as IFcpReduxService?
                val reduced = service3?.getReducer(AFwS326S0000000_11.`get$arr$`(3))
                val reducer = if (reduced != null) {
                    (serviceLazy.getValue() as IFcpReduxService?)?.applyMiddlewares(reduced)
                } else null
                service.createStore(pageState, reducer, combined)
            } else null
            holder.setPriorityHolder(store)
        } else {
            holder.setStore(ReduxStoreFactory.create(
                FcpStandardizeState(
                    emptyList(), emptyList(), emptyList(),
                    emptyList(), emptyList()
                ),
                ComposedMiddleware(arrayOf(FunctionWrapper(IdentityReducer()))),
                ActionMapReducer(hashMapOf(
                    Pair("update_bind_handle_action", PolicyRequestLambda(tagKey, function)),
                    Pair("update_mount_slot_component_action", MountSlotComponentAction(tagKey)),
                    Pair("update_calculate_slot_component_action", CalculateSlotComponentAction(tagKey)),
                    Pair("update_result_slot_action", ResultSlotAction(tagKey)),
                    Pair("update_unmount_slot_handle_action", UnmountSlotHandleAction(tagKey)),
                    Pair("update_unbind_handle_action", PolicyMergeLambda())
                ))
            ))
        }
        return holder
    }
}
