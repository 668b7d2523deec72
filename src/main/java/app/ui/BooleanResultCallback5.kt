package app.ui

/**
 * 确认/取消按钮的回调
 *
 * 点击确认的回调为 [true]；点击取消的回调为 [false]，
 * 此情况下若 [hooking] 为 true 且 [currentState] 为 false，则记录当前用户 ID
 */
class BooleanResultCallback5(
    val hooking: Boolean,
    val currentState: Boolean?,
    val callback: (Boolean) -> Unit
) : ActionCallback44 {
    override fun onConfirm() {
        callback.invoke(true)
    }

    override fun onCancel() {
        // `== false` excludes null, so an unknown state never saves the user ID; the save happens
        // before the callback.
        if (hooking && currentState == false) {
            UserIdStore.save(ServiceLocator30.get().getAccountService().getCurrentUserID())
        }
        callback.invoke(false)
    }
}
