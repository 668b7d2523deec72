/*
 * Wraps one feed item, its search keyword, style and optional ad-binding state as a diffable list
 * item whose view data is a link object built once at construction.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class AnchorModel(
        override val aweme: Aweme,
        val keyword: String,
        val style: AnchorStyle,
        val payload: Any?,
        val action: FeedCardAction?,
        val bindModel: BindModel?,
        val extraAweme: Aweme?,
        val adState: AdBindingState?
    ) : DiffItemProvider, SearchLiveConfig,PoiAnchorProvider {
        /**
         * Built once from aweme, keyword and style with null as its third argument, so getViewData
         * returns this same instance on every call.
         */
        val actionLink = ActionLink(aweme, keyword, null, style)

        constructor(
            aweme: Aweme,
            keyword: String,
            style: AnchorStyle,
            payload: Any?,
            bindModel: BindModel?
        ) : this(aweme, keyword, style, payload, null, bindModel, null, null)

        override fun getAnchor(): AdBindingState? = adState

        override fun getViewData(): ActionLink {
            return actionLink
        }

        /**
         * AnchorModel has no equals override, so plain == matches only the same instance.
         */
        override fun areContentsTheSame(other: DiffItem<*>): Boolean {
            return other == this
        }

        override fun areItemTheSame(other: DiffItem<*>): Boolean {
            return other == this
        }

        override fun getChangePayload(other: DiffItem<*>): Any? {
            return null
        }
    }
