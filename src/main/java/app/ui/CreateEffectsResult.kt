/*
 * Pairs an uploadable mobile effect with a response and an upload duration, and compares results
 * by value across all three fields.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffectResponse

internal class CreateEffectsResult(
    val effect: UploadableMobileEffect,
    val response: MobileEffectResponse,
    val uploadDuration: Long
) {
    override fun equals(other: Any?): Boolean {
        if ((this === other)) {
            return true
        }
        if ((other !is CreateEffectsResult)) {
            return false
        }
        if ((this.effect != other.effect)) {
            return false
        }
        if ((this.response != other.response)) {
            return false
        }
        // Two results are equal only when effect, response and duration all match. The duration is
        // compared as a raw Long.
        return (this.uploadDuration == other.uploadDuration)
    }

    override fun hashCode(): Int {
        // Fields are folded with multiplier 31 in the order that equals checks them, so equal
        // results hash alike. For example, field hashes 2, 3 and 5 give (2*31+3)*31+5 = 2020.
        var result = effect.hashCode()
        result = result * 31 + response.hashCode()
        result = result * 31 + uploadDuration.hashCode()
        return result
    }

    public override fun toString(): String {
        return ("CreateEffectsResult(effect=" + this.effect + ", response=" + this.response + ", uploadDuration=" + this.uploadDuration + ')')
    }
}
