/*
 * Callback for font download outcomes: one failure signal and one result with a success flag.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData;

public interface FontDownloadCallback5 {
  void onDownloadFailed();

  void onFontDownloadResult(BoardTextFontStyleData data, boolean success);
}
