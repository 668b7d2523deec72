package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.pipo.stellar.base.model.IconTextCardDO
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS204S0000000_25
import kotlin.jvm.internal.AwS552S0100000_25

class IconTextCardHolder : BaseCardHolder() {
    val rootLayout = LazyFactory2.createLazy(AwS552S0100000_25(this, 1597))
    val linearLayout = LazyFactory2.createLazy(AwS552S0100000_25(this, 1599))
    val titleView = LazyFactory2.createLazy(AwS552S0100000_25(this, 1600))
    val subTitleView = LazyFactory2.createLazy(AwS552S0100000_25(this, 1598))
    val iconView = LazyFactory2.createLazy(AwS552S0100000_25(this, 1596))
    val linearLayoutId = LazyFactory2.createLazy(AFwS204S0000000_25.`get$arr$`(573))
    val iconViewId = LazyFactory2.createLazy(AFwS204S0000000_25.`get$arr$`(572))
    fun getIconView(): TuxIconView? {
        return iconView.value as TuxIconView?
    }

    fun getIconViewId(): Int {
        return (iconViewId.value as Number).toInt()
    }

    fun getLinearLayoutId(): Int {
        return (linearLayoutId.value as Number).toInt()
    }

    fun getLinearLayout(): LinearLayout? {
        return linearLayout.value as LinearLayout?
    }

    override fun bindData(root: View?, data: Any?, theme: CardTheme?) {
        val iconTextCardDO = data as IconTextCardDO
        super.bindData(root, iconTextCardDO, theme)
        val rootConstraintLayout = root as? ConstraintLayout?
        rootConstraintLayout?.let { rootLayout ->
            ViewUtils2.resetLayout(rootLayout)
            val containerPadding = iconTextCardDO.padding
            if (containerPadding != null) {
                val leftPadding = containerPadding.start?.toIntOrNull()?.let {
                    DimensionUtils2.toPx(it.dp)
                }
                val topPadding = containerPadding.top?.toIntOrNull()?.let {
                    DimensionUtils2.toPx(it.dp)
                }
                val rightPadding = containerPadding.end?.toIntOrNull()?.let {
                    DimensionUtils2.toPx(it.dp)
                }
                val bottomPadding = containerPadding.bottom?.toIntOrNull()?.let {
                    DimensionUtils2.toPx(it.dp)
                }
                ViewPaddingUtils.setPadding(rootLayout, leftPadding, topPadding, rightPadding, bottomPadding)
            }
        }
        this.getLinearLayout()?.id = this.getLinearLayoutId()
        this.getLinearLayout()?.orientation = LinearLayout.VERTICAL
        this.getLinearLayout()?.let {
            ViewUtils2.applyLayoutParams(it, ConstraintLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT))
        }
        if (iconTextCardDO.title != null) {
            (titleView.value as TuxTextView?)?.let { tv ->
                StellarViewBinder.bindText(null, iconTextCardDO.title, tv)
            }
        }
        if (iconTextCardDO.title != null && this.getLinearLayout() != null) {
            this.getLinearLayout()?.addView(this.titleView.value as View)
        } else {
            (this.titleView.value as TuxTextView?)?.let { ViewUtils2.setGone(it, View.GONE) }
        }
        if (iconTextCardDO.subTitle != null) {
            (subTitleView.value as TuxTextView?)?.let { tv ->
                StellarViewBinder.bindText(null, iconTextCardDO.subTitle, tv)
            }
        }
        if (iconTextCardDO.subTitle != null && this.getLinearLayout() != null) {
            this.getLinearLayout()?.addView(this.subTitleView.value as View)
        } else {
            (this.subTitleView.value as TuxTextView?)?.let { ViewUtils2.setGone(it, View.GONE) }
        }

        (this.rootLayout.value as ViewGroup?)?.addView(this.getLinearLayout())

        this.getIconView()?.id = this.getIconViewId()
        val icon = iconTextCardDO.icon
        val iconView = this.getIconView()
        if (icon != null && iconView != null) StellarViewBinder.bindImage(iconView, icon, null)
        val rootGroup = this.rootLayout.value as ViewGroup?
        if (icon != null && rootGroup != null) {
            rootGroup.addView(this.getIconView())
        } else {
            iconView?.let { ViewUtils2.setHidden(it, View.GONE) }
        }

        val position = AnchorPosition3.entries.firstOrNull { position ->
            position.value == iconTextCardDO.iconPosition
        } ?: AnchorPosition3.TOP_CENTER
        val firstView = this.getIconViewId()
        val secondView = this.getLinearLayoutId()
        val builder = ConstraintSetBuilder()
        builder.load(rootLayout.value as ConstraintLayout?)
        builder.clear(firstView, 6)
        builder.clear(firstView, 7)
        builder.clear(firstView, 3)
        builder.clear(firstView, 4)
        builder.setWidth(firstView, ViewGroup.LayoutParams.WRAP_CONTENT)
        builder.setHeight(firstView, ViewGroup.LayoutParams.WRAP_CONTENT)

        builder.clear(secondView, 6)
        builder.clear(secondView, 7)
        builder.clear(secondView, 3)
        builder.clear(secondView, 4)
        builder.setWidth(secondView, ViewGroup.LayoutParams.WRAP_CONTENT)
        builder.setHeight(secondView, ViewGroup.LayoutParams.WRAP_CONTENT)

