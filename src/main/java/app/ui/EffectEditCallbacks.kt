/*
 * Fills in views for three UI hosts from five positional callback arguments, with the branch fixed
 * at construction. The constructors only store a host and a type, and invoke casts the host to the
 * kind that branch expects, so a type paired with the wrong host throws ClassCastException. Branch
 * 0 shows a cover image, name and key on an EffectDoneAssem. Branch 1 turns the save action of an
 * EffectEditV2Assem on or off. Branch 2 binds a sticker asset and reports the click. Each handled
 * branch returns Unit, and any other type returns null.
 */
package app.ui

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectDoneAssem
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2Assem
import com.ss.android.ugc.tiktok.lite.R

// Five-argument callback; [type] selects which handler runs against [host].
class EffectEditCallbacks : ArityLambda, Callback5 {

    /**
     * Pairing kept by the constructors: 0 goes with EffectDoneAssem, 1 with EffectEditV2Assem and
     * 2 with StickerPanelHost.
     */
    val type: Int
    var host: Any?

    constructor(recorder: StickerPanelHost, type: Int) : super(5) {
        this.type = type
        this.host = recorder
    }

    constructor(assem: EffectDoneAssem, type: Int) : super(5) {
        this.type = type
        this.host = assem
    }

    constructor(panel: EffectEditV2Assem, type: Int) : super(5) {
        this.type = type
        this.host = panel
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = when (type) {
        0 -> {
            val categoryName = p2 as String?
            val categoryKey = p3 as String?
            val iconModel = p4 as UrlModel?
            val uri = p5 as Uri?
            val assem = host as EffectDoneAssem
            // rootView must be non-null here or the !! throws, while each missing child view is
            // simply skipped.
            val coverView: DraweeImageView? = assem.rootView!!.findViewById(R.id.giu)
            if (coverView != null) {
                // A local uri takes precedence over the remote icon model.
                if (uri != null) {
                    ImageLoader.loadUri(coverView, uri.toString(), -1, -1)
                } else {
                    ImageLoader.loadModel(coverView, iconModel)
                }
            }
            val nameView: TextView? = assem.rootView!!.findViewById(R.id.vvt)
            if (nameView != null) {
                nameView.setText(categoryName)
            }
            val keyView: TextView? = assem.rootView!!.findViewById(R.id.vvs)
            if (keyView != null) {
                keyView.setText(categoryKey)
            }
            Unit
        }
        1 -> {
            val title = p2 as String?
            val hashFloat = p3 as OneShot?
            val hashKey = p4 as OneShot?
            val elapsed = p5 as OneShot?
            val assem = host as EffectEditV2Assem
            // Any title that differs from the stored effect name counts as a change, so saving is
            // considered without checking the hashes.
            val isChanged = title != assem.getEffectData().effect?.name
            var canSave = false
            // True only when both hashKey and hashFloat hold non-null values. When the title is
            // unchanged, the elapsed flag then decides, and elapsed must be non-null with a
            // Boolean value.
            val hasValidHash = !(hashKey?.value == null || hashFloat?.value == null)
            val actionTextView = assem.actionTextView
            if (actionTextView != null) {
                if (isChanged) {
                    canSave = true
                } else if (hasValidHash) {
                    canSave = elapsed!!.value as Boolean
                }
                if (canSave) {
                    val maxLength = assem.maxTitleLength
                    // Inclusive bounds, so with maxTitleLength 20 a 1-character title is rejected,
                    // 2 is accepted, 20 is accepted and 21 is rejected.
                    canSave = title!!.length in 2..maxLength
                }
                actionTextView.setEnabled(canSave)
            }
            Unit
        }
        2 -> {
            val mixAsset = p1 as MixAsset2
            val itemView = p2 as View
            val position = (p3 as Number).toInt()
            val offset = (p4 as Number).toFloat()
            val bitmap = p5 as Bitmap?
            val panelHost = host as StickerPanelHost
            // The asset is bound before the click is reported. Reporting is skipped when no search
            // component exists.
            panelHost.assetBinder.bindAsset(mixAsset, itemView, position, offset, bitmap)
            val searchComponent = panelHost.searchComponent()
            if (searchComponent != null) {
                searchComponent.reportItemClick(mixAsset, position)
            }
            Unit
        }
        else -> null
    }
}
