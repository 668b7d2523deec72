/*
 * Copies parameters from a VideoPublishEditModel's creative model into an EventParams7. One method
 * copies each non-empty string in the text-to-image bundle under its own key. The other copies
 * five search fields under fixed keys. Each does nothing when its source is null.
 */
package app.ui;

import android.os.BaseBundle;

import com.ss.android.ugc.aweme.creative.model.search.CreationSearchModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.Iterator;

public final class EditReportParams {
  public static final void reportTextToImageParams(
          VideoPublishEditModel model, EventParams7 params
  ) {
    BaseBundle bundle = model.creativeModel.text2ImageModel.etParams;
    if (bundle == null) {
      return;
    }
    Iterator<String> iterator = bundle.keySet().iterator();
    while (true) {
      if (iterator.hasNext()) {
        String string = iterator.next();
        String s = bundle.getString(string);
        // Keys whose value is null or empty are skipped, and so are values that are not strings,
        // since getString yields null for those.
        if (s != null && s.length() != 0) {
          params.putString(string, s);
          continue;
        }
        continue;
      }
      return;
    }
  }

  public static final void reportSearchParams(
          VideoPublishEditModel model,
          EventParams7 params
  ) {
    CreationSearchModel creationSearchModel = model.creativeModel.creationSearchModel;
    if (creationSearchModel == null) {
      return;
    }

    // These values are passed through as returned, without the empty check used for the bundle
    // above.
    params.putString("search_id", creationSearchModel.getSearchId());
    params.putString("search_keyword", creationSearchModel.getSearchKeyWord());
    params.putString("search_result_id", creationSearchModel.getSearchResultId());
    params.putString("search_type", creationSearchModel.getSearchType());
    params.putString(
            "search_enter_position",
            creationSearchModel.getSearchEnterPosition()
    );
  }
}
