/*
 * A publish-check step that stops posting when the device is low on disk and a pre-publish record
 * carries a no-space error code. Photo creations and drafts pass straight through, and a threshold
 * of -1 turns the check off. Otherwise, free space in megabytes is compared against the threshold.
 * The error code is looked up only when space is below it, and only a code in the no-space list
 * shows an alert sheet and cancels the chain.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

class PublishNoSpaceChecker(
    activity: BaseActivity,
    val editModel: VideoPublishEditModel
) : Deferred2<Unit>() {

    val activity: Activity = activity

    override val name = PublishCheckKeys.PUBLISH_NO_SPACE_CHECK.value.second as String

    /**
     * Only these codes count as out-of-space; any other code, or no code, lets publishing
     * continue.
     */
    val noSpaceErrorCodes = listOf(
        100101,
        -113
    )

    override fun check(chain: CheckChain) {
        if (ContentInfoUtils.Companion.isPhotoCreationMode(editModel) || ContentInfoUtils.Companion.isDraft(editModel)) {
            chain.proceed(this)
            return
        }

        val thresholdLazy = DiskSpaceConfig.minThresholdSpaceSize
        if ((thresholdLazy.value as Number).toInt() != -1) {
            val availableSizeMB =
                DeviceInfo.availableDiskSize() / 1_048_576L
            val minThresholdSpaceSize = (thresholdLazy.value as Number).toInt()
            "PublishNoSpaceChecker: availableDiskSize $availableSizeMB, minThresholdSpaceSize $minThresholdSpaceSize"
            // With a threshold of 500, 499 free megabytes enters this branch and 500 does not.
            if (availableSizeMB < minThresholdSpaceSize) {
                val prePublishId =
                    editModel.creativeModel.prePublishStatusModel.postPagePrePublishId
                val editPagePrePublishId = editModel.editPagePrePublishId
                // the post page error code wins, the edit page one is the fallback
                val prePublishInfoById = prePublishId?.let { id ->
                    PipTrackChecker.Companion.instance.paramsFor(
                        id
                    )
                }?.errorCode
                    ?: editPagePrePublishId?.let {
                        // Reached only when the post-page id is null or its record has no error
                        // code.
                        PipTrackChecker.Companion.instance.paramsFor(
                            it
                        )?.errorCode
                    }
                "PublishNoSpaceChecker: NoSpaceErrorCodes $noSpaceErrorCodes, PrePublishErrorCode $prePublishInfoById"
                if (prePublishInfoById != null && noSpaceErrorCodes.contains(prePublishInfoById)) {

                    val builder = TextSheetBuilder(activity)

                    builder.setTitleRes(R.string.fhs)
                    builder.setMessageRes(R.string.t4w)
                    DialogHelper.bind(builder) { }
                    CoinTaskDialog(builder).show()
                    // Cancelled without waiting for the sheet, since the sheet has no buttons
                    // bound.
                    chain.cancel()
                    return
                }
            }
            // Enough space, or no matching error code: the chain continues.
            chain.proceed(this)
            return
        }
        chain.proceed(this)
    }
}
