/*
 * A topic list entry for a gender and an ad traffic type, using view type 1.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.compliance.topics.model.Gender

data class GenderItem(val gender: Gender, val adTrafficType: Int) : TopicItem() {

    override val viewType = 1

}
