/*
 * Hosts a generation panel as a BasePanelScene, supplying its layout, its callbacks, its panel
 * conditions and a controller fetched through a lazy holder. When the activity is created, it
 * saves the window's soft input mode and replaces it. It then registers a state listener and an
 * event observer on that controller. onDestroyView restores the saved mode and clears it.
 * onViewCreated sizes a status-bar view and starts two jobs on the IO dispatcher in the lifecycle
 * scope, each skipped while an earlier run of it is still active.
 */
package app.ui

import Y.EventObserver
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.jvm.internal.AwS594S0100000_32

class AigcGenerationPage : BasePanelScene<GenerationRequest, Unit>() {

    private val previewViewLazy =
        LazyFactory2.create(AwS535S0100000_8(this, 1305))
    private val titleViewLazy =
        LazyFactory2.create(AwS535S0100000_8(this, 1303))
    private val toolbarViewLazy =
        LazyFactory2.create(AwS535S0100000_8(this, 1299))
    private val statusBarViewLazy =
        LazyFactory2.create(AwS535S0100000_8(this, 1306))
    private val contentViewLazy =
        LazyFactory2.create(AwS535S0100000_8(this, 1304))
    private val footerViewLazy =
        LazyFactory2.create(AwS535S0100000_8(this, 1298))

    /**
     * Built once with the page, so stateCallback returns the same object on every read, while
     * serviceCallback and panelConditions build a new object on each get.
     */
    private val stateCallbackFunction = AwS594S0100000_32(this, 600)

    override val layoutId: Int
        get() = R.layout.c34

    override val stateCallback: Function1<
        ComponentRegistry4,
        Unit
    >
        get() = stateCallbackFunction

    private val viewModelLazy =
        LazyFactory2.create(AwS535S0100000_8(this, 1301))
    override val serviceCallback: Function1<
        ObjectContainerBuilder,
        Unit
    >
        get() = AwS570S0100000_8(
            this, 1070
        )

    override val panelConditions: PanelConditions?
        get() = PanelConditions(
            null, null, AwS535S0100000_8(this, 1302), null
        )

    override val panelSize: PanelSize
        get() = PanelSize.DEFAULT

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Remember the host's soft input mode once and switch to adjustResize while shown
        if (this.savedSoftInputMode == null) {
            val window = (if (activity != null) activity else null)?.window
            if (window != null) {
                // If attributes are null, nothing is saved, so onDestroyView restores nothing, but
                // the mode is still changed on the next line.
                this.savedSoftInputMode = window.attributes?.softInputMode
                window.setSoftInputMode(0x10)
            }
        }
        (viewModelLazy.getValue() as PanelController2?)
            ?.setStateListener(AwS535S0100000_8(this, 1300))
        (viewModelLazy.getValue() as PanelController2?)?.getEvent()
            ?.LIZ(this, EventObserver(this, 0x115))
    }

    override fun onDestroyView() {
        // Restores only when a mode was saved; if there was no window at creation time, the window
        // is left as it is.
        val inputMode = savedSoftInputMode
        inputMode?.let {
            (if (activity != null) activity else null)?.window?.setSoftInputMode(it)
        }
        // Cleared so that the next onActivityCreated saves the host's current mode afresh.
        this.savedSoftInputMode = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EditorPanelUtils.resetStatusBar(activity as? HostActivity)
        // Skipped when R.id.vdr is absent; otherwise its height is set to the value ScreenUtils
        // reports for the status bar.
        view.findViewById<View>(R.id.vdr)?.let {
            val layoutParams = it.layoutParams
            layoutParams.height =
                ScreenUtils.getStatusBarHeight(
                    requireSceneContext()
                )
            ViewLayoutHelper.setLayoutParams(it, layoutParams)
        }
        // `!= true` also launches when loadJob is null, so the first call starts a load, and so
        // does any call after the previous load has finished or been cancelled.
        if (this.loadJob?.isActive != true) {
            this.loadJob =
                CoroutineLauncher4.launch(
                    lifecycleScope,
                    Dispatchers2.ioDispatcher,
                    block = BackgroundLightLoader(
                        this, null
                    )
                )
        }
        // Only the template job is skipped here; the load job check above has already run.
        if (this.templateJob?.isActive == true) {
            return
        }
        val editModel: VideoPublishEditModel? = this@AigcGenerationPage.presenter?.editModel
        // False when there is no presenter or edit model; the value is read once and handed to the
        // job, so later changes to the model do not reach it.
        val fromCreateTemplate = editModel != null &&
            editModel.creativeModel.pugcTemplateData.isFromCreateTemplate
        this.templateJob =
            CoroutineLauncher4.launch(
                lifecycleScope,
                Dispatchers2.ioDispatcher,
                block = PrefetchModelIconsLambda(fromCreateTemplate, null)
            )
    }

    private var templateJob: Job2? = null
    private var loadJob: Job2? = null
    /**
     * Non-null only between a successful save in onActivityCreated and the restore in
     * onDestroyView.
     */
    private var savedSoftInputMode: Int? = null
    private var isFromTemplate = false
}
