/*
 * Inflates one of two gift guide layouts, chosen by the message's target type, and takes the title
 * from the chosen layout. A null message or target falls to the second layout, and both layouts
 * must contain the avatar label id.
 */
package app.ui

import android.content.Context
import android.widget.LinearLayout
import com.bytedance.android.livesdk.model.message.GiftGuideMessage
import com.ss.android.ugc.tiktok.lite.R

class GiftGuideView(context: Context, guideMessage: GiftGuideMessage?) :
    LinearLayout(context, null, 0) {
    val titleView: ScalableTextView
    val guideLabel: AvatarView

    init {
        val targetType = guideMessage?.guideTarget?.targetType

        if (targetType == "moy") {
            inflate(context, R.layout.gmh, this)
            this.titleView = findViewById(R.id.yw0)
        } else {
            inflate(context, R.layout.gmg, this)
            this.titleView = findViewById(R.id.yvz)
        }
        this.guideLabel = findViewById(R.id.l2z)
    }
}
