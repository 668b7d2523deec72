/*
 * Screen state with two optional one-shot events, both null until a reducer sets them.
 */
package app.ui

data class ChangeCameraModeState(val changeModeEvent: ConsumeOnce<ChangeModeEvent>? = null, val animateHideEvent: ConsumeOnce<Function0<Unit>>? = null) {
    override fun toString(): String {
        return "ChangeCameraModeStates(changeModeEvent=$changeModeEvent, animateHideEvent=$animateHideEvent)"
    }
}
