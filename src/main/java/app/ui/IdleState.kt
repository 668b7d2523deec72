/*
 * State reached once a uid has been set up. Both a ResultAction and a RefreshDoneAction move it to
 * RefreshingSdkState with the same uid and result. Any other action is reported, throws in debug
 * builds, and otherwise leaves the state unchanged.
 */
package app.ui

class IdleState(val uid: String, val initResult: SdkInitResult) : SdkState() {

    override fun onAction(action: StateAction): SdkState {
        if (action is ResultAction) {
            scope = action.scope
            return RefreshingSdkState(uid, initResult)
        }
        if (action is RefreshDoneAction) {
            return RefreshingSdkState(uid, initResult)
        }
        ServiceLocator.instance.reportError()
        if (AppContextProvider.isDebugBuild()) {
            throw IllegalStateException("Unexpected action on this state")
        }
        return this
    }

    override fun equals(other: Any?): Boolean {
        return other is IdleState && uid == other.uid && initResult == other.initResult
    }

    /**
     * Only uid is hashed; states that are equal share a uid, so this agrees with equals.
     */
    override fun hashCode(): Int {
        return uid.hashCode()
    }

    override fun toString(): String {
        return "Idle-UID-$uid-initResult-$initResult"
    }
}
