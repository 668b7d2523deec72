/*
 * Gathers the inputs for building a specifications-and-info section: specification list, brick
 * info, flags, a factory lambda that turns specifications into a CardModuleFactory, a notice, a
 * read tracker and the allowed brick types. Callers that omit the title and specification flags go
 * through the secondary constructor, which passes true for both.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NoticeMessage
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Specification

import monitor.MonitorBridgeBase

/**
 * Generated equals compares createSpecificationsVO by reference, so two instances built with
 * separately created lambdas are unequal even when every other field matches. The primary
 * constructor allows null addTitle or addSpecification, which is a third state apart from true and
 * false.
 */
data class ParseInfoData(
    val specifications: List<Specification>?,
    val brick: BrickInfo?,
    val hasSizeChart: Boolean,
    val style: MonitorBridgeBase,
    val clickedDetailViewMore: Boolean,
    val createSpecificationsVO: (List<Specification>) -> CardModuleFactory?,
    val noticeMessage: NoticeMessage?,
    val descReadTracker: DelayedProgressTracker?,
    val showBrickTypes: List<String>?,
    val addTitle: Boolean?,
    val addSpecification: Boolean?,
    val pageName: String?
) {
    /** Builds the data with both addTitle and addSpecification set to true. */
    constructor(
        specifications: List<Specification>?,
        brick: BrickInfo?,
        hasSizeChart: Boolean,
        style: MonitorBridgeBase,
        clickedDetailViewMore: Boolean,
        createSpecificationsVO: (List<Specification>) -> CardModuleFactory?,
        noticeMessage: NoticeMessage?,
        descReadTracker: DelayedProgressTracker?,
        showBrickTypes: List<String>?,
        pageName: String?
    ) : this(
        specifications,
        brick,
        hasSizeChart,
        style,
        clickedDetailViewMore,
        createSpecificationsVO,
        noticeMessage,
        descReadTracker,
        showBrickTypes,
        true,
        true,
        pageName
    )
}
