package app.ui

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.text.ui.SearchTop1CardMarkdownAssem
import com.ss.android.ugc.aweme.topic.ui.TopicDescRatingAssem
import com.ss.android.ugc.profile.business.ur.aigc.AvatarCell
import kotlin.jvm.internal.AFwS217S0000000_1

class AssemCallbackAdapter private constructor(var owner: Any?, val kind: Int) : LambdaBase(4), FourArgCallback {

    constructor(assem: SearchTop1CardMarkdownAssem, kind: Int) : this(assem as Any?, kind)

    constructor(assem: TopicDescRatingAssem, kind: Int) : this(assem as Any?, kind)

    constructor(cell: AvatarCell, kind: Int) : this(cell as Any?, kind)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> invoke0(p1, p2, p3, p4)
            1 -> invoke1(p1, p2, p3, p4)
            2 -> invoke2(p1, p2, p3, p4)
            else -> null
        }
    }
}

private fun AssemCallbackAdapter.invoke0(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
    val index = (p1 as Number).toInt()
    val assem = owner as SearchTop1CardMarkdownAssem

    val state = assem.getConfig()
    if (state != null) {
        val onSelect = state.onSelect
        if (onSelect != null) {
            onSelect.invoke(index, p2, p3, true)
        }
    }

    return Unit
}

private fun AssemCallbackAdapter.invoke1(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
    val ratingScore = (p2 as Number).toFloat()
    val reviewCount = (p3 as Number).toLong()
    (p4 as Number).toLong()

    val assem = owner as TopicDescRatingAssem

    // Update the rating bar
    val ratingBarView = assem.ratingView
    ratingBarView.setRatingValue(ratingScore)

    // Update the score text
    val scoreText = assem.titleView
    val roundedScore = DimensionUtils.roundToPx(ratingScore * 10)
    val formattedScore = (roundedScore.toFloat() / 10f).toString()
    scoreText.setText(formattedScore)

    // Update the count text
    val countTextView = assem.subtitleView
    val countText = StringBuilderUtils.build(
        StringBuilderUtils.newBuilder()
            .append('(')
            .append(reviewCount)
            .append(')')
    )
    countTextView.setText(countText)

    val hasInteracted = (owner as TopicDescRatingAssem).ratingEnabled
    if (hasInteracted) {
        val vmLazy = (owner as TopicDescRatingAssem).viewModelLazy
        val viewModel = vmLazy.value
        val action = AFwS217S0000000_1.`get$arr$`(246)
        viewModel.setState(action)
        (owner as TopicDescRatingAssem).ratingEnabled = false
    }

    return Unit
}

private fun AssemCallbackAdapter.invoke2(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
    val oneShotEvent = p2 as OneShot<*>
    val oneShotInfo = p3 as OneShot<*>
    val oneShotActions = p4 as OneShot<*>

    val cell = owner as AvatarCell
    cell.bind(
        oneShotEvent.value as AvatarDownloadEvent,
        oneShotInfo.value as AvatarInfo,
        oneShotActions.value as Set<*>
    )

    return Unit
}
