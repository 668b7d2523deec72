package com.ss.android.ugc.aweme.tools.sticker.core.addyours

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel

/** The "add yours" sticker: its topic, how it was entered and how it shows. */
data class AddYoursStickerModel(
    @JvmField val baseStickerModel: BaseStickerModel,
    @JvmField val topicID: Long?,
    @JvmField val topicText: String?,
    @JvmField val topicTextFromRecommendTopicList: String?,
    @JvmField val visible: Boolean,
    @JvmField val editable: Boolean,
    @JvmField val clickable: Boolean,
    @JvmField val addYoursInvitees: List<Long>?,
    @JvmField val addYoursEnterMethod: String?,
    @JvmField val isOperationSet: Int?,
    @JvmField val fontSize: Float,
    @JvmField val topicType: Int,
    @JvmField val followTopicText: String?,
    @JvmField val followTopicId: Long?,
    @JvmField val needRemindUserCanChangeTopic: Boolean,
    @JvmField val isEdited: Boolean,
    @JvmField val sourceOfTrendsAddYoursInVideo: Int?,
    var isCandidateState: Boolean,
    @JvmField val initialRecommendTopicByContent: String?,
    @JvmField val videoCount: Long?,
    @JvmField val isSelectedAddYours: Boolean,
    @JvmField val recommendAyInitialScale: Float?,
)
