package app.ui

import com.bytedance.als.StateHolder
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS380S0200000_21
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS583S0100000_21
import kotlin.reflect.KProperty

class AigcCreatePanelScene(
    val parentScene: SceneHost6,
    private val diContainer: DiContainer
) : EditPresenterBase<ShareVisibilityView, AnimatedPanelFragment, EPAICreatePromptRephraserState, EPAICreatePromptRephraserActions>(parentScene, diContainer),
    ShareVisibilityView {

    companion object {
        private val delegatedProperties: Array<KProperty<*>>
            = arrayOfNulls<KProperty<*>>(2).apply {
            val reflection = ReflectionFactoryHolder.factory
            val property1 = PropertyReference(
                AigcCreatePanelScene::class.java,
                "editingTextApi",
                "getEditingTextApi()Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/newaicreate/edittext/EPAICreateEditTextApiComponent;",
                0
            )
            val property2 = PropertyReference(
                AigcCreatePanelScene::class.java,
                "configurationApi",
                "getConfigurationApi()Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/newaicreate/configurations/EPAICreateConfigurationApiComponent;",
                0
            )
            set(0, reflection.property1(property1))
            set(1, reflection.property1(property2))
        }.requireNoNulls()
    }

    private val editingTextApiDelegate =
        DiProvider.provide(getDiContainer(), PromptPanelView::class.java, null)
    private val configurationApiDelegate =
        DiProvider.provide(getDiContainer(), AigcDialogView::class.java, null)

    val editingTextApi: PromptPanelView
        get() = editingTextApiDelegate.getValue(this, delegatedProperties[0]) as PromptPanelView

    val configurationApi: AigcDialogView
        get() = configurationApiDelegate.getValue(this, delegatedProperties[1]) as AigcDialogView

    private val sceneFactory = AFwS199S0000000_21.`get$arr$`(344)
    override fun getDiContainer(): DiContainer = diContainer
    override fun getActionsFactory(): Function0<EPAICreatePromptRephraserActions> = actionsFactory
    override fun getSceneFactory(): Function0<AnimatedPanelFragment> = sceneFactory
    override fun getStateFactory(): Function0<EPAICreatePromptRephraserState> = stateFactory

    private val stateFactory = AFwS199S0000000_21.`get$arr$`(343)
    override fun getSelectionLive(): LiveDataSourceAdapter<EffectListItem> = selectionHolder

    private val actionsFactory = AwS548S0100000_21(this, 430)
    private val selectionHolder = StateHolder<EffectListItem>(null)

    override fun setVisible(visible: Boolean) {
        if (visible) {
            show()
        } else {
            editingTextApi.refreshPanel()
            hide()
        }
    }

    override fun isActive(): Boolean {
        if (isShowing()) {
            dismissPanel()
            return true
        }
        return false
    }

    fun dismissPanel() {
        setVisible(false)
    }

    override fun onCreate() {
        super.onCreate()
        val list = TemplateRepository2.loadTemplates(parentScene.getSceneContext())
        val mode = configurationApi.getMode()
        l3(AwS380S0200000_21(list, mode, 135))
        val ie = selectionHolder
        var item: EffectListItem? = null
        for (element in list) {
            if (element.id == T2().selectedId) {
                item = element
                break
            }
        }
        ie.publish(item)
    }

     fun selectTemplate(item: EffectListItem) {
        l3(AwS583S0100000_21(item, 298))
        selectionHolder.publish(item)
        parentScene.getSceneContext()?.let { context ->
            VibratorHelper2(context).playPattern(0)
        }
        dismissPanel()
    }
}
