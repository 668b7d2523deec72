/*
 * Suspend function object that returns the view model's font style list and fetches it only when
 * the cached list is empty. A trace section wraps the work.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.font.viewmodel.BoardTextDynamicStyleViewModel
import com.bytedance.android.livesdk.model.SMBBoardFontStyle
import kotlinx.coroutines.CoroutineScope

class BoardTextFontListFetch(
  @JvmField val viewModel: BoardTextDynamicStyleViewModel
) : suspend (CoroutineScope) -> List<SMBBoardFontStyle>
{
  
  override suspend fun invoke(scope: CoroutineScope): List<SMBBoardFontStyle> {
    TraceLogger.begin("BoardTextDynamicStyleViewModel@9bd6.initFontListData\$1\$apiFontTask\$1")
    if (viewModel.fontStyles.isEmpty()) {
      viewModel.fetchFontList()
    }
    // The list is read again after the fetch so that entries added by fetchFontList are returned.
    // It can still be empty, because nothing here checks the result.
    val fontStyles = viewModel.fontStyles
    TraceLogger.end("BoardTextDynamicStyleViewModel@9bd6.initFontListData\$1\$apiFontTask\$1")
    return fontStyles
  }
}
