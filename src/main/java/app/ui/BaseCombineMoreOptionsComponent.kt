/*
 * Builds a bottom sheet of publish options whose list comes from subclasses, with every dependency
 * lazily injected from the DI container. On refresh it creates the option controller once through
 * the factory, then creates a fixed-height sheet whose content is that controller, and finally
 * calls dismissPanel. mPanel and mTuxSheetScene are cached after their first creation and reused
 * on later refreshes. Hiding the sheet dispatches an EXIT event carrying the OPEN enter action to
 * the options manager.
 */
package app.ui

import android.view.inputmethod.InputMethodManager
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.VideoPublishViewModel

abstract class BaseCombineMoreOptionsComponent(override val diContainer: DiContainer) :
    BaseComponent2(),
    ApiRefreshAction,
    DiContainerOwner {
    val publishOptionsManagerApi: PublishOptionsManagerApi by DiProvider.inject(diContainer, PublishOptionsManagerApi::class.java, null)
    private val model: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val fragmentActivity: HostActivity by DiProvider.inject(diContainer, HostActivity::class.java, null)
    private val rootScene: BaseScene3 by DiProvider.inject(diContainer, BaseScene3::class.java, null)
    private val publishViewModel: VideoPublishViewModel by DiProvider.inject(diContainer, VideoPublishViewModel::class.java, null)

    var mPanel: OptionController? = null
    private var mTuxSheetScene: TuxSheetScene? = null

    /**
     * The component is its own ApiRefreshAction, so refresh calls reach this class.
     */
    override val apiComponent: ApiRefreshAction = this
    override val componentName: String = "CombineMoreOptionsPanelComponent"
    abstract val optionList: List<CellConfig3>

    override fun onCreate() {
        super.onCreate()
        // Subclass setup runs only after the base onCreate has finished.
        onComponentCreate()
    }

    override fun refresh() {
        if (mPanel == null) {
            // The subclass list is set on the view model before the controller is created from it.
            publishViewModel.optionList = optionList
            mPanel = PrivacyControllerFactory.instance.create(
                model.creativeModel.transientPostPageModel.transientFlag,
                model,
                publishViewModel,
                model.creativeModel.commerceModel.tcmModel,
                publishOptionsManagerApi,
                null
            )
        }
        if (mTuxSheetScene == null) {
            val activity = fragmentActivity
            // The content lambda reads mPanel when it is called, not when the sheet is built.
            val rootCallback: () -> OptionController? = { mPanel }
            val onHideCallback: () -> Unit = {
                publishOptionsManagerApi.dispatchCommands(
                    SendEvent(MoreActionType.EXIT, Enter(MoreActionType.OPEN))
                )
            }
            val builder = TuxSheetBuilder()
            builder.content(rootCallback)
            builder.heightMode(SheetHeightMode.FIXED)
            // The sheet takes 70% of the screen height, truncated to whole pixels, e.g. 2000 px
            // gives 1400 px.
            val fixedHeight = (ScreenUtils10.getHeightPx(activity) * 0.7f).toInt()
            val sheet = builder.sheet
            sheet.fixedHeightPx = fixedHeight
            sheet.bottomSheetAnimDuration = 100
            sheet.dimBackground = true
            sheet.isDraggable = false
            sheet.fillContentHeight = true
            sheet.onHideCallback = onHideCallback
            sheet.contentArray = { }
            mTuxSheetScene = sheet
        }
        // At this point mTuxSheetScene is always set, so refresh always takes the hide branch of
        // dismissPanel.
        dismissPanel(NavigationUtils2.getNavigationScene(rootScene))
    }

    private fun dismissPanel(scene: NavigationScene) {
        // Without a sheet, the keyboard is hidden and focus cleared before the controller
        // dismisses itself from the navigation scene.
        if (mTuxSheetScene != null) {
            mTuxSheetScene?.hide(rootScene)
        } else {
            val imm =
                ViewUtils5.systemService(fragmentActivity, "input_method") as InputMethodManager
            imm.hideSoftInputFromWindow(rootScene.mView?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            val focusView = fragmentActivity.currentFocus
            if (focusView != null) {
                focusView.clearFocus()
            }
            mPanel?.dismiss(scene)
        }
    }

    /**
     * Hook that subclasses implement; onCreate calls it after the base create.
     */
    abstract fun onComponentCreate()
}
