/*
 * Immutable value describing a quoted item: its kind, which defaults to NONE, plus an optional
 * serializable item, attachment component and reference info.
 */
package app.ui

import com.bytedance.im.core.proto.ReferenceInfo
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent
import java.io.Serializable

data class LightInteractionQuoteInfo(
    val quotedInfoType: AttachmentFactory = AttachmentFactory.NONE,
    val awemeInfo: Serializable? = null,
    val attachmentComponent: AttachmentComponent? = null,
    val referenceInfo: ReferenceInfo? = null
)
