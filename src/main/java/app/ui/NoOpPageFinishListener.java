/*
 * A page-finish listener that does nothing whatever the finished flag says.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.external.ability.IPageToFinish;

public final class NoOpPageFinishListener implements IPageToFinish {

    @Override
    public final void onFinish(boolean finished) {
        // No operation performed
    }
}
