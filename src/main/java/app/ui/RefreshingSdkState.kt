/*
 * State during an SDK refresh. A ResultAction stores the scope and keeps this state. A
 * RefreshDoneAction replaces prevResult on this same instance. A UidInitAction ends the refresh
 * with a new IdleState. Other actions are reported and throw in debug builds.
 */
package app.ui

class RefreshingSdkState(val prevUid: String, var prevResult: SdkInitResult) : SdkState() {

    override fun onAction(action: StateAction): SdkState {
        if (action is ResultAction) {
            scope = action.scope
        } else {
            if (action is UidInitAction) {
                return IdleState(action.uid, action.initResult)
            }
            if (action is RefreshDoneAction) {
                prevResult = action.result
                return this
            }
            ServiceLocator.instance.reportError()
            if (AppContextProvider.isDebugBuild()) {
                throw IllegalStateException("Unexpected action on this state")
            }
        }
        return this
    }

    override fun equals(other: Any?): Boolean {
        return other is RefreshingSdkState && prevUid == other.prevUid && prevResult == other.prevResult
    }

    /**
     * Only prevUid is hashed, so changing prevResult in place leaves the hash unchanged.
     */
    override fun hashCode(): Int {
        return prevUid.hashCode()
    }

    override fun toString(): String {
        return "RefreshingSDK-prevUID-$prevUid-prevResult-$prevResult"
    }
}
