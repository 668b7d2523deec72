/*
 * Writes showRedDot into the view model's state through setState, inside a trace section; copy
 * keeps every other state field as it was.
 */
package app.ui

import com.ss.android.ugc.profile.business.creator.monetization.mine.CreatorToolsNavBarSettingViewModel

suspend inline fun CreatorToolsNavBarSettingViewModel.PublishRedDotStateJob(showRedDot: Boolean) { TraceSection.begin("CreatorToolsNavBarSettingViewModel@2295.getShowRedDot\$1\$1"); setState { copy(showRedDot = showRedDot) }; TraceSection.end("CreatorToolsNavBarSettingViewModel@2295.getShowRedDot\$1\$1") }
