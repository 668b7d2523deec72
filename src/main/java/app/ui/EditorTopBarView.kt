package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS178S0000000_4

/**
 * 剪辑Tab 顶部ToolBar UI
 *
 */
class EditorTopBarView : BaseFragment2<EditorTopBarParams, EditorTabTopBarAction>() {

    /**
     * 编辑按钮View
     */
    var editButton: View? = null

    /**
     * 关闭按钮View
     */
    var closeButton: View? = null

    /**
     * 背景View
     */
    var backgroundImage: ImageView? = null

    /**
     * 搜索图标
     */
    var templateSearchIcon: View? = null

    /**
     * 搜索栏
     */
    var templateSearchBar: View? = null

    /**
     * 搜索栏文字
     */
    var templateSearchText: AnimatedTextSwitcher? = null

    /**
     * 创建模版按钮
     */
    var createTemplateButton: View? = null

    private val featureFlag: Boolean by lazy(AFwS178S0000000_4.`get$arr$`(507))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        val theme = EditorTopBarThemes.statusBarStyle
        setTheme(theme.theme)

        val layout = inflater.inflate(
            R.layout.eu_,
            container,
            false
        )

        if (layout is ViewGroup) {

            // 状态栏高度
            layout.applyPadding(top = ScreenUtils.getStatusBarHeight(ServiceLocator30.appContext))

            // 上层的BarHeight
            layout.layoutParams.height = paramsHolder().value.height

            // 背景View
            backgroundImage = layout.findViewById(R.id.xjn)
            backgroundImage?.let { v ->
                theme.createStyleContext(sceneContext)?.let { themeCtx ->
                    ThemeAttrResolver2.resolveInt(R.attr.fjy, themeCtx)?.let { resId ->
                        v.setImageDrawable(LogoIcon(resId))
                    }
                }
            }

            if (!featureFlag) {
                editButton = layout.findViewById(R.id.xjh)
            }
            editButton?.let { b ->
                b.setClickListener {
                    (requireSceneHost() as EditorTopBarScene).onCrossClick()
                }
            }

            // 创建模版按钮
            createTemplateButton = layout.findViewById(R.id.gfs)
            createTemplateButton?.let { b ->
                b.setClickListener {
                    (requireSceneHost() as EditorTopBarScene).onCreateTemplateClick()
                }
            }

            // 搜索图标
            templateSearchIcon = layout.findViewById(R.id.wtm)
            // 搜索栏
            templateSearchBar = layout.findViewById(R.id.wto)
            // 搜索栏文字
            templateSearchText = layout.findViewById<AnimatedTextSwitcher>(R.id.wtp)?.apply {
                setTuxFont(61)
                setTextSizeSp(13f)
                setTextColorAttr(R.attr.a0z)
            }

            templateSearchBar?.setClickListener {
                (requireSceneHost() as EditorTopBarScene).onSearchBarClick()
            }
            // 搜索图标
            templateSearchIcon?.setClickListener {
                (requireSceneHost() as EditorTopBarScene).onSearchBarClick()
            }
            // 关闭按钮
            closeButton = layout.findViewById(R.id.ew_)
            closeButton?.let { b ->
                b.setClickListener {
                    (requireSceneHost() as EditorTopBarScene).onCrossClick()
                }
            }
            return layout
        }
        return FrameLayout(requireSceneContext())
    }
}