        val iconSpace = DimensionUtils2.toPx(
            (iconTextCardDO.iconSpace?.toIntOrNull() ?: 0).dp
        )
        when (position) {
            // icon left of the text
            AnchorPosition3.LEFT_TOP, AnchorPosition3.LEFT_CENTER, AnchorPosition3.LEFT_BOTTOM -> {
                builder.connect(
                    firstView,
                    6,
                    ConstraintLayout.LayoutParams.PARENT_ID,
                    6
                )
                builder.connectWithMargin(
                    secondView,
                    6, firstView, 7,
                    iconSpace
                )
                builder.setWidth(secondView, 0)
                builder.connect(
                    secondView,
                    3,
                    ConstraintLayout.LayoutParams.PARENT_ID,
                    3
                )
                builder.connect(
                    secondView,
                    4,
                    ConstraintLayout.LayoutParams.PARENT_ID,
                    4
                )
                builder.setBias(0.5f, secondView)
                when (position) {
                    AnchorPosition3.LEFT_TOP -> {
                        builder.connect(firstView, 3, secondView, 3)
                    }

                    AnchorPosition3.LEFT_CENTER -> {
                        builder.connect(firstView, 3, secondView, 3)
                        builder.connect(firstView, 4, secondView, 4)
                    }

                    AnchorPosition3.LEFT_BOTTOM -> {
                        builder.connect(firstView, 4, secondView, 4)
                    }

                    else -> {}
                }
            }

            // icon right of the text
            AnchorPosition3.RIGHT_TOP, AnchorPosition3.RIGHT_CENTER, AnchorPosition3.RIGHT_BOTTOM -> {
                builder.connect(
                    secondView,
                    6,
                    ConstraintLayout.LayoutParams.PARENT_ID,
                    6
                )
                builder.connectWithMargin(
                    firstView,
                    6, secondView, 7,
                    iconSpace
                )
                builder.setWidth(secondView, 0)

                builder.connect(
                    secondView,
                    3,
                    ConstraintLayout.LayoutParams.PARENT_ID,
                    3
                )
                builder.connect(
                    secondView,
                    4,
                    ConstraintLayout.LayoutParams.PARENT_ID,
                    4
                )

                when (position) {
                    AnchorPosition3.RIGHT_TOP -> {
                        builder.connect(firstView, 3, secondView, 3)
                    }

                    AnchorPosition3.RIGHT_CENTER -> {
                        builder.connect(firstView, 3, secondView, 3)
                        builder.connect(firstView, 4, secondView, 4)
                    }

                    AnchorPosition3.RIGHT_BOTTOM -> {
                        builder.connect(firstView, 4, secondView, 4)
                    }

                    else -> {}
                }
            }

            // icon above the text
            AnchorPosition3.TOP_LEFT, AnchorPosition3.TOP_CENTER, AnchorPosition3.TOP_RIGHT -> {
                builder.connect(
                    firstView,
                    3,
                    ConstraintLayout.LayoutParams.PARENT_ID,
                    3
                )
                builder.connectWithMargin(
                    secondView,
                    3, firstView, 4,
                    iconSpace
                )
                builder.connect(
                    secondView,
                    4,
                    ConstraintLayout.LayoutParams.PARENT_ID,
                    4
                )
                builder.setWidth(secondView, 0)
                when (position) {
                    AnchorPosition3.TOP_LEFT -> {
                        builder.connect(firstView, 6, secondView, 6)
                        builder.connect(
                            secondView,
                            6,
                            ConstraintLayout.LayoutParams.PARENT_ID,
                            6
                        )
                    }

                    AnchorPosition3.TOP_CENTER -> {
                        builder.connect(firstView, 6, secondView, 6)
                        builder.connect(firstView, 7, secondView, 7)
                        builder.connect(
                            secondView,
                            6,
                            ConstraintLayout.LayoutParams.PARENT_ID,
                            6
                        )
                    }

                    AnchorPosition3.TOP_RIGHT -> {
                        builder.connect(firstView, 7, secondView, 7)
                        builder.connect(
                            secondView,
                            6,
                            ConstraintLayout.LayoutParams.PARENT_ID,
                            6
                        )
                    }

                    else -> {}
                }
            }

            // icon below the text
            AnchorPosition3.BOTTOM_LEFT, AnchorPosition3.BOTTOM_CENTER, AnchorPosition3.BOTTOM_RIGHT -> {
                builder.connect(
                    secondView,
                    3,
                    ConstraintLayout.LayoutParams.PARENT_ID,
                    3
                )
                builder.connectWithMargin(
                    firstView,
                    3, secondView, 4,
                    iconSpace
                )
                builder.connect(
                    firstView,
                    4,
                    ConstraintLayout.LayoutParams.PARENT_ID,
                    4
                )
                builder.setWidth(secondView, 0)
                when (position) {
                    AnchorPosition3.BOTTOM_LEFT -> {
                        builder.connect(firstView, 6, secondView, 6)
                        builder.connect(
                            secondView,
                            6,
                            ConstraintLayout.LayoutParams.PARENT_ID,
                            6
                        )
                    }

                    AnchorPosition3.BOTTOM_CENTER -> {
                        builder.connect(firstView, 6, secondView, 6)
                        builder.connect(firstView, 7, secondView, 7)
                        builder.connect(
                            secondView,
                            6,
                            ConstraintLayout.LayoutParams.PARENT_ID,
                            6
                        )
                    }

                    AnchorPosition3.BOTTOM_RIGHT -> {
                        builder.connect(firstView, 7, secondView, 7)
                        builder.connect(
                            secondView,
                            6,
                            ConstraintLayout.LayoutParams.PARENT_ID,
                            6
                        )
                    }

                    else -> {}
                }
            }
        }
        builder.applyTo(rootLayout.value as ConstraintLayout?)

        iconTextCardDO.icon?.let { icon ->
            getIconView()?.let {
                StellarViewBinder.bindImage(it, icon, null)
                return
            }
        }
        getIconView()?.let {
            ViewUtils2.setHidden(it, View.GONE)
        }
    }

    override fun getLayoutId2() = R.layout.aao

}
