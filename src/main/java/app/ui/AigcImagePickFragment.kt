/*
 * Builds a PreviewMediator over the fragment's view once the activity exists, pushes the view
 * model's current model config into it, and attaches image-list and prompt listeners. Two bound
 * state properties either ask the mediator to add images or report the picker as closed. An
 * activity result carrying a selected image string is written into the mediator at the view
 * model's current selected index. pickerController stays null until onActivityCreated runs, so
 * results arriving earlier set no image.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

class AigcImagePickFragment :
    BaseFragment2<AiCreatePreviewStates, EpaiCreatePreviewActions>(),
    ActivityResultListener {

    @JvmField
    var pickerController: PreviewMediator? = null

    override fun onActivityCreated(state: Bundle?) {
        super.onActivityCreated(state)

        (SceneNavigationUtils.findOwner(this) as? ChooseMediaListener)?.onItemDeselected(this)

        val previewMediator = PreviewMediator(
            mView,
            getCallbacks().previewHandler
        ).apply {
            observe(getViewModel().select(CurrentModelConfigProperty.INSTANCE)) {
                updateConfig(it)
            }
            imageListCallback = ImageListCallbackImpl(this@AigcImagePickFragment)
            promptListener = PromptChangeListener(this@AigcImagePickFragment)
        }

        pickerController = previewMediator

        BaseFragment2.bindState(this, getViewModel(), AddImagesStateProperty.INSTANCE, {
            pickerController?.addImages()
        })

        BaseFragment2.bindState(this, getViewModel(), OnPanelClosedProperty.INSTANCE, {
            getCallbacks().onPickerClosed()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Any other request code is left unhandled and false is returned.
        if (requestCode != 10008) {
            return false
        }

        // A null intent, a missing extra or an exception while reading it all become an empty
        // string.
        val selectedUri = try {
            data?.getStringExtra("key_ep_aigc_selected_image").orEmpty()
        } catch (exception: Exception) {
            ""
        }

        // The closed callback fires for every 10008 result, empty ones included, before the empty
        // check.
        getCallbacks().onPickerClosed()
        if (selectedUri.isEmpty()) {
            return false
        }

        // The image goes to the slot at the view model's current selectedIndex; with a null
        // pickerController nothing is set, yet true is still returned.
        pickerController?.setSelectedImage(getViewModel().state.selectedIndex, selectedUri)
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        state: Bundle?
    ): ViewGroup {
        setTheme(R.style.x2)
        return ViewUtils5.inflate(inflater, R.layout.c36, container, false) as ViewGroup
    }
}
