package app.ui

import android.text.Spannable

/**
 * 倒计时VM
 * @param description   倒计时文案描述
 * @param hour          倒计时小时
 */
data class CountdownTimerViewModel(val description: Spannable, val hour: String, val minute: String, val second: String)
