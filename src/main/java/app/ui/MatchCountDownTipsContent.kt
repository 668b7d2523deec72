package app.ui

import com.bytedance.android.livesdk.model.message.common.Text

/**
 * 匹配倒计时展示tips的数据类.
 */
public data class MatchCountDownTipsContent(

  public val contentString: String = "",

  public val contentText: Text? = null,

  public val hasArrow: Boolean = false,

  public val tipShowType: TipShowType = TipShowType.NORMAL,

)
