/*
 * Backs the date-and-location cell of the publish options. Its state lambda builds the tip text,
 * link flag and page-entry params from the edit model on every read, and its action opens the date
 * and location page with params rebuilt at click time. Saved date and location info comes from
 * DateLocationHelper, and the fallback tip links to the termLink url.
 */
package app.ui

import com.ss.android.ugc.aweme.ogc.declaration.page.PageEnterParams
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

class DateLocationOptionComponent(
    diContainer: DiContainer,
    private val termLink: DateLocationTermLink,
) : PublishComponent(diContainer), PublishOptionCallbacks {
    private val helper = DateLocationHelper()
    val model: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    val fragmentActivity: HostActivity by DiProvider.inject(diContainer, HostActivity::class.java, null)

    override val optionType: CellKey = DefaultCellKey.DATE_AND_LOCATION
    override val eventSender: PublishPolicy = DefaultProvider3.instance

    /**
     * Because this is recomputed on each call, the tip follows the current saved info, and the
     * text link is hidden when the term url is empty.
     */
    override val stateProvider: () -> DisclosureCellPublishOptionStates = {
        DisclosureCellPublishOptionStates(
            tip = getDateLocationText(),
            showTextLink = termLink.url.isNotEmpty(),
            showArrow = true,
            enterParams = buildEnterParams(model)
        )
    }
    override val action: DisclosureCellPublishOptionActions = DisclosureCellPublishOptionActions({ _ ->
        PublishDeclarationHelper.openDateLocationPage(fragmentActivity, buildEnterParams(model)) { }
    }, null)

    /**
     * Fallback tip: the lxx string and a space, then lxy formatted with a clickable span that
     * opens termLink.url as a web page, plus a font span.
     */
    fun buildDefaultText(): CharSequence {
        return TextBuilder3().also {
            it.builder.append("${fragmentActivity.getString(R.string.lxx)} ")
            it.appendFormatted(
                fragmentActivity.getString(R.string.lxy),
                listOf(
                    ActionClickableSpan3 {
                        JumpUrlHelper.goWebPage(
                            fragmentActivity,
                            termLink.url
                        )
                    },
                    FontAttrSpan(62, false)
                )
            )
        }.builder
    }


    /**
     * The tip is chosen by which fields are non-empty. With both set it is lxd with date and
     * location, with only the date it is lxe, and with only the location it is lxf. For example,
     * an empty date with a set location gives lxf. No info, or both fields empty or null, gives
     * the fallback text.
     */
    fun getDateLocationText(): CollabTip {
        val info = helper.getInfo(model)
        val text = info?.let { it ->
            val date = it.displayDate
            val location = it.displayLocation
            when {
                date != null && date.isNotEmpty()
                        && location != null && location.isNotEmpty() -> {
                    fragmentActivity.getString(R.string.lxd, date, location)
                }

                date != null && date.isNotEmpty() -> {
                    fragmentActivity.getString(R.string.lxe, date)
                }

                location != null && location.isNotEmpty() -> {
                    fragmentActivity.getString(R.string.lxf, location)
                }

                else -> buildDefaultText()
            }
        } ?: buildDefaultText()

        return TextCollabTip(text)
    }



    /**
     * createTime and location are null when the helper has no info, and a null shoot way becomes
     * an empty string. The page tag is always "video_post_page".
     */
    fun buildEnterParams(model: VideoPublishEditModel): PageEnterParams {
        val info = helper.getInfo(model)
        val createTime = info?.createTime
        val location = info?.location
        val creationId = model.creationId
        val shootWay = model.mShootWay ?: ""
        val shootModeName = PublishEditHelper3.getShootModeName(model)
        val contentTypeStr = PublishEditHelper3.getContentTypeStr(model)
        val contentSourceType = PublishEditHelper3.getContentSourceType(model)
        return PageEnterParams(
            createTime,
            location,
            "video_post_page",
            creationId,
            shootWay,
            shootModeName,
            contentSourceType,
            contentTypeStr
        )
    }

    override fun bindOption() {}
}
