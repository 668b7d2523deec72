/*
 * Binds the playbook header row: a cover image, title and description editors, and a hint tied to
 * the description. bind casts the item and calls bindContent, which reloads the cover and rewrites
 * both editors on each call. Cover taps and title edits go to the listener with playbookId, while
 * description edits pass only the text.
 */
package app.ui

import android.text.Editable
import android.view.View
import android.widget.ImageView
import com.bytedance.android.live.base.model.ImageModel
import com.ss.android.ugc.tiktok.lite.R

class PlaybookInfoViewHolder(
    view: View,
    val listener: PlaybookInputListener
) : EoyBaseViewHolder<PlaybookEditorHeaderItem>(view) {

    val image = view.findViewById<ImageView>(R.id.l5h)
    val titleEditor = view.findViewById<MaxLengthEditView>(R.id.znl)
    val descEditor = view.findViewById<MaxLengthEditView>(R.id.yq7)
    val hintView = view.findViewById<View>(R.id.nf_)

    fun bindContent(item: PlaybookEditorHeaderItem) {
        // A non-empty local cover path takes precedence over the content's coverUrl. Only the
        // local file is center-cropped.
        if (!item.coverPath.isNullOrEmpty()) {
            ImageLoader2.newBuilder()
                .withFile(item.coverPath?.let { LocalFile(it) })
                .apply {
                    withAspectRatio(12.dp)
                    placeHolderRes = R.drawable.ffx
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    into(image)
                }
        } else {
            ImageLoader2.newBuilder()
                .withModel(ImageModel.genBy(item.playbook.content?.coverUrl))
                .apply {
                    withAspectRatio(12.dp)
                    placeHolderRes = R.drawable.ffx
                    into(image)
                }
        }
        setThrottledClick(500L, image) {
            listener.onCoverImageClicked(item.playbookId)
        }
        titleEditor.apply {
            // The title allows 200 characters when FeatureFlags78 is on, otherwise 40.
            setMaxLength(if (FeatureFlags78.enabled) 200 else 40)
            readOnly = false
            // Equal minimum and maximum heights fix the input at 70 dp, wrapping up to 3 lines.
            editText?.minHeight = 70.dp.toPx()
            editText?.maxHeight = 70.dp.toPx()
            editText?.maxLines = 3
            setHint(getStringResource(R.string.w9p))
            setText(item.playbook.content?.title.orEmpty())
            editText?.let { it.styleHelper.applyStyle(R.style.a76) }
            changeListener = object : EditTextChangeListener {
                override fun onChange(editable: Editable?) {
                    // Each change forwards the full current text as a string, together with the
                    // playbook's id.
                    listener.onTitleEdited(item.playbookId, editable.toString())
                }
            }
        }
        descEditor.apply {
            setMaxLength(200)
            setHint(getStringResource(R.string.w9t))
            setText(item.playbook.content?.description.orEmpty())
            changeListener = object : EditTextChangeListener {
                override fun onChange(editable: Editable?) {
                    listener.onDescEdited(editable.toString())
                }
            }
        }
        // The hint is decided from the text just set. Blank means empty or whitespace only, and it
        // is re-evaluated only on the next bind.
        if (descEditor.editable.isNullOrBlank()) {
            hintView.visibleOrGone = true
        } else {
            hintView.visibleOrGone = false
        }
    }

    override fun bind(position: Int, item: Any?) {
        bindContent(item as PlaybookEditorHeaderItem)
    }
}
