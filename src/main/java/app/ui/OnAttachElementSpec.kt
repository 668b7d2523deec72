/*
 * Element spec for R.id.xgo whose onAttach block reads context.dataChannel when invoked, not at
 * construction.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R

class OnAttachElementSpec(context: LayerContext) : LayerElementSpec(R.id.xgo) {

    init {
        onAttach(this) { shouldHideWhenPlayScreenScaleAnimation(context.dataChannel) }
    }
}
