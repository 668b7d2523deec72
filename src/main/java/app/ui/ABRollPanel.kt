package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS215S0000000_34
import kotlin.jvm.internal.AFwS274S0000000_34
import ui.slot.UISlotComponent

class ABRollPanel(sceneHost: SceneHost6, override val diContainer: DiContainer) :
    UISlotComponent<VisibilityControl3, MusicSubpanelFragment, MusicSubpanelViewState, MusicSubpanelViewModel>(
        sceneHost
    ), VisibilityControl3, DiContainerOwner {

    override val headerSupplier: Function0<MusicSubpanelViewState> = AFwS215S0000000_34.`get$arr$`(256)
    override val panelSupplier: Function0<MusicSubpanelViewModel> = AFwS215S0000000_34.`get$arr$`(257)
    override fun hide() {
        super.hide()
        post(AFwS274S0000000_34.`get$arr$`(150))
    }

    override fun show() {
        super.show()
        post(AFwS274S0000000_34.`get$arr$`(151))
    }
}
