/*
 * Suspend function object that always asks the view model to fetch its font list, whether or not a
 * list is cached, between begin and end trace markers.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.font.viewmodel.BoardTextDynamicStyleViewModel
import kotlinx.coroutines.CoroutineScope

class BoardTextFontListRequest(
  @JvmField val viewModel: BoardTextDynamicStyleViewModel
) : suspend (CoroutineScope) -> Unit
{
  
  override suspend fun invoke(scope: CoroutineScope) {
    TraceLogger.begin("BoardTextDynamicStyleViewModel@9bd6.requestFontList\$1")
    viewModel.fetchFontList()
    TraceLogger.end("BoardTextDynamicStyleViewModel@9bd6.requestFontList\$1")
  }
}
