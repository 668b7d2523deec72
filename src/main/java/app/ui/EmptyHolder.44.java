/*
 * Holder whose bind does nothing: data and position stay unset and no hooks run.
 */
package app.ui;

import android.view.View;

public final class EmptyHolder extends BaseViewHolder13 {
    public EmptyHolder(View object) {
        super(object);
    }

    @Override
    public final void bind(Object object, DownloadState7 downloadState, Integer integer, int i, int i2) {
    }
}
