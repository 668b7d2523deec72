/*
 * Callback that receives an ExceptionUX error together with a boolean toast flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX;

public interface ExceptionCallback {
    public void onError(boolean toast, ExceptionUX exception);
}
