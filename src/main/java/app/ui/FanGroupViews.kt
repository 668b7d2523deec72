package app.ui

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS176S0000000_2

object FanGroupViews {
	fun statusBarHeight(context: Context): Int {
		return context.resources.getDimensionPixelSize(
			context.resources.getIdentifier("status_bar_height", "dimen", "android")
		)
	}

	fun createNavBar(
		context: Context,
		onBack: () -> Unit,
	): TuxNavBar {
		return TuxNavBar(context).apply {
			setNavActions(NavActionGroup().apply {
				addHeaders(
					NavIconAction().apply {
						setDefaults()
						iconResId = R.raw.icon_arrow_left_ltr
						enabled = true
						onIconView(onBack)
					}
				)
			})
		}
	}

	fun openSelectUserPanel(context: Context, conversationId: String) {
		FanGroupChatApiHolder.createPlatformWrapper("im", "select_user_panel")
			.showPublicGroup(
				context,
				GroupIntegratedParam(
					param = PublicGroupCreationParam(
						enterFrom = "school_group_page",
						conversationId = conversationId,
						compliance = GroupCategory.PUBLIC_GROUP.value,
						groupType = GroupType2.CAMPUS_GROUP.value,
						businessScenario = BusinessType.CAMPUS.value,
						groupAfterGroupCreationParams = AfterGroupCreationParams(
							logEnterFrom = "school_group_page"
						)
					),
					GroupIntegratedExtraParam()
				)
			)
	}

	val firstLazyType = lazy(AFwS176S0000000_2.`get$arr$`(857))
	val secondLazyType = lazy(AFwS176S0000000_2.`get$arr$`(855))
	val thirdLazyType = lazy(AFwS176S0000000_2.`get$arr$`(856))

	fun createTuxTextView(
		context: Context,
		tuxFont: Int,
		textColorRes: Int,
		@StringRes textResId: Int? = null,
		gravity: Int = Gravity.TOP or Gravity.START,
	): TuxTextView {
		return TuxTextView(context).apply {
			textResId?.let { setText(it) }
			setTuxFont(tuxFont)
			setTextColorRes(textColorRes)
			setGravity(gravity)
		}
	}

	fun createMarginLayoutParams(
		width: Int,
		height: Int,
		start: Int = 0,
		top: Int = 0,
		end: Int = 0,
		bottom: Int = 0,
		horizontal: Int = 0,
	): ViewGroup.MarginLayoutParams {
		return ViewGroup.MarginLayoutParams(width, height).apply {
			marginStart = horizontal
			marginEnd = horizontal
			if (start != 0) marginStart = start
			topMargin = top
			if (end != 0) marginEnd = end
			bottomMargin = bottom
		}
	}
}
