package app.ui

import Y.StickerListener
import android.os.Bundle
import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class LyricStickerFragment : BasePanelScene<VideoEffectPanel, Unit>() {

    private val viewModelLazy = LazyFactory2.create(AwS535S0100000_8(this, 1283))

    override val layoutId: Int
        get() = R.layout.c4j

    override val stateCallback: Function1<ComponentRegistry4, Unit>
        get() = AwS570S0100000_8(
            this, 1051
        )

    override val serviceCallback: Function1<ObjectContainerBuilder, Unit>
        get() = AwS570S0100000_8(
            this, 1052
        )

    override val panelConditions: PanelConditions?
        get() = uiConfig

    private var stickerViewModel: QuickActionHost? = null
    private var effectViewModel: SlotComponent? = null

    private val uiConfig = PanelConditions(
        AFwS182S0000000_8.`get$arr$`(500),
        null,
        AFwS182S0000000_8.`get$arr$`(501),
        AFwS182S0000000_8.`get$arr$`(502)
    )

    override val panelSize: PanelSize
        get() = PanelSize.DEFAULT

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val controller = viewModelLazy.getValue() as PanelController2?
        if (controller != null) {
            val onVisibilityChange = AwS535S0100000_8(this, 1284)

            controller.setStateListener(onVisibilityChange)
        }

        getPanelController().addOnShowListener(StickerListener(this, 0x16))
        getPanelController().addOnHideListener(StickerListener(this, 0x17))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewPaddingUtils.applyPadding(
            view.findViewById(R.id.tp6),
            null,
            null,
            null,
            WindowInsetsHelper.getNavigationBarHeight(view),
            false
        )

        view.setOnTouchListener(ConsumeTouchListenerC)
    }
}
