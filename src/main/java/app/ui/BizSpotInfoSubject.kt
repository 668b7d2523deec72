/*
 * Holds a sound effect extra stream; each instance gets its own new BehaviorSubject2 by default.
 */
package app.ui

import webcast.im.SoundWareEffectExtra

data class BizSpotInfoSubject(
    val soundWareEffectExtra: BehaviorSubject2<SoundWareEffectExtra> = BehaviorSubject2()
)
