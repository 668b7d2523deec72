/*
 * Wraps one resource id as a single Uri with scheme res and the id's decimal text as its path. For
 * example, resId 42 gives a one-element list whose path is 42.
 */
package app.ui;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class ResourceUriSource extends UriSource {
    public final int resId;

    public ResourceUriSource(int i) {
        this.resId = i;
    }

    @Override
    public final List<Uri> toUris() {
        return Collections.singletonList(new Uri.Builder().scheme("res").path(String.valueOf(this.resId)).build());
    }
}
