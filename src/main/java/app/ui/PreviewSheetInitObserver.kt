/*
 * Collects the sheet view model's event flow into an EffectEventCollector. If either is null,
 * collection is skipped and the trace ends at once.
 */
package app.ui

import Y.EffectEventCollector
import com.bytedance.android.live.effect.sticker.LivePreviewableEffectSheet

internal suspend fun PreviewSheetInitObserver(sheet: LivePreviewableEffectSheet) {
    TraceSection.begin("LivePreviewableEffectSheet@dba.initObserver\$1")
    (sheet.viewModel?.eventFlow)?.collect(EffectEventCollector(sheet, 14))
    TraceSection.end("LivePreviewableEffectSheet@dba.initObserver\$1")
}
