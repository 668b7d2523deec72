/*
 * Drives the publish panel's views from outside. The keyboard callbacks move the bottom container
 * through its bottom margin and adjust its padding and the content height, while applyInitState
 * and applyTitleState copy view-state fields into the link and title editor panels. Every view
 * reference is a nullable field set by the owner, and a callback that finds its view null skips
 * that view.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar

class ArticlePublishPanel : AnimationCallbackAlt {

    var host: PublishPanelHost? = null

    var titleEditor: ContentEditorPanel? = null
    var linkEditor: ContentEditorPanel? = null
    var navBar: TuxNavBar? = null

    var contentView: View? = null
    var footerView: View? = null
    var scrollView: ObservableScrollView2? = null

    var bottomContainerView: View? = null
    var actionButton: ActionButtonView? = null
    var textView: TuxTextView? = null

    override fun onKeyboardHidden() {
        bottomContainerView?.let {
            // Each keyboard callback casts the container's layout params to MarginLayoutParams, so
            // the container's parent must give it margin params or this cast throws.
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = 0
            it.layoutParams = lp
            // Restores 16dp padding at top and bottom, undoing onKeyboardShown, which keeps the
            // top padding but sets the bottom padding to 0.
            it.setPadding(
                0,
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(16)),
                0,
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(16))
            )
        }

        contentView?.let {
            val lp = it.layoutParams
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.layoutParams = lp
        }
    }

    override fun onKeyboardShown(margin: Int) {
        bottomContainerView?.let {
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = margin
            it.layoutParams = lp

            it.setPadding(0, DimensionUtils2.roundToInt(DpConverter2.dpToPx(16)), 0, 0)
            // The scroll runs in the block given to awaitPreDraw rather than at once, after the
            // new margin and padding have been set.
            it.awaitPreDraw {
                scrollView?.scrollToView(it)
            }
        }
    }

    /**
     * Only the margin changes here; the padding stays as the last shown or hidden callback left
     * it.
     */
    override fun onOffset(margin: Int) {
        bottomContainerView?.let {
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = margin
            it.layoutParams = lp
        }
    }

    fun applyInitState(initialState: LinkViewState) {
        // With no link editor, the whole state is dropped, including a clearInputs request for the
        // title editor.
        val linkPanel = linkEditor ?: return
        when (initialState) {
            is LinkInit -> initialState.link?.let {
                linkPanel.editor.setText(it)
            }

            is LinkStatus -> {
                // Each field is nullable and null leaves that part unchanged; clearInputs false
                // also clears nothing.
                initialState.clearInputs?.let {
                    if (it) {
                        titleEditor?.clearInput()
                        linkEditor?.clearInput()
                    }
                }

                initialState.state?.let {
                    linkPanel.state = it
                }

                initialState.errorMsg?.let {
                    linkPanel.errorMsg = it
                }

                initialState.showPreview?.let {
                    linkPanel.btnPreviewLink.setVisible(it)
                }
            }
        }
    }

    fun applyTitleState(viewState: TitleViewState) {
        val titlePanel = titleEditor ?: return
        when (viewState) {
            is TitleInit -> {
                viewState.visible?.let {
                    titlePanel.setVisible(it)
                }

                viewState.cover?.let { model ->
                    val image = titlePanel.coverImage
                    // The cover image is made visible before loading, so a non-null cover always
                    // shows it.
                    image.setVisible(true)
                    ImageLoader10.load(image, model)
                }

                viewState.title?.let {
                    titlePanel.editor.setText(it)
                }

                viewState.inputCount?.let {
                    titlePanel.setInputCount(it, false)
                }
            }

            is TitleStatus -> {
                viewState.boxState?.let {
                    titlePanel.state = it
                }

                viewState.notice?.run {
                    // Each notice sets only one message slot, so an error does not clear an
                    // earlier warning, nor a warning an earlier error.
                    if (isError) titlePanel.errorMsg = message
                    else titlePanel.warningMsg = message
                }
            }
        }
    }
}
