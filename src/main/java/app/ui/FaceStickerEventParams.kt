/*
 * Collects face sticker tracking parameters into a string map, including whether the owner is the
 * current user and whether a post exists.
 */
package app.ui

import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean

fun buildEventParams(
    bean: NewFaceStickerBean,
    enterFrom: String?,
    hasPost: Boolean
): Map<String, String> {
    return EventParamsBuilder().apply {
        putValue(bean.effectSource, "effect_source")
        putSanitized("prop_id", bean.effectId)
        putSanitized("enter_from", enterFrom.orEmpty())
        val ownerId = bean.ownerId
        // is_self is "1" only when the owner id is non-empty and equals the current user id.
        val isSelf = if (!ownerId.isNullOrEmpty() &&
            ownerId == (ServiceLocator31.getService() as AccountUserServiceImpl).getCurUserId()
        ) "1" else "0"
        putSanitized("is_self", isSelf)
        val hasPostString = if (hasPost) "1" else "0"
        putSanitized("if_has_post", hasPostString)
    }.params
}
