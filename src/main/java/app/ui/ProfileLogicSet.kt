/*
 * Binds two profile parameter keys to handlers: one passes its value to receiveHello, one calls
 * shoutHello five times.
 */
package app.ui

class ProfileLogicSet(val owner: ProfileOwner) : RichAdLogger() {
  override val internalLogics = arrayOf<InternalLogic<*>>(
    InternalLogic(ProfileParamKeys.firstParamKey) { value -> receiveHello(value) },
    InternalLogic(ProfileParamKeys.secondParamKey) { repeat(3 + 2) { shoutHello() } })
}
