/*
 * Maps each tag kind to the set of business types allowed for it under each priority tier, and
 * builds ring, frame and badge patterns from that table. Only the default tier is filled in. Each
 * pattern is created on first access and copies its set from the table; a missing tier or tag
 * gives an empty set through orEmpty. Overlay appears in the table but has no pattern here.
 */
package app.ui

/**
 * 头像标签注册表
 * 记录各标签类型在不同优先级下对应的业务类型
 */
object AvatarTagRegistry {

    /** 标签配置，按优先级分层 */
    private val tagBusinessTypes = mapOf(
        BusinessPriority.DEFAULT.value to mapOf(
            AddressCacheKey.RING.string to ArrayUtils.toSet(BusinessType.LIVE.string, BusinessType.STORY.string, BusinessType.SIMPLE_STORY.string),
            AddressCacheKey.FRAME.string to ArrayUtils.toSet(BusinessType.LIVE.string, BusinessType.PERSON.string),
            AddressCacheKey.BADGE.string to ArrayUtils.toSet(BusinessType.LIVE.string, BusinessType.STORY.string, BusinessType.STORY_RELATION.string, BusinessType.STORY_CELEBRATION.string, BusinessType.INTERACTION.string, BusinessType.ACTIVE.string ,BusinessType.FOLLOW.string),
            AddressCacheKey.OVERLAY.string to ArrayUtils.toSet(BusinessType.STORY.string, BusinessType.PERSON.string)
        ),
    )

    /**
     * Built once on first read; later edits to tagBusinessTypes would not reach an already built
     * pattern.
     */
    val ringPattern by lazy {
        TagPattern(AddressCacheKey.RING.string, mapOf(
            BusinessPriority.DEFAULT.value to tagBusinessTypes[BusinessPriority.DEFAULT.value]?.get(AddressCacheKey.RING.string).orEmpty(),
        ))
    }

    val framePattern by lazy {
        TagPattern(AddressCacheKey.FRAME.string, mapOf(
            BusinessPriority.DEFAULT.value to tagBusinessTypes[BusinessPriority.DEFAULT.value]?.get(AddressCacheKey.FRAME.string).orEmpty(),
        ))
    }

    /**
     * Badge has the widest set, seven business types, under the default tier.
     */
    val badgePattern by lazy {
        TagPattern(AddressCacheKey.BADGE.string, mapOf(
            BusinessPriority.DEFAULT.value to tagBusinessTypes[BusinessPriority.DEFAULT.value]?.get(AddressCacheKey.BADGE.string).orEmpty(),
        ))
    }
}
