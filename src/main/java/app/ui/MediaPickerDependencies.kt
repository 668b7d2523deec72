/*
 * Pairs an EnterStoryParam with a SocialMediaPickerViewModel and gives the pair value semantics.
 * Two instances are equal when both parts are equal, the hash code combines both parts, and
 * toString prints both.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

class MediaPickerDependencies(
    val storyParam: EnterStoryParam,
    val viewModel: SocialMediaPickerViewModel
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaPickerDependencies) return false
        if (storyParam != other.storyParam) return false
        if (viewModel != other.viewModel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = storyParam.hashCode()
        // Mixes the two hashes with a multiplier of 31, which keeps hashCode consistent with the
        // two-field equals.
        result = 31 * result + viewModel.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilderUtils.newBuilder()
        sb.append("MediaPickerDependencies(storyParamWithConfig=")
        sb.append(storyParam)
        sb.append(", viewModel=")
        sb.append(viewModel)
        sb.append(")")
        return StringBuilderUtils.build(sb)
    }
}
