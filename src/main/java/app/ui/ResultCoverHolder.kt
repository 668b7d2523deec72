/*
 * Fragment that previews a cover image with cancel and pick controls. onCreateView inflates the
 * layout and shows or hides the image depending on coverUri. When the image is shown, its height
 * is sized from the screen height. It then registers a layout listener on a text view and attaches
 * CoverActionListener to both buttons.
 */
package app.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import Y.CoverActionListener

// 结果封面视图
class ResultCoverHolder(
    diContainer: DiContainer,
    val coverUri: Uri?,
    val onPicked: (String) -> Unit
) : BaseEditorFragment<EditorToolsBannerFragment, EditorToolsBannerActions>(diContainer) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle
    ): ViewGroup {
        val rootView = ViewUtils5.inflate<ViewGroup>(
            inflater, R.layout.eub, container, false
        )
        
        val rootImage = rootView.findViewById<SmartImageView>(R.id.kyz)
        
        // With no cover, the image is set to GONE, so it takes no layout space.
        if (coverUri == null) {
            ViewUtils5.setVisibility(View.GONE, rootImage)
        } else {
            ViewUtils5.setVisibility(View.VISIBLE, rootImage)
            rootImage.setActualImageScaleType(ImageScaleType.FIT_CENTER)
            
            val params = rootImage.layoutParams
            // The height follows screen height: on a 2000 px screen, (2000 * 0.45641026).toInt()
            // gives 912 px.
            params.height = (ScreenUtils5.screenHeight() * 0.45641026f).toInt()
            ViewUtils5.applyLayoutParams(rootImage, params)
            
            rootImage.setImageURI(coverUri.toString())
        }
        
        val view2 = rootView.findViewById<TuxTextView>(R.id.znl)
        // GlobalLayoutDispatcher2 is added to the text view's tree observer, so it runs on layout
        // passes, when measured sizes exist.
        ViewUtils5.addGlobalLayoutListener(view2.viewTreeObserver,
            GlobalLayoutDispatcher2(view2, 1))
            
        // Each button lookup is null-checked. If an id is missing, no listener is attached.
        rootView.findViewById<TuxIconView>(R.id.dqo)?.let { cancelBtn ->
            ViewUtils5.setClickListener(cancelBtn, CoverActionListener(this, 18))
        }
        
        // The pick control gets a touch listener, not a click listener. It shares the
        // CoverActionListener type with cancel, using code 19.
        rootView.findViewById<TuxTextView>(R.id.cez)?.let { pickBtn ->
            ViewUtils5.setTouchListener(pickBtn, CoverActionListener(this, 19))
        }
        
        return rootView
    }
}
